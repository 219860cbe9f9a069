/*
 * Handles the server's reply to a sign-up request made from the VerificationCode activity, where
 * the reply body is a LoginDTO. Both onResponse and onFailure first close the progress dialog if
 * it is still showing. On a result of success, the returned user is saved in the activity's
 * session, the session is marked logged in, and MainActivity replaces the verification screen.
 * Every other outcome ends in an OK dialog, with either the server's message or the server_error
 * text. The activity's appSession and utilities are read with !!, so they must be set before the
 * reply arrives.
 */
package com.ellenia.packersmovers.activities

import android.app.ProgressDialog
import android.content.Intent

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.LoginDTO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DriverSignUpCallback(private val progressDialog: ProgressDialog, private val verificationCode: VerificationCode) :
    Callback<LoginDTO> {
    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // A non-2xx response shows the generic server error text.
        if (response.isSuccessful) {
            // If the body is null, body()!! throws here; the catch only prints the stack trace, so
            // no dialog is shown.
            try {

                // The comparison ignores case, so "Success" is accepted too. Any other result
                // shows the body's own message.
                if (response.body()!!.result.equals("success", true)) {
                    verificationCode.appSession!!.user = response.body()
                    verificationCode.appSession!!.user = response.body()
                    verificationCode.appSession!!.login = true
                    verificationCode.startActivity(Intent(verificationCode, MainActivity::class.java))
                    // Finishing the activity removes the verification screen from the back stack,
                    // so pressing back in MainActivity does not return to it.
                    verificationCode.finish()
                } else {
                    verificationCode.utilities!!.dialogOK(
                        verificationCode,
                        "",
                        response.body()!!.message.toString(),
                        verificationCode.getString(R.string.ok),
                        false
                    )
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        } else {
            showServerError()
        }

    }

    /**
     * Retrofit calls this when no HTTP response is received, for example on a network error, or
     * when the response cannot be processed.
     */
    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        showServerError()

    }

    /**
     * Used by both the non-2xx path and the failure path. The dialog has an empty title and shows
     * the server_error text.
     */
    private fun showServerError() {
        verificationCode.utilities!!.dialogOK(
            verificationCode,
            "",
            verificationCode.resources.getString(R.string.server_error),
            verificationCode.resources.getString(R.string.ok),
            false
        )
    }
}
