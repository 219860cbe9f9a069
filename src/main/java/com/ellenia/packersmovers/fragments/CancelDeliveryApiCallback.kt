package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of cancelDelivery of the FurnitureDetails and MovingDetails screens: see DeliveryActionCallback.
 */
class CancelDeliveryApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
