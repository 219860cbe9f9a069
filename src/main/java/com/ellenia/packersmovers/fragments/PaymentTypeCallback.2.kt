package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.util.Log

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.LoginDTO

import retrofit2.Response

/**
 * Fills the payment-gateway flags on Summary from the server reply, then opens the payment choice
 * dialog. progressDialog may be null.
 */
class PaymentTypeCallback(private val progressDialog: ProgressDialog?, private val summary: Summary) : retrofit2.Callback<LoginDTO> {

    override fun onResponse(call: retrofit2.Call<LoginDTO>, response: Response<LoginDTO>) {

        // Dismissed first, so the spinner closes whatever the reply holds.
        if (progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        if (response.isSuccessful) {
            try {

                // A null body or data throws inside the try, where it is only logged and no dialog
                // appears.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {

                    // Flags are stored and passed on as strings from toString(), e.g. "true".
                    summary.isStripe =
                        response.body()!!.data!!.isStripe.toString()
                    summary.isPaystack =
                        response.body()!!.data!!.isPaystack.toString()
                    summary.isRazorpay =
                        response.body()!!.data!!.isRazorpay.toString()
                    summary.isFlutterwave =
                        response.body()!!.data!!.isFlutterwave.toString()

                    Log.e("rest_0", "yhujm " + summary.isStripe)
                    Log.e("rest_1", "edrfv " + summary.isPaystack)

                    summary.selectPaymentDialog(summary.isStripe, summary.isPaystack, summary.isRazorpay, summary.isFlutterwave);
                } else {
                    Log.e("res_check_1", "vbghy " + response.body()!!.message)
                    summary.utilities!!.dialogOK(
                        summary.context!!,
                        "",
                        response.body()!!.message.toString(),
                        summary.context!!.resources.getString(R.string.ok),
                        false
                    )
                }

            } catch (e: Exception) {

                e.printStackTrace()
            }

        }
    }

    /**
     * On a network or parsing failure, shows the generic server error dialog.
     */
    override fun onFailure(call: retrofit2.Call<LoginDTO>, t: Throwable) {

        Log.e("failure_0", t.toString() + "")

        if (progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        summary.utilities!!.dialogOK(
            summary.context!!, "",
            summary.context!!.resources.getString(R.string.server_error),
            summary.context!!.resources.getString(R.string.ok), false
        )
    }
}
