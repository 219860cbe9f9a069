/*
 * Retrofit callback that reloads a DriverProfile from a LoginDTO. On a 2xx result of "success" it
 * saves the body as appSession.user and calls setInfo() to redraw. Any other result shows the
 * server's message, and exceptions are only printed. A transport failure shows server_error.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.LoginDTO

import retrofit2.Call
import retrofit2.Callback

class ProfileDetailCallback(private val progressDialog: ProgressDialog, private val driverProfile: DriverProfile) :
    Callback<LoginDTO?> {
    override fun onResponse(call: Call<LoginDTO?>, response: retrofit2.Response<LoginDTO?>) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        if (response.isSuccessful) {
            try {
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    // The session must hold the new user before setInfo(), which redraws from it.
                    driverProfile.appSession!!.user = response.body()
                    driverProfile.setInfo()
                }else driverProfile.utilities!!.dialogOK(
                    driverProfile.requireContext(),
                    "",
                    response.body()!!.message.toString(),
                    driverProfile.context!!.getString(R.string.ok),
                    false
                )
            } catch (e: Exception) {
                // Failures here show no dialog, and the screen keeps its previous data.
                e.printStackTrace()
            }
        }
    }

    override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        driverProfile.utilities!!.dialogOK(
            driverProfile.requireContext(),
            "",
            driverProfile.context!!.resources.getString(R.string.server_error),
            driverProfile.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
