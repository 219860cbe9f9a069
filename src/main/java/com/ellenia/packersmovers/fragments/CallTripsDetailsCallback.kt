/*
 * Fills a CourierDetails screen with one delivery's data from a Retrofit BookDTO response. Both
 * callbacks first close the progress dialog. A 2xx body whose result is "success" is stored on the
 * fragment as bookDTO and packageList, then written into the binding: addresses, contacts,
 * status-driven visibility, checkboxes, the package list, the quantity total and prices. Any other
 * result shows the server's message, while a transport failure or any exception shows
 * server_error. Every step reads the fragment's binding, context, utilities and appSession, so
 * these must be set when the response arrives.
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

import retrofit2.Call
import retrofit2.Callback

/**
 * Holds the dialog to close and the fragment whose state and views it writes to.
 */
class CallTripsDetailsCallback (private val progressDialog: ProgressDialog, private val courierDetails: CourierDetails) : Callback<BookDTO?> {
    override fun onResponse(call: Call<BookDTO?>, response: retrofit2.Response<BookDTO?>) {
        // Runs before any branch, so the dialog closes even when the body is empty or the result
        // is not success.
        if (progressDialog.isShowing) progressDialog.dismiss()
        // A non-2xx response only closes the dialog and shows no message.
        if (response.isSuccessful) {
            try {
                // The match ignores case, so "SUCCESS" also passes; a null body throws here and
                // goes to the catch below.
                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                    // Every later line reads from courierDetails.bookDTO rather than the response,
                    // so this assignment must come first.
                    courierDetails.bookDTO = response.body()!!.deliverydata!!
                    courierDetails.packageList = response.body()!!.deliverydata!!.packageList
                    courierDetails.driverDeliveryDetailBinding!!.tvPick.text =
                        courierDetails.bookDTO.pickupaddress
                    courierDetails.driverDeliveryDetailBinding!!.tvDrop.text =
                        courierDetails.bookDTO.dropoffaddress
                    courierDetails.driverDeliveryDetailBinding!!.etName.setText(
                        courierDetails.bookDTO.sellerName)
                    courierDetails.driverDeliveryDetailBinding!!.etNumber.setText(
                        courierDetails.bookDTO.sellerNumber)
                    courierDetails.driverDeliveryDetailBinding!!.etName2.setText(
                        courierDetails.bookDTO.purchaserName)
                    courierDetails.driverDeliveryDetailBinding!!.etNumber2.setText(
                        courierDetails.bookDTO.purchaserNumber)
                    courierDetails.driverDeliveryDetailBinding!!.etUnitApartment.setText(
                        courierDetails.bookDTO.unitOrApartment)
                    courierDetails.driverDeliveryDetailBinding!!.etNumberStairs.setText(
                        courierDetails.bookDTO.numberOfStairs)
                    courierDetails.driverDeliveryDetailBinding!!.etUnitApartment2.setText(
                        courierDetails.bookDTO.unitOrApartment2)
                    courierDetails.driverDeliveryDetailBinding!!.etNumberStairs2.setText(
                        courierDetails.bookDTO.numberOfStairs2)
                    Log.e("check_cost_0","vgbhn ${courierDetails.bookDTO.deliveryCost}")


                    // Loads userImage into ivProfile with the fragment's requestOptions1 as
                    // defaults; context must be non-null here.
                    Glide.with(courierDetails.context!!).setDefaultRequestOptions(courierDetails.requestOptions1)
                        .load(courierDetails.bookDTO.userImage)
                        .into(courierDetails.driverDeliveryDetailBinding!!.ivProfile)
                    courierDetails.driverDeliveryDetailBinding!!.tvUserName.text =
                        courierDetails.bookDTO.userName
                    // Both status checks are exact and case-sensitive: "Inprogress" hides the
                    // profile row and "Completed" hides chat; any other status leaves both as the
                    // layout set them.
                    if (courierDetails.bookDTO.deliveryStatus.equals("Inprogress", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.linearProfile.visibility =
                            View.GONE
                    }
                    if (courierDetails.bookDTO.deliveryStatus.equals("Completed", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.llChat.visibility =
                            View.GONE
                    }

                    // Only "1" checks cbByMe; any other value, including null, checks cbSomeone,
                    // and neither branch unchecks the other box.
                    if (courierDetails.bookDTO.itemPurchasedBy.equals("1", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.cbByMe.isChecked = true

                    } else {
                        courierDetails.driverDeliveryDetailBinding!!.cbSomeone.isChecked = true

                    }

                    // This flag and the three after it use "1" for checked, and each is set both
                    // ways so the box always shows the loaded value.
                    if (courierDetails.bookDTO.staircase.equals("1", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.cbStaircase.isChecked = true

                    } else {
                        courierDetails.driverDeliveryDetailBinding!!.cbStaircase.isChecked =
                            false


                    }

                    if (courierDetails.bookDTO.elevators.equals("1", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.cbElevators.isChecked = true

                    } else {
                        courierDetails.driverDeliveryDetailBinding!!.cbElevators.isChecked =
                            false


                    }

                    if (courierDetails.bookDTO.staircase2.equals("1", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.cbStaircase2.isChecked = true

                    } else {
                        courierDetails.driverDeliveryDetailBinding!!.cbStaircase2.isChecked = false


                    }

                    if (courierDetails.bookDTO.elevators2.equals("1", ignoreCase = false)) {
                        courierDetails.driverDeliveryDetailBinding!!.cbElevators2.isChecked = true

                    } else {
                        courierDetails.driverDeliveryDetailBinding!!.cbElevators2.isChecked =
                            false


                    }

                    // A null packageList throws here; an empty one hides the item total, and a
                    // non-empty one gets a new PackageAdapter on each load.
                    if (courierDetails.packageList!!.size>0){
                        courierDetails.packageAdapter= PackageAdapter(
                            courierDetails.requireContext(),
                            courierDetails.packageList
                        )
                        courierDetails.driverDeliveryDetailBinding!!.rvPackage.adapter=courierDetails.packageAdapter
                        courierDetails.packageAdapter!!.notifyDataSetChanged()
                    }else{
                        courierDetails.driverDeliveryDetailBinding!!.llTotalItem.visibility=View.GONE
                    }
                    // The total starts again from 0 each time the details load. Each element must
                    // be a Subcategory whose quantity parses as an Int, or the exception stops the
                    // rest of the update.
                    courierDetails.quantity_count = 0
                    for(i in (courierDetails.packageList!!).indices){
                        Log.e("list_si_2","vbghy ${Global.packageList!!.size}")
                        // For example, quantities "2" and "3" give a quantity_count of 5, shown as
                        // "5".
                        courierDetails.quantity_count += (courierDetails.packageList!![i] as BookDTO.Datum.Subcategory).quantity!!.toInt()
                    }
                    courierDetails.driverDeliveryDetailBinding!!.totalQuantity.text=courierDetails.quantity_count.toString()

                    // Only HELP_AIDE users get the driver and aide split, e.g. driverCost 40 shows
                    // "Driver Amount : $40"; other user types keep the layout's visibility.
                    if (courierDetails.appSession!!.userType == AppConstants.HELP_AIDE) {
                        courierDetails.driverDeliveryDetailBinding!!.tvDriverPrice.visibility =
                            View.VISIBLE
                        courierDetails.driverDeliveryDetailBinding!!.tvAidePrice.visibility =
                            View.VISIBLE
                        courierDetails.driverDeliveryDetailBinding!!.tvDriverPrice.text =
                            "Driver Amount : $" + courierDetails.bookDTO.driverCost
                        courierDetails.driverDeliveryDetailBinding!!.tvAidePrice.text =
                            "Aide Amount : $" + courierDetails.bookDTO.driverPlusAideCost

                    }
                    // The total is written for every user type.
                    courierDetails.driverDeliveryDetailBinding!!.tvTotalPrice.text =
                        "Total Amount : $" + courierDetails.bookDTO.deliveryCost

                } else courierDetails.utilities!!.dialogOK(
                    courierDetails.context!!,
                    "",
                    response.body()!!.message.toString(),
                    courierDetails.context!!.getString(R.string.ok),
                    false
                )
            } catch (e: Exception) {
                // Any exception above, such as a null body or missing deliverydata, stops the
                // update where it happened, is printed and shows the generic server_error text.
                e.printStackTrace()
                // The context is read once and checked, and utilities is called with ?., so a
                // detached fragment gets no dialog instead of a second exception.
                val context = courierDetails.context
                if (context != null) courierDetails.utilities?.dialogOK(
                    context,
                    "",
                    context.resources.getString(R.string.server_error),
                    context.resources.getString(R.string.ok),
                    false
                )
            }
        }

    }

    /**
     * Covers network and conversion failures; the !! calls throw if the fragment has lost its
     * context by then.
     */
    override fun onFailure(call: Call<BookDTO?>, t: Throwable) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        courierDetails.utilities!!.dialogOK(
            courierDetails.context!!,
            "",
            courierDetails.context!!.resources.getString(R.string.server_error),
            courierDetails.context!!.resources.getString(R.string.ok),
            false
        )
    }
}
