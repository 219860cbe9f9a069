package com.ellenia.packersmovers.fragments

import android.content.Intent

import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.utils.OnDialogConfirmListener

/**
 * Confirming opens MainActivity and finishes the host activity, the same as
 * ProductBookResponseListener.
 */
class ProductBookFailureListener(private val mSummary: Summary) : OnDialogConfirmListener {
    override fun onYes() {
        mSummary.startActivity(Intent(mSummary.context, MainActivity::class.java))
        mSummary.activity!!.finish()
    }

    override fun onNo() {
    }
}
