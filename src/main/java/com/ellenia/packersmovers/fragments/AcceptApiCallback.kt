package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import androidx.fragment.app.Fragment

/**
 * Callback of acceptDeliveryRequest of the FurnitureDetails and MovingDetails screens: see DeliveryActionCallback.
 */
class AcceptApiCallback(progressDialog: ProgressDialog, fragment: Fragment) :
    DeliveryActionCallback(progressDialog, fragment)
