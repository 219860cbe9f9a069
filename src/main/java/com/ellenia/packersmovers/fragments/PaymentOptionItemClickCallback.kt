/*
 * Implements the item-click callback with a module-internal constructor, so that only code in this
 * module can create it.
 */
package com.ellenia.packersmovers.fragments

import android.view.View
import com.ellenia.packersmovers.utils.OnItemClickListener

class PaymentOptionItemClickCallback internal constructor() : OnItemClickListener.OnItemClickCallback {
    // Item clicks trigger no action here
    override fun onItemClicked(view: View, position: Int) {
    }

}
