/*
 * Receives the LoginDTO reply to a sign-up call on behalf of the VerificationCode activity. Each
 * callback dismisses the progress dialog if it is still visible. A successful HTTP reply with
 * result "success" stores the user in the activity's session, sets login to true, opens
 * MainActivity and finishes the activity. A reply with any other result shows the server's message
 * in an OK dialog. Transport failures show the server_error dialog. The appSession and utilities
 * fields must be non-null, because each is dereferenced with !!.
 */
package com.ellenia.packersmovers.activities

import android.app.ProgressDialog
import android.content.Intent

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.LoginDTO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpCallback(
    private val progressDialog: ProgressDialog,
    private val verificationCode: VerificationCode
) :
    Callback<LoginDTO> {
    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // Unsuccessful HTTP responses show the server_error message.
        if (response.isSuccessful) {
            // Any exception in this block is only logged, for example a null body hitting !!. In
            // that case the user sees nothing after the progress dialog closes.
            try {

                // The match is case-insensitive: "SUCCESS" passes, while "failed" falls through to
                // the message dialog.
                if (response.body()!!.result.equals("success", true)) {
                    verificationCode.appSession!!.user = response.body()
                    verificationCode.appSession!!.user = response.body()
                    verificationCode.appSession!!.login = true
                    verificationCode.startActivity(Intent(verificationCode, MainActivity::class.java))
                    // Calling finish after startActivity keeps the verification screen out of the
                    // back stack.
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
     * Retrofit reports here when the call fails without a usable response, such as a timeout or a
     * lost connection.
     */
    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        showServerError()

    }

    /**
     * Both error paths call this so they show the same dialog, built from the activity's string
     * resources.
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
