package com.ellenia.packersmovers.utils

import android.content.pm.PackageManager

object PermissionUtil {

    /**
     * Checks if the result contains a [PackageManager.PERMISSION_GRANTED] result for a
     * permission from a runtime permissions request.
     *
     * @see ActivityCompat.OnRequestPermissionsResultCallback
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        // At least one result must be checked.
        if (grantResults.size > 0) {
            // Verify that each required permission has been granted, otherwise return false.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        // Reached when every result is granted, and also when grantResults is empty (not granted).
        return grantResults.size > 0
    }
}
