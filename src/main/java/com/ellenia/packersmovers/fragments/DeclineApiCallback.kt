package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of decline_order_driver of the FurnitureDetails and MovingDetails screens: see DeliveryActionCallback.
 */
class DeclineApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
