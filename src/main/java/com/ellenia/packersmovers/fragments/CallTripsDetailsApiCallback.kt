/*
 * Handles the reply to one delivery-details request and fills the OnlineMarketDetails screen with
 * it. onResponse first closes the progress dialog. On a "success" result it copies the delivery
 * data and package list into the fragment, then writes them into the fragment's binding views,
 * package adapter, quantity total and price labels. Any other result shows the server's message in
 * an OK dialog, while onFailure and any caught exception show the generic server-error text. The
 * fragment's binding, utilities, appSession and context are mostly unwrapped with !!, so they must
 * be set before a reply arrives.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.adapter.PackageAdapter
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own: it only dismisses the given dialog and writes into the given
 * fragment's fields and views.
 */
class CallTripsDetailsApiCallback(
    private val progressDialog: ProgressDialog,
    private val fragment: OnlineMarketDetails
) : Callback<BookDTO?> {
    override fun onResponse(call: Call<BookDTO?>, response: Response<BookDTO?>) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // Only a 2xx response is handled; any other status leaves the screen as it was, with the
        // dialog already dismissed and no message shown.
        if (response.isSuccessful) {
            // Any exception here, including a null from a !! unwrap or a failed toInt, is printed
            // and the generic server-error text is shown. Views set before the throw keep their new values.
            try {
                // The result is compared ignoring case, so "SUCCESS" also counts; a null body
                // throws here and lands in the catch.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    // bookDTO is stored first because every view update below reads from
                    // fragment.bookDTO rather than from the response.
                    fragment.bookDTO = response.body()!!.deliverydata!!
                    fragment.packageList = response.body()!!.deliverydata!!.packageList

                    fragment.driverDeliveryDetailBinding!!.tvPick.text =
                        fragment.bookDTO.pickupaddress
                    fragment.driverDeliveryDetailBinding!!.tvDrop.text =
                        fragment.bookDTO.dropoffaddress
                    fragment.driverDeliveryDetailBinding!!.etSellerName.setText(fragment.bookDTO.sellerName)
                    fragment.driverDeliveryDetailBinding!!.etSellerPhone.setText(fragment.bookDTO.sellerNumber)
                    fragment.driverDeliveryDetailBinding!!.etPurchaserName.setText(fragment.bookDTO.purchaserName)
                    fragment.driverDeliveryDetailBinding!!.etPurchaserNumber.setText(fragment.bookDTO.purchaserNumber)
                    fragment.driverDeliveryDetailBinding!!.etUnitApartment.setText(fragment.bookDTO.unitOrApartment)
                    fragment.driverDeliveryDetailBinding!!.etNumberStairs.setText(fragment.bookDTO.numberOfStairs)
                    Glide.with(
                        fragment.context!!
                    ).setDefaultRequestOptions(fragment.requestOptionsLarge)
                        .load(fragment.bookDTO.userImage)
                        .into(fragment.driverDeliveryDetailBinding!!.ivProfile)

                    fragment.driverDeliveryDetailBinding!!.tvName.text = fragment.bookDTO.userName

                    // Status checks are case-sensitive, so "inprogress" or "completed" in another
                    // case hides nothing.
                    if (fragment.bookDTO.deliveryStatus.equals("Inprogress", ignoreCase = false)) {
                        fragment.driverDeliveryDetailBinding!!.linearProfile.visibility = View.GONE
                    }
                    if (fragment.bookDTO.deliveryStatus.equals("Completed", ignoreCase = false)) {
                        fragment.driverDeliveryDetailBinding!!.llChat.visibility = View.GONE
                    }

                    // "1" checks cbByMe; any other value checks cbSomeone instead.
                    if (fragment.bookDTO.itemPurchasedBy.equals("1", ignoreCase = false)) {
                        fragment.driverDeliveryDetailBinding!!.cbByMe.isChecked = true
                    } else {
                        fragment.driverDeliveryDetailBinding!!.cbSomeone.isChecked = true
                    }
                    // Both branches set the box explicitly, so loading again clears a check left
                    // from earlier data.
                    if (fragment.bookDTO.staircase.equals(
                            "1",
                            ignoreCase = false
                        )
                    ) {
                        fragment.driverDeliveryDetailBinding!!.cbStaircase.isChecked = true
                    } else {
                        fragment.driverDeliveryDetailBinding!!.cbStaircase.isChecked = false
                    }
                    if (fragment.bookDTO.elevators.equals(
                            "1",
                            ignoreCase = false
                        )
                    ) {
                        fragment.driverDeliveryDetailBinding!!.cbElevators.isChecked = true
                    } else {
                        fragment.driverDeliveryDetailBinding!!.cbElevators.isChecked = false
                    }


                    // A null package list throws here; a non-empty one gets a new adapter bound to
                    // the RecyclerView, an empty one hides the total-items row.
                    if (fragment.packageList!!.size > 0) {
                        fragment.packageAdapter =
                            PackageAdapter(fragment.requireContext(), fragment.packageList!!)
                        fragment.driverDeliveryDetailBinding!!.rvPackage.adapter =
                            fragment.packageAdapter
                        fragment.packageAdapter!!.notifyDataSetChanged()
                    } else {
                        fragment.driverDeliveryDetailBinding!!.llTotalItem.visibility = View.GONE
                    }

                    // The total starts again from 0 each time the details load.
                    fragment.quantity_count = 0
                    // Sums each package's quantity string, e.g. quantities "2" and "3" give 5. A
                    // non-numeric or null quantity throws, so the total label keeps its old text
                    // and the server-error dialog appears.
                    for (i in fragment.packageList!!.indices) {
                        // This log unwraps Global.packageList, so that list must be non-null
                        // whenever the fragment's list has items, or the loop throws.
                        Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                        fragment.quantity_count =
                            fragment.quantity_count + fragment.packageList!![i].quantity!!.toInt()
                    }
                    fragment.driverDeliveryDetailBinding!!.totalQuantity.text =
                        fragment.quantity_count.toString()

                    // The driver and aide amounts are shown only to the HELP_AIDE user type; the
                    // total amount below is set for every user.
                    if (fragment.appSession!!.getUserType() == AppConstants.HELP_AIDE) {
                        fragment.driverDeliveryDetailBinding!!.tvDriverPrice.visibility =
                            View.VISIBLE
                        fragment.driverDeliveryDetailBinding!!.tvAidePrice.visibility =
                            View.VISIBLE
                        fragment.driverDeliveryDetailBinding!!.tvDriverPrice.text =
                            "Driver Amount : $" + fragment.bookDTO.driverCost
                        fragment.driverDeliveryDetailBinding!!.tvAidePrice.text =
                            "Aide Amount : $" + fragment.bookDTO.driverPlusAideCost
                    }
                    fragment.driverDeliveryDetailBinding!!.tvTotalPrice.text =
                        "Total Amount : $" + fragment.bookDTO.deliveryCost

                } else {
                    // A non-success result shows the server's own message rather than the generic
                    // error text.
                    fragment.utilities!!.dialogOK(
                        fragment.context!!,
                        "",
                        response.body()!!.message.toString(),
                        fragment.context!!.getString(R.string.ok),
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Uses ?. so that a missing context or utilities skips the dialog instead of
                // throwing again from inside the handler.
                fragment.context?.let { context ->
                    fragment.utilities?.dialogOK(
                        context, "",
                        context.resources.getString(R.string.server_error),
                        context.resources.getString(R.string.ok),
                        false
                    )
                }
            }
        }
    }

    /**
     * Called when the request does not yield a response; unlike the catch above, it unwraps
     * utilities and context with !!, so both must still be present.
     */
    override fun onFailure(call: Call<BookDTO?>, t: Throwable) {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        fragment.utilities!!.dialogOK(
            fragment.context!!, "",
            fragment.context!!.resources.getString(R.string.server_error),
            fragment.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
