/*
 * Single-method callback that delivers a response string; as a fun interface, it accepts a lambda.
 */
package com.ellenia.packersmovers.utils

fun interface OnTaskCompleted {

    fun onTaskCompleted(response: String)
}
