package com.ellenia.packersmovers.utils

interface OnTaskCompleted {

    /**
     * response is nullable, so implementations must handle null.
     */
    fun onTaskCompleted(response: String?)
}
