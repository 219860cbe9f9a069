/*
 * Callback for a dialog's buttons; the Utilities dialogs call onYes.
 */
package com.ellenia.packersmovers.utils

interface OnDialogConfirmListener{
     fun onYes()
    fun onNo()
}
