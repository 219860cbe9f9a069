/*
 * Handles the reply to a logout request made from MainActivity. The progress dialog is closed
 * first on every path. A "success" result with an empty use string clears the session and returns
 * to SplashActivity, and any other use value calls callStatusCheckApi instead. A result other than
 * "success", an exception or a network failure shows an OK dialog.
 */
package com.ellenia.packersmovers.activities

import android.app.ProgressDialog
import android.content.Intent
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.OtherDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(private val progressDialog: ProgressDialog, private val use: String, private val activity: MainActivity) : Callback<OtherDTO> {

    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
        // Responses outside the HTTP success range only close the dialog.
        if (response.isSuccessful) {
            try {
                if (response.body()!!.result.equals("success", ignoreCase = false)) {
                    // For example, use "" performs the full logout below, while use "x" leaves the
                    // session as it is and only checks the status.
                    if (use.equals("")) {
                        activity.appSession!!.login = false
                        activity.appSession!!.user = null
                        // The session is cleared and location updates are stopped before
                        // SplashActivity starts, and finish removes MainActivity from the back
                        // stack.
                        activity.removeLocationUpdates()
                        val intent = Intent(activity, SplashActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        activity.callStatusCheckApi()
                    }
                } else {
                    activity.utilities!!.dialogOK(activity.context!!, "", response.body()!!.message!!, activity.context!!.getString(R.string.ok), false)
                }
            } catch (e: Exception) {
                // This also catches a NullPointerException from a null body or message under !!
                // and shows the generic server error.
                e.printStackTrace()
                activity.utilities!!.dialogOK(activity.context!!, "", activity.context!!.resources.getString(R.string.server_error), activity.context!!.resources.getString(R.string.ok), false)
            }
        }
    }

    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
        activity.utilities!!.dialogOK(activity.context!!, "", activity.context!!.resources.getString(R.string.server_error), activity.context!!.resources.getString(R.string.ok), false)
    }

}
