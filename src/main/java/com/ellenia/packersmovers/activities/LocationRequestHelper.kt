/*
 * Keeps one flag in the default shared preferences that records whether location updates were
 * requested; setRequesting writes it asynchronously through apply.
 */
package com.ellenia.packersmovers.activities

import android.content.Context
import android.preference.PreferenceManager

object LocationRequestHelper {

    val KEY_LOCATION_UPDATES_REQUESTED =
        "com.ellenia.packersmovers-updates-requested"

    fun setRequesting( context: Context, value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(KEY_LOCATION_UPDATES_REQUESTED, value)
            .apply()
    }

    /**
     * Returns false while the flag has never been written.
     */
    fun getRequesting(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(KEY_LOCATION_UPDATES_REQUESTED, false)
    }
}
