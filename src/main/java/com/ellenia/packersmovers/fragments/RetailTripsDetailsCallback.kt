/*
 * Fills a retail delivery detail screen, held by RetailDetails, from a Retrofit BookDTO response.
 * When the result is "success", it stores the delivery data and package list back on
 * RetailDetails, then writes addresses, purchaser fields, profile image, checkbox states, the
 * package list, the total quantity and the prices into the view binding. Both onResponse and
 * onFailure dismiss the progress dialog first. A non-success result and a network failure each
 * show an OK dialog through retailDetails.utilities. The binding, context, session and utilities
 * on RetailDetails must all be set before the reply arrives, because each one is force-unwrapped.
 */
package com.ellenia.packersmovers.fragments

import android.util.Log
import android.app.ProgressDialog
import android.view.View

import com.bumptech.glide.Glide
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.adapter.PackageAdapter
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.Global

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * RetailDetails is the shared state: this callback reads the fragment's fields and writes results
 * straight into them.
 */
class RetailTripsDetailsCallback(private val progressDialog: ProgressDialog, private val retailDetails: RetailDetails) : Callback<BookDTO> {
    override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // Only a 2xx response is handled here; any other status dismisses the dialog and leaves
        // the screen unchanged.
        if (response.isSuccessful) {
            // Any exception in this block is caught and only printed, including one from a !! on a
            // missing field. The screen can therefore be left partly filled.
            try {
                // The result is compared ignoring case, so "SUCCESS" or "Success" also takes this
                // branch.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    // bookDTO must be stored before the lines below, since they all read
                    // retailDetails.bookDTO rather than the response body.
                    retailDetails.bookDTO = response.body()!!.deliverydata!!
                    retailDetails.packageList = response.body()!!.deliverydata!!.packageList!!
                    retailDetails.driverDeliveryDetailBinding!!.tvPick.setText(retailDetails.bookDTO.pickupaddress)
                    retailDetails.driverDeliveryDetailBinding!!.tvDrop.setText(retailDetails.bookDTO.dropoffaddress)

                    retailDetails.driverDeliveryDetailBinding!!.etStoreName.setText(retailDetails.bookDTO.storeName)
                    retailDetails.driverDeliveryDetailBinding!!.etPurchaserName.setText(retailDetails.bookDTO.purchaserName)
                    retailDetails.driverDeliveryDetailBinding!!.etPurchaserNumber.setText(retailDetails.bookDTO.purchaserNumber)
                    retailDetails.driverDeliveryDetailBinding!!.etUnitApartment.setText(retailDetails.bookDTO.unitOrApartment)
                    retailDetails.driverDeliveryDetailBinding!!.etNumberStairs.setText(retailDetails.bookDTO.numberOfStairs)

                    Glide.with(retailDetails.context!!)
                        .setDefaultRequestOptions(retailDetails.requestOptions1)
                        .load(retailDetails.bookDTO.userImage)
                        .into(retailDetails.driverDeliveryDetailBinding!!.ivProfile)
                    retailDetails.driverDeliveryDetailBinding!!.tvName.setText(retailDetails.bookDTO.userName)

                    // These status checks are case-sensitive. "Inprogress" hides the profile
                    // block, "Completed" hides the chat row, and any other status leaves both as
                    // they were.
                    if (retailDetails.bookDTO.deliveryStatus.equals("Inprogress")) {
                        retailDetails.driverDeliveryDetailBinding!!.linearProfile.visibility = View.GONE
                    }
                    if (retailDetails.bookDTO.deliveryStatus.equals("Completed")) {
                        retailDetails.driverDeliveryDetailBinding!!.llChat.visibility = View.GONE
                    }

                    // Only the exact string "1" means the item was bought by the user; any other
                    // value checks the someone-else box instead.
                    if (retailDetails.bookDTO.itemPurchasedBy.equals("1")) {
                        retailDetails.driverDeliveryDetailBinding!!.cbByMe.isChecked = true
                    } else {
                        retailDetails.driverDeliveryDetailBinding!!.cbSomeone.isChecked = true
                    }

                    // Both branches set the checkbox explicitly, so a value left over from an
                    // earlier response is overwritten.
                    if (retailDetails.bookDTO.staircase.equals("1")) {
                        retailDetails.driverDeliveryDetailBinding!!.cbStaircase.isChecked = true
                    } else {
                        retailDetails.driverDeliveryDetailBinding!!.cbStaircase.isChecked = false
                    }

                    if (retailDetails.bookDTO.elevators.equals("1")) {
                        retailDetails.driverDeliveryDetailBinding!!.cbElevators.isChecked = true
                    } else {
                        retailDetails.driverDeliveryDetailBinding!!.cbElevators.isChecked = false
                    }
                    // The adapter is built only when there are packages; an empty list hides the
                    // total-items row instead.
                    if (retailDetails.packageList!!.size > 0) {
                        retailDetails.packageAdapter = PackageAdapter(retailDetails.requireContext(), retailDetails.packageList)
                        retailDetails.driverDeliveryDetailBinding!!.rvPackage.adapter = retailDetails.packageAdapter
                        retailDetails.packageAdapter!!.notifyDataSetChanged()
                    } else {
                        retailDetails.driverDeliveryDetailBinding!!.llTotalItem.visibility = View.GONE
                    }

                    // Add up the quantities of all packages
                    retailDetails.quantity_count = 0
                    // The reset to 0 above stops a repeated response from adding onto an earlier
                    // total. For example, quantities "2" and "3" give 5. A non-numeric quantity
                    // makes toInt throw, which the outer catch swallows before the total is
                    // written.
                    for (i in retailDetails.packageList!!.indices) {
                        Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                        retailDetails.quantity_count = retailDetails.quantity_count + retailDetails.packageList!![i].quantity!!.toInt()
                    }
                    retailDetails.driverDeliveryDetailBinding!!.totalQuantity.setText(retailDetails.quantity_count.toString())

                    // Only HELP_AIDE users see the separate driver and aide amounts; the total
                    // amount below is shown for every user type.
                    if (retailDetails.appSession!!.userType == AppConstants.HELP_AIDE) {
                        retailDetails.driverDeliveryDetailBinding!!.tvDriverPrice.visibility = View.VISIBLE
                        retailDetails.driverDeliveryDetailBinding!!.tvAidePrice.visibility = View.VISIBLE
                        retailDetails.driverDeliveryDetailBinding!!.tvDriverPrice.setText("Driver Amount : $" + retailDetails.bookDTO.driverCost)
                        retailDetails.driverDeliveryDetailBinding!!.tvAidePrice.setText("Aide Amount : $" + retailDetails.bookDTO.driverPlusAideCost)
                    }
                    retailDetails.driverDeliveryDetailBinding!!.tvTotalPrice.setText("Total Amount : $" + retailDetails.bookDTO.deliveryCost)
                } else {
                    // This is a failure reported by the server: the body's message is shown in an
                    // OK dialog with an empty title.
                    retailDetails.utilities!!.dialogOK(
                        retailDetails.context!!, "",
                        response.body()!!.message.toString(), retailDetails.context!!.getString(R.string.ok), false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This is a transport-level failure with no response body, so the generic server_error string
     * is shown instead of a server message.
     */
    override fun onFailure(call: Call<BookDTO>, t: Throwable) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        retailDetails.utilities!!.dialogOK(
            retailDetails.context!!, "",
            retailDetails.context!!.resources.getString(R.string.server_error),
            retailDetails.context!!.resources.getString(R.string.ok), false
        )
    }
}
