package com.ellenia.packersmovers.fragments

import android.content.Intent

import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.utils.OnDialogConfirmListener

/**
 * Confirming opens MainActivity and finishes the host activity, so Back does not return to it.
 */
class ProductBookResponseListener(private val mSummary: Summary) : OnDialogConfirmListener {
    override fun onYes() {

        mSummary.startActivity(Intent(mSummary.context, MainActivity::class.java))
        mSummary.activity!!.finish()
    }

    override fun onNo() {
    }
}
