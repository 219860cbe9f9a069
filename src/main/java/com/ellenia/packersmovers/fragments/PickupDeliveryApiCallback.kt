package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of pickupdelivery of the FurnitureDetails and MovingDetails screens: see DeliveryActionCallback.
 */
class PickupDeliveryApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
