/*
 * Handles the result of a booking-details request and fills the MovingDetails fragment with it.
 * The callback holds the progress dialog shown while the request runs and the fragment it writes
 * into. Both paths first close that dialog. On a successful HTTP response whose result is
 * "success", it copies the booking into the fragment's bookDTO and packageList fields. It then
 * fills the binding's text fields, checkboxes, price labels, package list and item total from
 * those copies. Any other result, or a failed call, shows an OK dialog through the fragment's
 * utilities.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.adapter.PackageAdapter1
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view update goes through the fragment's binding, context, session and utilities fields.
 * Those fields must still be set when the response arrives.
 */
class MovingTripsDetailsCallback(
    private val progressDialog: ProgressDialog,
    private val movingDetails: MovingDetails
) : Callback<BookDTO> {

    override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {

        // The dialog is closed before the status is checked. If the HTTP status is not successful,
        // that is the only effect.
        if (progressDialog.isShowing) progressDialog.dismiss()

        if (response.isSuccessful) {
            try {
                // The result match ignores case, so "Success" also counts. The status and flag
                // checks further down use case-sensitive matching.
                if (response.body()!!.result.equals("success", true)) {

                    // The fragment's fields are set before any view is touched, because later
                    // steps read bookDTO and packageList back from the fragment.
                    movingDetails.bookDTO = response.body()!!.deliverydata!!
                    movingDetails.packageList = response.body()!!.deliverydata!!.packageList

                    movingDetails.driverDeliveryDetailBinding!!.tvPick.text =
                        movingDetails.bookDTO.pickupaddress
                    movingDetails.driverDeliveryDetailBinding!!.tvDrop.text =
                        movingDetails.bookDTO.dropoffaddress
                    movingDetails.driverDeliveryDetailBinding!!.etUnitApartment.setText(
                        movingDetails.bookDTO.unitOrApartment
                    )
                    movingDetails.driverDeliveryDetailBinding!!.etNumberStairs.setText(
                        movingDetails.bookDTO.numberOfStairs
                    )

                    movingDetails.driverDeliveryDetailBinding!!.etUnitApartment2.setText(
                        movingDetails.bookDTO.unitOrApartment2
                    )
                    movingDetails.driverDeliveryDetailBinding!!.etNumberStairs2.setText(
                        movingDetails.bookDTO.numberOfStairs2
                    )

                    // The profile image goes through Glide with the fragment's requestOptions1
                    // applied as default options.
                    Glide.with(movingDetails.context!!)
                        .setDefaultRequestOptions(movingDetails.requestOptions1)
                        .load(movingDetails.bookDTO.userImage)
                        .into(movingDetails.driverDeliveryDetailBinding!!.ivProfile)

                    movingDetails.driverDeliveryDetailBinding!!.tvName.text =
                        movingDetails.bookDTO.userName

                    // Each status check only hides a section and never shows one. A status of
                    // exactly "Inprogress" hides the profile row, and "Completed" hides the chat
                    // row. Any other value, including "inprogress", leaves the layout's visibility
                    // unchanged.
                    when {
                        movingDetails.bookDTO.deliveryStatus.equals(
                            "Inprogress",
                            false
                        ) -> movingDetails.driverDeliveryDetailBinding!!.linearProfile.visibility =
                            View.GONE
                    }
                    when {
                        movingDetails.bookDTO.deliveryStatus.equals(
                            "Completed",
                            false
                        ) -> movingDetails.driverDeliveryDetailBinding!!.llChat.visibility =
                            View.GONE
                    }

                    // Each checkbox is checked only when its flag is exactly "1". Any other value,
                    // such as "0", "true" or null, clears it.
                    if (movingDetails.bookDTO.staircase.equals("1", false)) movingDetails.driverDeliveryDetailBinding!!.cbStaircase.isChecked =
                        true else movingDetails.driverDeliveryDetailBinding!!.cbStaircase.isChecked =
                        false
                    if (movingDetails.bookDTO.elevators.equals("1", false)) movingDetails.driverDeliveryDetailBinding!!.cbElevators.isChecked =
                        true else movingDetails.driverDeliveryDetailBinding!!.cbElevators.isChecked =
                        false

                    if (movingDetails.bookDTO.staircase2.equals("1", false)) movingDetails.driverDeliveryDetailBinding!!.cbStaircase2.isChecked =
                        true else movingDetails.driverDeliveryDetailBinding!!.cbStaircase2.isChecked =
                        false
                    if (movingDetails.bookDTO.elevators2.equals("1", false)) movingDetails.driverDeliveryDetailBinding!!.cbElevators2.isChecked =
                        true else movingDetails.driverDeliveryDetailBinding!!.cbElevators2.isChecked =
                        false

                    // The driver and aide amounts are made visible and filled only for the
                    // HELP_AIDE user type. For other users these labels keep whatever state the
                    // layout gives them.
                    if (movingDetails.appSession!!.userType == AppConstants.HELP_AIDE) {
                        movingDetails.driverDeliveryDetailBinding!!.tvDriverPrice.visibility =
                            View.VISIBLE
                        movingDetails.driverDeliveryDetailBinding!!.tvAidePrice.visibility =
                            View.VISIBLE

                        movingDetails.driverDeliveryDetailBinding!!.tvDriverPrice.text =
                            "Driver Amount : $" + movingDetails.bookDTO.driverCost
                        movingDetails.driverDeliveryDetailBinding!!.tvAidePrice.text =
                            "Aide Amount : $" + movingDetails.bookDTO.driverPlusAideCost
                    }

                    // The total is shown for every user type. It prints the raw deliveryCost
                    // string after a dollar sign, with no formatting applied.
                    movingDetails.driverDeliveryDetailBinding!!.tvTotalPrice.text =
                        "Total Amount : $" + movingDetails.bookDTO.deliveryCost

                    Log.e("list_si_2", "vbghy " + movingDetails.packageList!!.size)
                    // With an empty list, the item section is hidden and no adapter is attached.
                    // The quantity loop below then runs zero times and leaves the total at 0.
                    if (movingDetails.packageList!!.size > 0) {
                        movingDetails.packageAdapter = PackageAdapter1(
                            movingDetails.requireContext(),
                            movingDetails.packageList!!
                        )
                        movingDetails.driverDeliveryDetailBinding!!.rvPackage.adapter =
                            movingDetails.packageAdapter
                        // A new adapter is built and attached on each successful load.
                        movingDetails.packageAdapter!!.notifyDataSetChanged()
                    } else {
                        movingDetails.driverDeliveryDetailBinding!!.llTotalItem.visibility =
                            View.GONE
                    }

                    // The total starts again from 0 each time the details load. A null or
                    // non-numeric quantity throws before totalQuantity is set.
                    movingDetails.quantity_count = 0
                    // The loop adds up the quantity strings. For example, "2" and "3" give
                    // quantity_count 5, and the label shows "5".
                    for (i in 0 until movingDetails.packageList!!.size) {
                        Log.e("list_si_2", "vbghy " + movingDetails.packageList!!.size)
                        movingDetails.quantity_count =
                            movingDetails.quantity_count + movingDetails.packageList!![i]!!.quantity!!.toInt()
                    }

                    movingDetails.driverDeliveryDetailBinding!!.totalQuantity.text =
                        movingDetails.quantity_count.toString()

                } else
                    movingDetails.utilities!!.dialogOK(
                        movingDetails.context!!,
                        "",
                        response.body()!!.message.toString(),
                        movingDetails.context!!.getString(R.string.ok),
                        false
                    )

            } catch (e: Exception) {
                // Any exception here, such as a missing body or deliverydata, stops the filling
                // partway. Views set before that point keep their new values, and the exception is
                // only printed.
                e.printStackTrace()
            }
        }
    }

    /**
     * This runs when no response is obtained, such as on a network error. A fixed server-error
     * message is shown instead of any message from the server.
     */
    override fun onFailure(call: Call<BookDTO>, t: Throwable) {

        if (progressDialog.isShowing) progressDialog.dismiss()

        movingDetails.utilities!!.dialogOK(
            movingDetails.context!!, "",
            movingDetails.context!!.resources.getString(R.string.server_error),
            movingDetails.context!!.resources.getString(R.string.ok), false
        )
    }

}
