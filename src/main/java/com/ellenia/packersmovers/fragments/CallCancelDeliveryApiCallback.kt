package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of cancelDelivery of the RetailDetails and CourierDetails screens: see DeliveryActionCallback.
 */
class CallCancelDeliveryApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
