/*
 * Handles the reply to a booking request made from the PaymentOption fragment. Every path closes
 * the progress dialog first. Only a success result and a network failure use the dialog that hands
 * confirmation to a listener, and that listener returns to MainActivity. Other results and non-2xx
 * replies show a plain OK dialog and keep the user on the payment screen.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.OtherDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductBookCallback(
    private val progressDialog: ProgressDialog,
    private val paymentOption: PaymentOption
) : Callback<OtherDTO> {
    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
        // Dismissed on every response; a non-2xx one then shows that the booking failed.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        if (response.isSuccessful) {
            try {
                // The result is compared without case, and the server's own message is shown. Its
                // OK goes to ProductBookResponseListener.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    paymentOption.utilities!!.dialogOKre(
                        paymentOption.context!!,
                        "",
                        response.body()!!.message.toString(),
                        paymentOption.context!!.getString(R.string.ok),
                        ProductBookResponseListener(paymentOption)
                    )
                } else {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached. That exception is caught below like any other.
                    paymentOption.utilities!!.dialogOK(
                        paymentOption.requireContext(),
                        "",
                        response.body()!!.message.toString(),
                        paymentOption.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the !! calls or the dialog are only printed here, so the user
                // may see nothing.
                e.printStackTrace()
            }
        } else {
            // This fixed English text is used because a non-2xx reply's body is not read.
            paymentOption.utilities!!.dialogOK(
                paymentOption.requireContext(),
                "",
                "Booking failed. Please try again.",
                paymentOption.context!!.getString(R.string.ok),
                false
            )
        }

    }

    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // A network failure gets the network error text, in the dialog whose OK leaves for
        // MainActivity.
        paymentOption.utilities!!.dialogOKre(
            paymentOption.context!!,
            "",
            paymentOption.context!!.getString(R.string.network_error),
            paymentOption.context!!.getString(R.string.ok),
            ProductBookFailureListener(paymentOption)
        )
    }
}
