/*
 * Turns a pricing-settings response from a Retrofit call into a booking's price breakdown, held on
 * a PaymentOption fragment. On a successful HTTP response it first closes the progress dialog. If
 * the body's result is "success", it picks a base price by booking type and a vehicle cost by
 * vehicle type. It then adds the aide, per-mile and per-stair charges and writes the totals, the
 * driver share and the admin commission back into the fragment's fields. A non-success result
 * shows the server's message. A network failure or any thrown exception shows a generic server
 * error dialog.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.util.Log
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.dto.OtherDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is both input and output: bookDTO, distanceInMiles and totalItemPrice are read from
 * it, and every computed price is written back to it.
 */
class PaymentOptionCallSettingsCallback internal constructor(
    private val progressDialog: ProgressDialog,
    private val paymentOption: PaymentOption
) : Callback<OtherDTO> {
    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
        // The isShowing check means dismiss is only called on a dialog that is still on screen.
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
        if (response.isSuccessful) {
            // Any missing field hit by !! throws and is caught here. Fields set before that point
            // keep their new values, and later ones keep their old values, so the server error
            // dialog tells the user the prices are incomplete.
            try {
                if (response.body()!!.result.equals("success", ignoreCase = true)) {

                    Log.e("check_price_1", "vgbhn " + paymentOption.bookDTO.bookingType)
                    Log.e("check_price_2", "vgbhn " + paymentOption.bookDTO.vehicleType)
                    Log.e("check_price_3", "vgbhn " + paymentOption.bookDTO.numberOfStairs)
                    // Matching is exact and case-sensitive, and the branches are tried in order. A
                    // booking type that matches none of them leaves baseprice at whatever value it
                    // already held.
                    if (paymentOption.bookDTO.bookingType!! == "RetailStore") {
                        paymentOption.baseprice = response.body()!!.vehicle!!.retail_store_base_price!!.toDouble()
                    } else if (paymentOption.bookDTO.bookingType!! == "OnlineMarket") {
                        paymentOption.baseprice = response.body()!!.vehicle!!.online_market_base_price!!.toDouble()
                    } else if (paymentOption.bookDTO.bookingType!! == "FurnitureDelivery") {
                        paymentOption.baseprice = response.body()!!.vehicle!!.furniture_delivery_base_price!!.toDouble()
                    } else if (paymentOption.bookDTO.bookingType!! == "MovingHelp") {
                        paymentOption.baseprice = response.body()!!.vehicle!!.moving_help_base_price!!.toDouble()
                        Log.e("check_m_1", "vgbhn " + paymentOption.baseprice)
                        // For MovingHelp the booking's own movingPrice is added on top of the
                        // server base price, e.g. 50.0 + 20.0 gives a baseprice of 70.0.
                        paymentOption.baseprice += paymentOption.bookDTO.movingPrice!!.toDouble()
                        Log.e("check_m_3", "vgbhn " + paymentOption.baseprice)
                    } else if (paymentOption.bookDTO.bookingType!! == "CourierService") {
                        paymentOption.baseprice = response.body()!!.vehicle!!.courier_service_base_price!!.toDouble()
                    }

                    // Vehicle names must match exactly, spaces and case included ("Mini van", not
                    // "Mini Van"). Any other vehicle type leaves vehicleCost unchanged.
                    if (paymentOption.bookDTO.vehicleType!! == "Car") {
                        paymentOption.vehicleCost =
                            response.body()!!.vehicle!!.car!!.toDouble()
                    } else if (paymentOption.bookDTO.vehicleType!! == "Mini van") {
                        paymentOption.vehicleCost =
                            response.body()!!.vehicle!!.mini_van!!.toDouble()
                    } else if (paymentOption.bookDTO.vehicleType!! == "Cargo van") {
                        paymentOption.vehicleCost =
                            response.body()!!.vehicle!!.cargo_van!!.toDouble()
                    } else if (paymentOption.bookDTO.vehicleType!! == "Pickup truck") {
                        paymentOption.vehicleCost =
                            response.body()!!.vehicle!!.pickup_truck!!.toDouble()
                    } else if (paymentOption.bookDTO.vehicleType!! == "Box truck") {
                        paymentOption.vehicleCost =
                            response.body()!!.vehicle!!.box_truck!!.toDouble()
                    }

                    // Any value other than "driverPlusAide" sets driver_aide to 0.0, so an aide
                    // price from an earlier response cannot carry over.
                    if (paymentOption.bookDTO.aideAndDriver.equals("driverPlusAide")
                    ) {
                        paymentOption.driver_aide =
                            response.body()!!.vehicle!!.driver_aside!!.toDouble()
                    } else {
                        paymentOption.driver_aide = 0.0
                    }

                    // The distance charge is distance times the per-mile rate, e.g. 12.5 miles ×
                    // 2.0 = 25.0.
                    paymentOption.distancePrice =
                        paymentOption.distanceInMiles * response.body()!!.vehicle!!
                            .per_mile_charge!!.toDouble()

                    Log.e(
                        "check_price_7",
                        "vgbhn " + paymentOption.distancePrice
                    )

                    Log.e(
                        "check_price_8",
                        "vgbhn " + paymentOption.bookDTO.numberOfStairs!!
                    )

                    // The two stair counts are summed before pricing, e.g. 3 + 2 = 5 stairs. At a
                    // stairs rate of 4.0, that gives a stairsPrice of 20.0.
                    paymentOption.numberOfStairs = paymentOption.bookDTO.numberOfStairs!!.toDouble() +
                            paymentOption.bookDTO.numberOfStairs2!!.toDouble()
                    Log.e(
                        "check_price_5",
                        "vgbhn " + paymentOption.numberOfStairs
                    )

                    paymentOption.stairsPrice = paymentOption.numberOfStairs *
                            response.body()!!.vehicle!!.stairs!!.toDouble()

                    Log.e(
                        "check_price_6",
                        "vgbhn " + paymentOption.stairsPrice
                    )

                    // totalCost leaves out driver_aide, which is only added into finalCost. The
                    // driver share and the commission below are therefore split from totalCost
                    // alone.
                    paymentOption.totalCost = paymentOption.baseprice +
                            paymentOption.distancePrice + paymentOption.vehicleCost +
                            paymentOption.stairsPrice + paymentOption.totalItemPrice
                    Log.e("check_price_0", "vgbhn " + paymentOption.totalCost)
                    paymentOption.finalCost = paymentOption.totalCost + paymentOption.driver_aide
                    Log.e("check_price_0", "vgbhn " + paymentOption.finalCost)

                    // Driver keeps the total minus the admin percentage
                    paymentOption.driverCost =
                        paymentOption.totalCost - paymentOption.totalCost *
                                response.body()!!.vehicle!!.admin_percentage!!.toFloat() / 100

                    Log.e("driv_cost_1", "bnhju " + paymentOption.totalCost)
                    Log.e("driv_cost_2", "bnhju " + paymentOption.driverCost)

                    // The commission is what the percentage cut removed. For example, totalCost
                    // 200 and admin_percentage 15 give a driverCost of 200 − 30 = 170 and a
                    // commission of 30.
                    paymentOption.adminCommission = paymentOption.totalCost -
                            paymentOption.driverCost
                    Log.e("driv_cost_3", "bnhju " + paymentOption.adminCommission)
                    Log.e("driv_cost_4", "bnhju " + paymentOption.driver_aide)
                } else {
                    // If the fragment is detached, requireContext throws. The catch below then
                    // calls showServerError, which returns without a dialog.
                    paymentOption.utilities!!.dialogOK(
                        paymentOption.requireContext(), "", "" + response.body()!!.message.toString(),
                        paymentOption.context!!.getString(R.string.ok), false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showServerError()
            }
        }
    }

    /**
     * Transport or conversion failures only close the dialog and report a server error. None of
     * the fragment's price fields are touched.
     */
    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
        showServerError()
    }

    private fun showServerError() {
        // A detached fragment has no context, so no dialog is shown then.
        val context = paymentOption.context ?: return
        paymentOption.utilities!!.dialogOK(
            context, "",
            context.resources.getString(R.string.server_error),
            context.resources.getString(R.string.ok), false
        )
    }

}
