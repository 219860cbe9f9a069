package com.ellenia.packersmovers.utils

import android.view.View

/**
 * Click listener that captures a position and three strings when it is built. On each click it
 * hands the view and all four values to the callback, so each row's listener carries that row's
 * data.
 */
class OnItemClickListener1(private val position: Int, private val categoryName: String,
                          private val subCategory: String,private val categoryPrice:String,private val onItemClickCallback: OnItemClickCallback) : View.OnClickListener {

    override fun onClick(view: View) {
        onItemClickCallback.onItemClicked(view, position,categoryName,subCategory,categoryPrice)
    }

    /**
     * This is a plain interface rather than a fun interface, so Kotlin callers must implement it
     * with an object expression, not a lambda.
     */
    interface OnItemClickCallback {

        fun onItemClicked(view: View, position: Int,categoryName: String,
                          subCategory: String,categoryPrice: String)
    }
}
