package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.OtherDTO

import retrofit2.Response

/**
 * Handles the booking request reply. Unlike PaymentTypeCallback, progressDialog must be non-null
 * here.
 */
class ProductBookCallback(private val progressDialog: ProgressDialog, private val summary: Summary
) : retrofit2.Callback<OtherDTO> {

    override fun onResponse(call: retrofit2.Call<OtherDTO>, response: Response<OtherDTO>) {

        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        if (response.isSuccessful) {
            try {
                // On "success", confirming the dialog leaves for MainActivity. Any other result
                // keeps the user on this screen with the server message.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    summary.utilities!!.dialogOKre(
                            summary.context!!, "",
                            response.body()!!.message.toString(),
                            summary.context!!.getString(R.string.ok),
                            ProductBookResponseListener(summary))
                } else {

                    summary.utilities!!.dialogOK(
                            summary.requireContext(), "",
                            response.body()!!.message.toString(),
                            summary.context!!.getString(R.string.ok),
                            false
                    )
                }

            } catch (e: Exception) {

                // A null body or context ends up here and is only logged.
                e.printStackTrace()
            }

        } else {
            summary.utilities!!.dialogOK(
                    summary.requireContext(), "",
                    "Booking failed. Please try again.",
                    summary.context!!.getString(R.string.ok),
                    false
            )
        }
    }

    override fun onFailure(call: retrofit2.Call<OtherDTO>, t: Throwable) {

        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        summary.utilities!!.dialogOKre(
                summary.context!!, "",
                summary.context!!.getString(R.string.network_error),
                summary.context!!.getString(R.string.ok),
                 ProductBookFailureListener(summary))
    }
}
