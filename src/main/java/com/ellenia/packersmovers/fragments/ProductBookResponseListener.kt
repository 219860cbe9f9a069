/*
 * Handles confirmation of the successful-booking dialog. OK opens MainActivity and finishes the
 * PaymentOption fragment's host activity, in the same way as the failure listener.
 */
package com.ellenia.packersmovers.fragments

import android.content.Intent
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.utils.OnDialogConfirmListener

class ProductBookResponseListener(private val paymentOption: PaymentOption) : OnDialogConfirmListener {
    override fun onYes() {
        val intent = Intent(paymentOption.context, MainActivity::class.java)
        paymentOption.startActivity(intent)
        paymentOption.activity!!.finish()
    }

    override fun onNo() {

    }
}
