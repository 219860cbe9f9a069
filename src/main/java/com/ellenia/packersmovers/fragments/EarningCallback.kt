/*
 * Receives the total-earnings response for an Earning fragment. It dismisses the progress dialog,
 * then on a success result puts the earning string into the fragment's tvEarning view, and
 * otherwise shows the body's message in an OK dialog. HTTP error codes, transport failures and
 * exceptions while reading the body all end in the generic server error dialog through
 * showServerError.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.OtherDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EarningCallback(private val progressDialog: ProgressDialog,
                      private val earning: Earning
)   : Callback<OtherDTO> {
    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
        if (response.isSuccessful) {
            try {
                // The result field is compared ignoring case, so "SUCCESS" also counts as success.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    earning.earningBinding.tvEarning.text=response.body()!!.earning

                } else {
                    earning.utilities!!.dialogOK(
                        earning.requireContext(), "",
                        response.body()!!.message.toString(),
                        earning.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // Exceptions, such as a null body hitting !!, are printed and shown as a server error.
                e.printStackTrace()
                showServerError()
            }
        } else {
            showServerError()
        }
    }

    /**
     * Reads the fragment's context, so it needs the fragment still attached when the response
     * arrives.
     */
    private fun showServerError() {
        earning.utilities!!.dialogOK(
            earning.requireContext(), "",
            earning.context!!.resources.getString(R.string.server_error),
            earning.context!!.resources.getString(R.string.ok),
            false
        )
    }

    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
        // The dialog is dismissed only while showing, the same guard used in onResponse.
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
        showServerError()
    }
}
