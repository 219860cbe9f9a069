/*
 * Receives the Retrofit result for one trip and writes it into the FurnitureDetails fragment
 * passed in. The response's deliverydata becomes that fragment's bookDTO and packageList, and
 * every later step reads these back through the fragment while filling its
 * driverDeliveryDetailBinding. The progress dialog is closed first on every outcome. A "success"
 * result fills addresses, stair and elevator flags, the profile, the package list, the quantity
 * total and the prices. Any other result shows the server's message, while transport failures,
 * non-2xx responses and exceptions all end in showServerError.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.adapter.PackageAdapter
import com.ellenia.packersmovers.databinding.FurnitureDetailsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.Global

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Fills the furniture details screen from the trip details response.
class TripsDetailsCallback(
    private val progressDialog: ProgressDialog,
    private val furnitureDetails: FurnitureDetails
) : Callback<BookDTO> {
    /**
     * The dialog is dismissed before any parsing, so it closes even when a later step throws.
     */
    override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss()
        }
        // A non-2xx response closes the dialog and shows the generic server error; the screen
        // stays unfilled.
        if (response.isSuccessful()) {
            try {
                val bookDTO = response.body()
                // The comparison ignores case, so "Success" or "SUCCESS" also pass. A null body
                // throws at the !! and lands in the catch.
                if (bookDTO!!.result.equals("success", ignoreCase = true)) {
                    // Must come before the view updates, because each of them reads
                    // furnitureDetails.bookDTO rather than the local response.
                    furnitureDetails.bookDTO = bookDTO.deliverydata!!
                    furnitureDetails.packageList = bookDTO.deliverydata!!.packageList
                    val detailBinding: FurnitureDetailsBinding? =
                        (furnitureDetails.driverDeliveryDetailBinding)
                    // A null binding throws here after the data is already stored on the fragment,
                    // so the fragment holds the new data while its views stay unfilled.
                    detailBinding!!.tvPick.setText(furnitureDetails.bookDTO
                        .pickupaddress)
                    detailBinding.tvDrop.setText(furnitureDetails.bookDTO
                        .dropoffaddress)
                    detailBinding.etUnitApartment.setText(furnitureDetails.bookDTO
                        .unitOrApartment)
                    detailBinding.etNumberStairs.setText(furnitureDetails.bookDTO
                        .numberOfStairs)
                    detailBinding.etUnitApartment2.setText(furnitureDetails.bookDTO
                        .unitOrApartment2)
                    detailBinding.etNumberStairs2.setText(furnitureDetails.bookDTO
                        .numberOfStairs2)
                    // Glide loads the image asynchronously into ivProfile with requestOptions1 as
                    // the default options, so the image can appear after the text fields.
                    Glide.with(furnitureDetails.context!!)
                        .setDefaultRequestOptions(furnitureDetails.requestOptions1)
                        .load(furnitureDetails.bookDTO.userImage)
                        .into(detailBinding.ivProfile)
                    detailBinding.tvName.setText(furnitureDetails.bookDTO.userName)
                    // Status strings are matched exactly and case-sensitively. "Inprogress" hides
                    // the profile row, "Completed" hides the chat row, and any other status hides
                    // neither. Nothing here makes them visible again.
                    if (furnitureDetails.bookDTO
                            .deliveryStatus == "Inprogress"
                    ) {
                        detailBinding.linearProfile.setVisibility(View.GONE)
                    }
                    if (furnitureDetails.bookDTO
                            .deliveryStatus == "Completed"
                    ) {
                        detailBinding.llChat.setVisibility(View.GONE)
                    }

                    // Each flag is checked only for the string "1". Null or any other value
                    // unchecks it, and both branches set the state explicitly so stale checks are
                    // cleared.
                    if (furnitureDetails.bookDTO.staircase == "1") {
                        detailBinding.cbStaircase.setChecked(true)
                    } else {
                        detailBinding.cbStaircase.setChecked(false)
                    }
                    if (furnitureDetails.bookDTO.elevators == "1") {
                        detailBinding.cbElevators.setChecked(true)
                    } else {
                        detailBinding.cbElevators.setChecked(false)
                    }
                    if (furnitureDetails.bookDTO.staircase2 == "1") {
                        detailBinding.cbStaircase2.setChecked(true)
                    } else {
                        detailBinding.cbStaircase2.setChecked(false)
                    }
                    if (furnitureDetails.bookDTO.elevators2 == "1") {
                        detailBinding.cbElevators2.setChecked(true)
                    } else {
                        detailBinding.cbElevators2.setChecked(false)
                    }

                    // A null list throws into the catch after the fields above are filled. An
                    // empty list sets no adapter and hides the total-items section.
                    if (furnitureDetails.packageList!!.size > 0) {
                        furnitureDetails.packageAdapter =
                            PackageAdapter(
                                furnitureDetails.requireContext(),
                                furnitureDetails.packageList
                            )
                        detailBinding.rvPackage.setAdapter(furnitureDetails.packageAdapter)
                        furnitureDetails.packageAdapter!!.notifyDataSetChanged()
                    } else {
                        detailBinding.llTotalItem.setVisibility(View.GONE)
                    }
                    val packageSize: Int = furnitureDetails.packageList!!.size
                    // Reset before summing so that a repeated response does not add onto an
                    // earlier total.
                    furnitureDetails.quantity_count = 0
                    for (i in 0 until packageSize) {
                        // Logs the size of the shared Global.packageList, not the list being
                        // summed, on each pass.
                        Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                        // A non-numeric quantity or a non-Subcategory element throws, so the
                        // total and prices below are never set.
                        furnitureDetails.quantity_count =
                            furnitureDetails.quantity_count + (furnitureDetails.packageList!!
                                .get(i) as BookDTO.Datum.Subcategory).quantity!!.toInt()
                    }
                    // The "" + prefix turns the Int into text. Passing the Int straight to setText
                    // would be taken as a string resource id. For example, quantities "2" and "3"
                    // show "5".
                    detailBinding.totalQuantity.setText("" + furnitureDetails.quantity_count)
                    // Driver and aide amounts are shown only to HELP_AIDE users. For others those
                    // views keep their layout visibility, while the total is set for everyone.
                    if (furnitureDetails.appSession!!.getUserType() == AppConstants.HELP_AIDE) {
                        detailBinding.tvDriverPrice.setVisibility(View.VISIBLE)
                        detailBinding.tvAidePrice.setVisibility(View.VISIBLE)
                        detailBinding.tvDriverPrice.setText(
                            "Driver Amount : $" + furnitureDetails.bookDTO
                                .driverCost
                        )
                        detailBinding.tvAidePrice.setText(
                            "Aide Amount : $" + furnitureDetails.bookDTO
                                .driverPlusAideCost
                        )
                    }
                    detailBinding.tvTotalPrice.setText(
                        "Total Amount : $" + furnitureDetails.bookDTO
                            .deliveryCost
                    )
                } else {
                    // The server's own message is shown with an OK button, and the views keep
                    // whatever they held before.
                    furnitureDetails.utilities!!.dialogOK(
                        furnitureDetails.context!!,
                        "",
                        bookDTO.message.toString(),
                        furnitureDetails.context!!
                            .getString(R.string.ok), false
                    )
                }
            } catch (e: Exception) {
                // Any exception, including one from a !! on missing data, is printed and the
                // generic server error is shown. Views set before it keep their values.
                e.printStackTrace()
                showServerError()
            }
        } else {
            showServerError()
        }
    }

    /**
     * Retrofit calls this when no HTTP response was obtained. The dialog is closed before the
     * error is shown.
     */
    override fun onFailure(call: Call<BookDTO>, t: Throwable) {
        if (progressDialog.isShowing()) progressDialog.dismiss()

        // No dialog is shown once the fragment has lost its context.
        showServerError()
    }

    /**
     * Reads the fragment's context at the time of the call. utilities must already be set, or the
     * !! throws.
     */
    private fun showServerError() {
        val context = furnitureDetails.context ?: return
        furnitureDetails.utilities!!.dialogOK(
            context,
            "", context.getResources()
                .getString(R.string.server_error),
            context.getResources().getString(
                R.string.ok
            ), false
        )
    }
}
