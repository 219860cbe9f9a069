/*
 * Handles the reply to a status-check request for MainActivity. A "success" result stores the
 * returned user in the session and restarts MainActivity. Any other result ends the login, stops
 * location updates and returns to SplashActivity. On both paths the user type from
 * activity.getUserType() is mapped to a constant: "2" becomes HELP_AIDE and anything else becomes
 * HELPER.
 */
package com.ellenia.packersmovers.activities

import android.app.ProgressDialog
import android.content.Intent
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusCheckCallback(private val progressDialog: ProgressDialog, private val activity: MainActivity) : Callback<LoginDTO> {

    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
        if (response.isSuccessful) {
            try {
                if (response.body()!!.result.equals("success", ignoreCase = false)) {
                    val dto = response.body()
                    activity.appSession!!.user = dto
                    if (activity.getUserType().equals("2")) {
                        activity.appSession!!.userType = AppConstants.HELP_AIDE
                    } else
                        activity.appSession!!.userType = AppConstants.HELPER
                    // Starting a new MainActivity and finishing this one reloads the screen with
                    // the updated session.
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.appSession!!.login = false
                    activity.removeLocationUpdates()
                    if (activity.getUserType().equals("2")) {
                        activity.appSession!!.userType = AppConstants.HELP_AIDE
                        // The type is also written to SplashActivity.status, a field shared across
                        // the class, so the next screen can see it.
                        SplashActivity.status = AppConstants.HELP_AIDE
                    } else {
                        activity.appSession!!.userType = AppConstants.HELPER
                        SplashActivity.status = AppConstants.HELPER
                    }
                    val intent = Intent(activity, SplashActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
        activity.utilities!!.dialogOK(activity.context!!, "", activity.context!!.resources.getString(R.string.server_error), activity.context!!.resources.getString(R.string.ok), false)
    }

}
