/*
 * Takes a booking passed in through the intent, charges its final cost with Razorpay Checkout, and
 * once payment succeeds sends the booking to the server. onCreate reads the booking, then initView
 * converts the cost to currency subunits and opens checkout at once. The SDK reports back through
 * onPaymentSuccess or onPaymentError on this activity, and only success leads to callProductBook.
 * That method builds form fields from the same bookDTO plus the session user id and sends them
 * through Retrofit, showing a loader until the reply. A confirmed success dialog or the
 * network-failure dialog returns the user to MainActivity; other outcomes leave the user on this
 * screen.
 */
package com.ellenia.packersmovers.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.RazorpayPaymentBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentRazorpay : AppCompatActivity(), PaymentResultListener {
    private lateinit var binding: RazorpayPaymentBinding
    private var appSession: AppSession? = null
    var utilities: Utilities? = null
    /**
     * Starts as an empty Datum and is replaced only when the extras hold "dto". initView and
     * callProductBook both read it, so the booking must be loaded here before either runs.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()
    /**
     * Final cost rounded to whole rupees; TotalAmount is this value in subunits and is what
     * checkout charges.
     */
    private var amount: Int = 0
    private var TotalAmount: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.razorpay_payment)
        // The !! throws if the activity is started with no extras at all.
        val extras = intent.extras!!
        if (extras.containsKey("dto")) {
            bookDTO = extras.getParcelable("dto")!!
            Log.e("re_ch_0", "kilop " + bookDTO.getJson())
            Log.e("re_ch_1", "kilop " + bookDTO.getFinalCost())
            Log.e("re_ch_2", "kilop " + bookDTO.getAdminCommission())
            Log.e("re_ch_3", "kilop " + bookDTO.getDriverCost())
            Log.e("re_ch_4", "kilop " + bookDTO.getDriverAide())

            Log.e("re_ch_5", "gfgfg " + bookDTO.getPickupaddress()!!)
            Log.e("re_ch_6", "gfgfg " + bookDTO.getDropoffaddress()!!)
            Log.e("re_ch_7", "gfgfg " + bookDTO.getPickupLat()!!)
            Log.e("re_ch_8", "gfgfg " + bookDTO.getPickupLong()!!)
            Log.e("re_ch_9", "gfgfg " + bookDTO.getPurchaserName()!!)
            Log.e("re_ch_10", "gfgfg " + bookDTO.getPurchaserNumber()!!)
            Log.e("re_ch_11", "gfgfg " + bookDTO.getPickupLong()!!)
            Log.e("re_ch_12", "vgbhn " + bookDTO.getBookingType()!!)
            Log.e("re_ch_13", "vgbhn " + bookDTO.getAideAndDriver()!!)
            // The two-decimal string is only logged here; callProductBook applies the same
            // formatting to delivery_cost.
            var bj=String.format("%.2f", bookDTO.getFinalCost()!!.toDouble())
            Log.e("re_ch_14", "vgbhn " + bj)
        }

        // callProductBook dereferences appSession and utilities with !!, so both must be set here
        // before any checkout result can arrive.
        appSession = AppSession(this)
        utilities = Utilities.getInstance(this)
        initView()
    }

    fun initView() {
        // Math.round on a Float rounds half up to an Int, so "249.50" gives 250 and "249.49" gives
        // 249. Checkout therefore charges whole rupees, while the server later receives the
        // unrounded cost with two decimals, for example "249.60".
        amount = (Math.round(bookDTO.getFinalCost()!!.toFloat()))
        Log.e("check_s_3", "kilop " + amount)
        // Converts rupees to subunits, for example 250 becomes 25000.
        TotalAmount = amount * 100
        Log.e("check_s_4", "kilop " + TotalAmount)
        Log.e("check_s_5", "kilop " + bookDTO.getFinalCost())

        RazorPayCheckout(TotalAmount)
    }

    /**
     * Opens the checkout screen for an amount already in subunits. The result is not returned
     * here; it arrives later through onPaymentSuccess or onPaymentError.
     */
    fun RazorPayCheckout(totalAmount: Int) {
        val activity: Activity = this
        val co = Checkout()

        co.setKeyID("YOUR_RAZORPAY_KEY_ID")
        try {
            val options = JSONObject()
            options.put("name", "Razorpay Corp")
            options.put("description", "Demoing Charges")
            options.put("currency", "INR")
            // Razorpay expects an integer count of subunits here, so a 250 rupee charge is passed
            // as 25000.
            options.put("amount", totalAmount) //pass amount in currency subunits

            // The prefill object is attached with no fields, so no customer details are
            // pre-entered.
            val prefill = JSONObject()
            options.put("prefill", prefill)

            // Shows the checkout UI over this activity and returns at once; payment completes
            // asynchronously.
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("pay_check_2", "Exception in onPaymentSuccess" + e.message)
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Called by the SDK after a completed payment. The payment ID appears only in the toast and is
     * not included in the booking request.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        try {
            Toast.makeText(applicationContext, "Payment Successful: $razorpayPaymentID", Toast.LENGTH_SHORT).show()
            callProductBook()
        } catch (e: Exception) {
            Log.e("pay_check_0", "Exception in onPaymentSuccess", e)
        }

    }

    /**
     * The only reaction to a failed or cancelled payment is a toast. No retry is offered and no
     * booking is sent.
     */
    override fun onPaymentError(code: Int, response: String) {
        try {
            Toast.makeText(applicationContext, "Payment failed: $code $response", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e("pay_check_1", "Exception in onPaymentError", e)
        }

    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Sends the paid booking to the booking API and routes the user from the reply. It runs only
     * after a successful payment, so the charge has already gone through by the time any failure
     * below is reported.
     */
    private fun callProductBook() {
        // Declared outside the try so the catch block can dismiss the loader if a later step
        // throws.
        var loader: ProgressDialog? = null
        try {
            // With no network, the method shows an error dialog and returns without sending
            // anything.
            if (!utilities!!.isNetworkAvailable()) {
                utilities!!.dialogOK(this, "", resources.getString(R.string.network_error), getString(R.string.ok), false)
            } else {
                // The default progress dialog is swapped for a custom layout on a transparent
                // background. Making it non-cancelable keeps the user from dismissing it before
                // the reply arrives.
                val dialog = ProgressDialog.show(this@PaymentRazorpay, null, null)
                loader = dialog
                dialog.setContentView(R.layout.progress_loader)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)

                // Each !! here throws if that booking field or the session user is null. Control
                // then jumps to the outer catch before any request is sent.
                Log.e("check_d_04", "vgbhn " + appSession!!.getUser()!!.getData()!!.getUserId())
                Log.e("check_d_05", "vgbhn " + bookDTO.getBookingType()!!)
                Log.e("check_d_06", "vgbhn " + bookDTO.getAideAndDriver()!!)
                Log.e("check_d_07", "vgbhn " + bookDTO.getElevators()!!)
                Log.e("check_d_08", "vgbhn " + bookDTO.getNumberOfStairs()!!)
                Log.e("check_d_09", "vgbhn " + bookDTO.getStaircase()!!)
                Log.e("check_d_010", "vgbhn " + bookDTO.getDropoffLong()!!)
                Log.e("check_d_011", "vgbhn " + bookDTO.getDropoffLat()!!)
                Log.e("check_d_012", "vgbhn " + bookDTO.getDropoffaddress()!!)
                Log.e("check_d_013", "vgbhn " + bookDTO.getPickupLong()!!)
                Log.e("check_d_014", "vgbhn " + bookDTO.getPickupLat()!!)
                Log.e("check_d_015", "vgbhn " + bookDTO.getPickupaddress()!!)
                Log.e("check_d_016", "vgbhn " + bookDTO.getUnitOrApartment()!!)
                Log.e("check_d_017", "vgbhn " + bookDTO.getPurchaserNumber()!!)
                Log.e("check_d_018", "vgbhn " + bookDTO.getPurchaserName()!!)
                Log.e("check_d_019", "vgbhn " + bookDTO.getItemPurchasedBy()!!)
                Log.e("check_d_020", "vgbhn " + bookDTO.getStoreName()!!)
                Log.e("check_d_021", "vgbhn " + bookDTO.getStoreName()!!)
                Log.e("check_d_022", "vgbhn " + bookDTO.getNumberOfStairs2()!!)
                Log.e("check_d_023", "vgbhn " + bookDTO.getElevators2()!!)
                Log.e("check_d_024", "vgbhn " + bookDTO.getStaircase2()!!)
                Log.e("check_d_025", "vgbhn " + bookDTO.getUnitOrApartment2()!!)
                Log.e("check_d_026", "vgbhn " + bookDTO.getSellerNumber()!!)
                Log.e("check_d_027", "vgbhn " + bookDTO.getSellerName()!!)
                Log.e("check_d_029", "vgbhn " + bookDTO.getDeliveryDate()!!)
                Log.e("check_d_031", "vgbhn " + bookDTO.getToTime()!!)
                Log.e("check_d_032", "vgbhn " + bookDTO.getFromTime()!!)
                Log.e("check_d_033", "vgbhn " + bookDTO.getVehicleType()!!)
                Log.e("check_d_034", "vgbhn " + appSession!!.getUser()!!.getData()!!.getUserId())



                // Each key names a form field sent to the booking endpoint, and each value is that
                // field's text as a RequestBody.
                val body = HashMap<String, RequestBody>()
                // The "code" field carries the app token rather than any booking data.
                body["code"] = RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)

                Log.e("check_ex_0", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["user_id"] = RequestBody.create(MediaType.parse("user_id"), "${appSession!!.getUser()!!.getData()!!.getUserId()}")
                Log.e("check_ex_1", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["vehicle_type"] = RequestBody.create(MediaType.parse("vehicle_type"), bookDTO.getVehicleType()!!)
                Log.e("check_ex_2", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["from_time"] = RequestBody.create(MediaType.parse("from_time"), bookDTO.getFromTime()!!)
                Log.e("check_ex_3", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["to_time"] = RequestBody.create(MediaType.parse("to_time"), bookDTO.getToTime()!!)
                Log.e("check_ex_4", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["date"] = RequestBody.create(MediaType.parse("date"), bookDTO.getDeliveryDate()!!)
                Log.e("check_ex_5", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                // booking_time reuses the from-time value instead of a separate field.
                body["booking_time"] = RequestBody.create(MediaType.parse("booking_time"),bookDTO.getFromTime()!! )
                Log.e("check_ex_6", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")

                body["seller_name"] = RequestBody.create(MediaType.parse("seller_name"), bookDTO.getSellerName()!!)
                Log.e("check_ex_7", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["seller_number"] = RequestBody.create(MediaType.parse("seller_number"), bookDTO.getSellerNumber()!!)
                Log.e("check_ex_8", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["unit_or_apartment2"] = RequestBody.create(MediaType.parse("unit_or_apartment2"), bookDTO.getUnitOrApartment2()!!)
                Log.e("check_ex_9", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["staircase2"] = RequestBody.create(MediaType.parse("staircase2"), bookDTO.getStaircase2()!!)
                Log.e("check_ex_10", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["elevator2"] = RequestBody.create(MediaType.parse("elevator2"), bookDTO.getElevators2()!!)
                Log.e("check_ex_11", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["number_of_stairs2"] = RequestBody.create(MediaType.parse("number_of_stairs2"), bookDTO.getNumberOfStairs2()!!)
                Log.e("check_ex_12", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")

                body["store_name"] = RequestBody.create(MediaType.parse("store_name"), bookDTO.getStoreName()!!)
                Log.e("check_ex_13", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["item_purchase_by"] = RequestBody.create(MediaType.parse("item_purchase_by"), bookDTO.getItemPurchasedBy()!!)
                Log.e("check_ex_14", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["purchaser_name"] = RequestBody.create(MediaType.parse("purchaser_name"), bookDTO.getPurchaserName()!!)
                Log.e("check_ex_15", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["purchaser_number"] = RequestBody.create(MediaType.parse("purchaser_number"), bookDTO.getPurchaserNumber()!!)
                Log.e("check_ex_16", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")

                body["unit_or_apartment"] = RequestBody.create(MediaType.parse("unit_or_apartment"), bookDTO.getUnitOrApartment()!!)
                Log.e("check_ex_17", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["pickupaddress"] = RequestBody.create(MediaType.parse("pickupaddress"), bookDTO.getPickupaddress()!!)
                Log.e("check_ex_18", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["pickup_lat"] = RequestBody.create(MediaType.parse("pickup_lat"), bookDTO.getPickupLat()!!)
                Log.e("check_ex_19", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["pickup_long"] = RequestBody.create(MediaType.parse("pickup_long"), bookDTO.getPickupLong()!!)
                Log.e("check_ex_20", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["dropoffaddress"] = RequestBody.create(MediaType.parse("dropoffaddress"), bookDTO.getDropoffaddress()!!)
                Log.e("check_ex_21", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["dropoff_lat"] = RequestBody.create(MediaType.parse("dropoff_lat"), bookDTO.getDropoffLat()!!)
                Log.e("check_ex_22", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["dropoff_long"] = RequestBody.create(MediaType.parse("dropoff_long"), bookDTO.getDropoffLong()!!)
                Log.e("check_ex_23", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["staircase"] = RequestBody.create(MediaType.parse("staircase"), bookDTO.getStaircase()!!)
                Log.e("check_ex_24", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["number_of_stairs"] = RequestBody.create(MediaType.parse("number_of_stairs"), bookDTO.getNumberOfStairs()!!)
                Log.e("check_ex_25", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["elevators"] = RequestBody.create(MediaType.parse("elevators"), bookDTO.getElevators()!!)
                Log.e("check_ex_26", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["aide_and_driver"] = RequestBody.create(MediaType.parse("aide_and_driver"), bookDTO.getAideAndDriver()!!)
                Log.e("check_ex_27", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["booking_type"] = RequestBody.create(MediaType.parse("booking_type"), bookDTO.getBookingType()!!)
                Log.e("check_ex_28", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                // String templating turns a null getJson() into the text "null" instead of
                // throwing.
                body["packageInfo"] = RequestBody.create(MediaType.parse("packageInfo"),"${bookDTO.getJson()}" )
                Log.e("check_ex_29", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                // Costs are formatted with two decimals, so a final cost of 249.6 is sent as
                // "249.60".
                body["delivery_cost"] = RequestBody.create(MediaType.parse("delivery_cost"), String.format("%.2f", bookDTO.getFinalCost()!!.toDouble()))
                Log.e("check_ex_30", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["admin_cost"] = RequestBody.create(MediaType.parse("admin_cost"), String.format("%.2f", bookDTO.getAdminCommission()!!.toDouble()))
                Log.e("check_ex_31", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["driver_cost"] = RequestBody.create(MediaType.parse("driver_cost"), String.format("%.2f", bookDTO.getDriverCost()!!.toDouble()))
                Log.e("check_ex_32", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                // Unlike the other costs, this value is sent without formatting, and a null
                // becomes the text "null".
                body["driver_plus_aide_cost"] = RequestBody.create(MediaType.parse("driver_plus_aide_cost"), "${bookDTO.getDriverAide()}")
                Log.e("check_ex_33", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["stripe_amount"] = RequestBody.create(MediaType.parse("stripe_amount"), "")
                Log.e("check_ex_34", "vgbhn ${appSession!!.getUser()!!.getData()!!.getUserId()}")
                body["stripe_token"] = RequestBody.create(MediaType.parse("stripe_token"), "")

                Log.e("check_d_035", "vgbhn $body")

                // enqueue sends the request in the background and returns immediately. The outer
                // try therefore covers only building and queuing the request, not the callbacks
                // below.
                val call = APIClient.getClient().callBookingApi(body)
                call.enqueue(object : Callback<OtherDTO> {
                    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                        // The loader is dismissed first so the result dialogs are not hidden
                        // behind it.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        if (response.isSuccessful) {
                            try {
                                // The result is compared without regard to case. A null body
                                // throws here, and the inner catch only prints the trace, so no
                                // dialog appears.
                                if (response.body()!!.getResult().equals("success", ignoreCase = true)) {
                                    // The app moves to MainActivity only when the user confirms
                                    // with onYes; onNo leaves the user on this screen.
                                    utilities!!.dialogOKre(this@PaymentRazorpay, "", "${response.body()!!.getMessage()}", getString(R.string.ok), object : OnDialogConfirmListener {
                                        override fun onYes() {
                                            startActivity(Intent(this@PaymentRazorpay, MainActivity::class.java))
                                            finish()
                                        }

                                        override fun onNo() {
                                        }
                                    })

                                } else {
                                    // Any other result shows the server's message and keeps the
                                    // user on this screen, with the payment already taken.
                                    utilities!!.dialogOK(this@PaymentRazorpay, "", "${response.body()!!.getMessage()}", getString(R.string.ok), false)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            // A non-2xx HTTP reply shows only the status code.
                            utilities!!.dialogOK(this@PaymentRazorpay, "", "Booking could not be completed: ${response.code()}", getString(R.string.ok), false)
                        }
                    }

                    // A transport failure shows the network error but then navigates exactly as a
                    // successful booking does.
                    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        utilities!!.dialogOKre(this@PaymentRazorpay, "", resources.getString(R.string.network_error), getString(R.string.ok), object : OnDialogConfirmListener {
                            override fun onYes() {
                                startActivity(Intent(this@PaymentRazorpay, MainActivity::class.java))
                                finish()
                            }

                            override fun onNo() {
                            }
                        })

                    }
                })
            }
        } catch (e: Exception) {
            // Reached when building or queuing the request throws, for example through a null !!
            // above. The loader is dismissed only if it was already shown.
            e.printStackTrace()
            loader?.dismiss()
            utilities!!.dialogOK(this, "", "Booking could not be completed: " + e.message, getString(R.string.ok), false)
        }
    }
}
