package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of decline_order_driver of the RetailDetails and CourierDetails screens: see DeliveryActionCallback.
 */
class CallDeclineApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
