/*
 * Implements OnTaskCompleted by ignoring the response string.
 */
package com.ellenia.packersmovers.fragments

import com.ellenia.packersmovers.utils.OnTaskCompleted

class TaskCompletedListener: OnTaskCompleted {
    override fun onTaskCompleted(response: String) {
    }
}
