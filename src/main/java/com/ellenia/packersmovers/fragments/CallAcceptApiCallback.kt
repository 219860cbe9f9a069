package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of acceptDeliveryRequest of the RetailDetails and CourierDetails screens: see DeliveryActionCallback.
 */
class CallAcceptApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
