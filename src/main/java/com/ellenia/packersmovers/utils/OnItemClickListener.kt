package com.ellenia.packersmovers.utils

import android.view.View

/**
 * Click listener fixed to one position at construction. Each click passes the view and that
 * position to the callback. As a fun interface, the callback can be a lambda.
 */
class OnItemClickListener(private val position: Int, private val onItemClickCallback: OnItemClickCallback) : View.OnClickListener {

    override fun onClick(view: View) {
        onItemClickCallback.onItemClicked(view, position)
    }

    fun interface OnItemClickCallback {

        fun onItemClicked(view: View, position: Int)
    }
}
