/*
 * Retrofit callback for a profile update sent from DriverProfile. On a 2xx "success" it saves the
 * returned LoginDTO as appSession.user, has MainActivity refresh its profile, then shows the
 * server's message. Other results show the message alone. Exceptions are only printed, and a
 * transport failure shows server_error unless the fragment has no context.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.dto.LoginDTO

import retrofit2.Call
import retrofit2.Callback

class UpdateApiCallback(private val progressDialog: ProgressDialog, private val driverProfile: DriverProfile) :
    Callback<LoginDTO?> {
    override fun onResponse(call: Call<LoginDTO?>, response: retrofit2.Response<LoginDTO?>) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        if (response.isSuccessful) {
            try {
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    // Saved before setProfile() so the activity reads the updated user; a host
                    // that is not MainActivity throws on the cast below, which the catch prints.
                    driverProfile.appSession!!.user = response.body()
                    (driverProfile.requireContext() as MainActivity).setProfile()
                    driverProfile.utilities!!.dialogOK(
                        driverProfile.requireContext(),
                        "",
                        response.body()!!.message.toString(),
                        driverProfile.context!!.getString(R.string.ok),
                        false
                    )
                }else driverProfile.utilities!!.dialogOK(
                    driverProfile.requireContext(),
                    "",
                    response.body()!!.message.toString(),
                    driverProfile.context!!.getString(R.string.ok),
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        // Stops here once the fragment is detached, since the dialog calls below need a context.
        if (driverProfile.context == null) return
        driverProfile.utilities!!.dialogOK(
            driverProfile.requireContext(),
            "",
            driverProfile.context!!.resources.getString(R.string.server_error),
            driverProfile.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
