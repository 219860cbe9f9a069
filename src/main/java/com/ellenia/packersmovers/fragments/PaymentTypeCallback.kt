/*
 * Handles the reply listing which payment gateways are enabled, with LoginDTO as the response
 * shape. When the result is success, the four gateway flags are written onto the shared
 * PaymentOption fragment as strings and then passed to its selectPaymentDialog. Any other result
 * shows the server message in an OK dialog. Both callbacks close the progress dialog first.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.util.Log
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.LoginDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentTypeCallback(
    private val progressDialog: ProgressDialog?,
    private val paymentOption: PaymentOption
) : Callback<LoginDTO> {

    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
        // The dialog is optional here and is closed only while it is still showing.
        if (progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        // A non-2xx response only closes the dialog, and the user sees nothing more.
        if (response.isSuccessful) {
            try {
                // The match ignores case, so "Success" and "SUCCESS" both take this branch.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    // Each flag is kept as its toString text, and selectPaymentDialog gets those
                    // same four strings read back from the fields.
                    paymentOption.isStripe = response.body()!!.data!!.isStripe.toString()
                    paymentOption.isPaystack = response.body()!!.data!!.isPaystack.toString()
                    paymentOption.isRazorpay = response.body()!!.data!!.isRazorpay.toString()
                    paymentOption.isFlutterwave = response.body()!!.data!!.isFlutterwave.toString()
                    Log.e("rest_0", "yhujm ${paymentOption.isStripe}")
                    Log.e("rest_1", "edrfv ${paymentOption.isPaystack}")
                    paymentOption.selectPaymentDialog(paymentOption.isStripe,paymentOption.isPaystack,paymentOption.isRazorpay,paymentOption.isFlutterwave)
                } else {
                    Log.e("res_check_1", "vbghy " + response.body()!!.message)
                    paymentOption.utilities!!.dialogOK(
                        paymentOption.context!!,
                        "",
                        response.body()!!.message.toString(),
                        paymentOption.context!!.resources.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // A missing body or data field throws at the !! calls, and it ends up here without
                // any dialog shown.
                e.printStackTrace()
            }
        }
    }

    /**
     * A transport failure shows the server_error text and stays on the current screen.
     */
    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
        Log.e("failure_0", t.toString())
        if (progressDialog != null) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        paymentOption.utilities!!.dialogOK(
            paymentOption.context!!,
            "",
            paymentOption.context!!.resources.getString(R.string.server_error),
            paymentOption.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
