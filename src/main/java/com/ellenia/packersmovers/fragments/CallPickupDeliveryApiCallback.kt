package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of pickupdelivery of the RetailDetails and CourierDetails screens: see DeliveryActionCallback.
 */
class CallPickupDeliveryApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
