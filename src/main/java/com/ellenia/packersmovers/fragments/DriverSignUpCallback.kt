/*
 * Handles the result of the driver sign-up request made by a DriverSignUp fragment. Both callbacks
 * first dismiss the progress dialog if it is showing. On a success result the returned LoginDTO
 * becomes the session user, the session is marked logged in, MainActivity is opened and the
 * current activity is finished. A non-success result shows the body's message in an OK dialog,
 * while an HTTP error status or a transport failure shows the generic server error dialog.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.content.Intent
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.dto.LoginDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriverSignUpCallback(
    private val progressDialog: ProgressDialog,
    private val driverSignUp: DriverSignUp
) : Callback<LoginDTO> {
    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
        // isSuccessful covers HTTP 2xx codes; the body's result field is then compared ignoring
        // case, so "Success" or "SUCCESS" also count.
        if (response.isSuccessful) {
            try {
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    driverSignUp.appSession!!.user=response.body()
                    driverSignUp.appSession!!.user=response.body()
                    driverSignUp.appSession!!.login=true
                    // Starting MainActivity and then finishing the host activity leaves the
                    // sign-up screen out of the back stack.
                    driverSignUp.startActivity(Intent(driverSignUp.context, MainActivity::class.java))
                    driverSignUp.activity!!.finish()
                } else {
                    driverSignUp.utilities!!.dialogOK(
                        driverSignUp.requireContext(), "",
                        response.body()!!.message.toString(),
                        driverSignUp.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // Exceptions here, such as a null body hitting !!, are only printed and no dialog
                // is shown.
                e.printStackTrace()
            }
        } else {
            showServerError()
        }
    }

    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
        showServerError()
    }

    /**
     * Shared by the HTTP-error and failure paths; requireContext throws if the fragment is no
     * longer attached when the response arrives.
     */
    private fun showServerError() {
        driverSignUp.utilities!!.dialogOK(
            driverSignUp.requireContext(), "",
            driverSignUp.context!!.resources.getString(R.string.server_error),
            driverSignUp.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
