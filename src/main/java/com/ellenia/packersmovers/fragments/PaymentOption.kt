/*
 * Runs the payment step of a booking: it prices the order from the booking and its package list,
 * lets the user choose card, wallet or cash, and then sends the booking to the server. The booking
 * arrives as a parcelable argument, and setup then reads its coordinates and the shared package
 * list. A card choice first fetches the payment settings and then routes to Stripe, Flutterwave or
 * a separate Razorpay activity. Stripe succeeds with a card token and Flutterwave with an activity
 * result, and both end in the same booking request. Wallet and cash skip the gateways and book at
 * once with an empty token.
 */
package com.ellenia.packersmovers.fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.PaymentRazorpay
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.PaymentOptionBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.Utilities
import com.flutterwave.raveandroid.RaveConstants
import com.flutterwave.raveandroid.RavePayActivity
import com.flutterwave.raveandroid.RavePayManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Token
import com.stripe.android.view.CardInputWidget

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Fragment that also handles its own row and button clicks, so every view registered in initView
 * reports to onClick.
 */
class PaymentOption : BaseFragment(), View.OnClickListener {

    private lateinit var paymentsBinding: PaymentOptionBinding
    lateinit var utilities: Utilities
    private lateinit var appSession: AppSession
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Starts as an empty Datum and is replaced in onCreate when a "dto" argument is present; the
     * rest of the class reads its fields with !! and so expects them to be filled.
     */
    var bookDTO: BookDTO.Datum = BookDTO.Datum()
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Holds one of "stripe", "cod" or "wallet", which onClick sets and which is sent as
     * payment_type. The default matches the card row, so Pay goes to the gateway flow unless
     * another row is tapped.
     */
    var paymentOption:String="stripe"
    var vehicleCost:Double = 0.0
    var driverCost:Double = 0.0
    /**
     * Amount charged by every gateway and sent as delivery_cost and stripe_amount; no statement in
     * this class assigns it, so it stays 0.0 unless it is set from outside.
     */
    var finalCost:Double = 0.0
    var baseprice:Double = 0.0
    var adminCommission:Double = 0.0
    var driver_aide:Double = 0.0
    private var discount:Double = 0.0
    var promoCode:String=""
    var stairsPrice:Double = 0.0
    var totalCost:Double = 0.0
    private var bookDTOList: ArrayList<BookDTO.Datum>?=null
    var numberOfStairs:Double = 0.0
    private lateinit var stripe: Stripe
    var distanceInMiles = 0.0
    var distancePrice:Double = 0.0
    var totalAmount:Int? = null
    private var json:String=""
    /**
     * Running totals filled by initView; each package entry adds its price once, not price times
     * quantity.
     */
    var totalItemPrice:Int = 0
    private var quantity_count:Int=0

    /**
     * The bottom sheet and card widget are kept in fields because saveCard and its Stripe callback
     * run after openPaymentPopup has returned and still need them.
     */
    private var cardInput: CardInputWidget? = null
    private var dialog: BottomSheetDialog? = null
    private var paymentIntentClientSecret: String? = null

    var isStripe: String = ""
    var isPaystack: String = ""
    var isRazorpay: String = ""
    var isFlutterwave: String = ""


    /**
     * Built in makePayment from the user's email before each Flutterwave charge; null until then.
     */
    var txRef: String?=null
    /**
     * Fixed narration, country and currency used for every Flutterwave charge.
     */
    var narration: String = "payment for food"
    var country: String = "NG"
    var currency: String = "NGN"
    val publicKey = "YOUR_FLUTTERWAVE_PUBLIC_KEY"
    val encryptionKey = "YOUR_FLUTTERWAVE_ENCRYPTION_KEY"

    /**
     * Copies the booking out of the arguments before any view exists, so initView can read its
     * coordinates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("dto")) {
                // getParcelable returns null if the key holds no parcelable, and the !! then
                // throws, so callers must put a real Datum under "dto".
                bookDTO= requireArguments().getParcelable("dto")!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        paymentsBinding = DataBindingUtil.inflate(inflater, R.layout.payment_option, container, false)
        return paymentsBinding.root
    }

    /**
     * Order matters here: appSession and utilities must be set before initView and
     * callSettingsApi, which use them, and the settings request starts as soon as the view is
     * ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
        callSettingsApi()
    }

    /**
     * Registers the clicks, works out the trip distance and sums the package items; it reads
     * bookDTO and Global.packageList with !!, so a booking without coordinates or a null package
     * list throws here.
     */
    private fun initView() {
        paymentsBinding.llCardPayment.setOnClickListener(this)
        paymentsBinding.llWallet.setOnClickListener(this)
        paymentsBinding.llCod.setOnClickListener(this)
        paymentsBinding.btnPay.setOnClickListener(this)

        val locationA = Location("")
        locationA.latitude = bookDTO.pickupLat!!.toDouble()
        locationA.longitude = bookDTO.pickupLong!!.toDouble()

        val locationB = Location("")
        locationB.latitude = bookDTO.dropoffLat!!.toDouble()
        locationB.longitude = bookDTO.dropoffLong!!.toDouble()

        // distanceTo gives metres as a Float, so dividing by 1000 gives kilometres; for example
        // 16090 m becomes 16.09 km.
        var distance = locationA.distanceTo(locationB)
        distance /= 1000


        Log.e("c_dis_0", "wsedr " + distance)
        // Continuing the example, 16.09 km / 1.609 gives 10.0 miles.
        distanceInMiles = convertIntoMiles(distance.toDouble())

        Log.e("c_dis_1", "wsedr " + distanceInMiles)

        // The whole package list is serialized once here and reused as packageInfo in the booking
        // request and as bookDTO.json for the Razorpay activity.
        json = Gson().toJson(Global.packageList)
        Log.e("check_dto_2", "tgyhb " + bookDTO.pickupLat)
        Log.e("check_dto_3", "wsedr " + bookDTO.pickupLong)
        Log.e("check_dto_4", "mkljh " + bookDTO.pickupaddress)

        // Each of the five named booking types runs the same summing loop; any other type leaves
        // totalItemPrice and quantity_count at 0. With two entries priced 10 and 25 and quantities
        // 2 and 1, the totals become 35 and 3.
        if (bookDTO.bookingType!! == "RetailStore") {
            for (i in Global.packageList!!.indices) {
                Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                totalItemPrice += Global.packageList!![i].price!!.toInt()
                quantity_count += Global.packageList!![i].quantity!!.toInt()
                Log.e("c_price_0", "vbghy " + totalItemPrice)
                Log.e("c_qty_0", "vbghy " + quantity_count)
            }
        }
        else if (bookDTO.bookingType!! == "OnlineMarket") {
            for (i in Global.packageList!!.indices) {
                Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                totalItemPrice += Global.packageList!![i].price!!.toInt()
                quantity_count += Global.packageList!![i].quantity!!.toInt()
                Log.e("c_price_1", "vbghy " + totalItemPrice)
                Log.e("c_qty_0", "vbghy " + quantity_count)
            }
        }
        else if (bookDTO.bookingType!! == "FurnitureDelivery") {
            for (i in Global.packageList!!.indices) {
                Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                totalItemPrice += Global.packageList!![i].price!!.toInt()
                quantity_count += Global.packageList!![i].quantity!!.toInt()
                Log.e("c_price_1", "vbghy " + totalItemPrice)
                Log.e("c_qty_0", "vbghy " + quantity_count)
            }
        }
        else if (bookDTO.bookingType!! == "MovingHelp") {
            for (i in Global.packageList!!.indices) {
                Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                totalItemPrice += Global.packageList!![i].price!!.toInt()
                quantity_count += Global.packageList!![i].quantity!!.toInt()
                Log.e("c_price_2", "vbghy " + totalItemPrice)
                Log.e("c_qty_0", "vbghy " + quantity_count)
            }
        }
        else if (bookDTO.bookingType!! == "CourierService") {
            for (i in Global.packageList!!.indices) {
                Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
                totalItemPrice += Global.packageList!![i].price!!.toInt()
                quantity_count += Global.packageList!![i].quantity!!.toInt()
                Log.e("c_price_1", "vbghy " + totalItemPrice)
                Log.e("c_qty_0", "vbghy " + quantity_count)
            }
        }
    }


    private fun initToolBar() {
        // Casts both the context and the activity to MainActivity, so this fragment must be hosted
        // there or it throws ClassCastException.
        val actionBar = (context as MainActivity).supportActionBar
        actionBar!!.show()
        (activity as MainActivity).createBackButton(resources.getString(R.string.payment_method))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    /**
     * The three row branches select one payment method: each highlights its own row, clears the
     * other two and sets the matching radio button, so the rows and radios stay in step with
     * paymentOption.
     */
    override fun onClick(view: View) {
        when (view.id) {

            // Only the "stripe" choice goes through the gateway flow; "cod" and "wallet" book
            // right away with an empty token.
            R.id.btn_pay -> {
                if (paymentOption == "stripe") {
                    callPaymentType()
                } else {
                    callProductBook("")
                }
            }

            R.id.ll_card_payment -> {
                paymentOption = "stripe"
                paymentsBinding.llCardPayment.setBackgroundResource(R.drawable.blue_details_border)
                paymentsBinding.llWallet.setBackgroundResource(R.drawable.gra_border)
                paymentsBinding.llCod.setBackgroundResource(R.drawable.gra_border)
                paymentsBinding.rbCardPayment.isChecked = true
                paymentsBinding.rbWallet.isChecked = false
                paymentsBinding.rbCod.isChecked = false
            }

            R.id.ll_cod -> {
                paymentOption = "cod"
                paymentsBinding.llCardPayment.setBackgroundResource(R.drawable.gra_border)
                paymentsBinding.llWallet.setBackgroundResource(R.drawable.gra_border)
                paymentsBinding.llCod.setBackgroundResource(R.drawable.blue_details_border)
                paymentsBinding.rbCardPayment.isChecked = false
                paymentsBinding.rbWallet.isChecked = false
                paymentsBinding.rbCod.isChecked = true
            }

            R.id.ll_wallet -> {
                paymentOption = "wallet"
                paymentsBinding.llCardPayment.setBackgroundResource(R.drawable.gra_border)
                paymentsBinding.llWallet.setBackgroundResource(R.drawable.blue_details_border)
                paymentsBinding.llCod.setBackgroundResource(R.drawable.gra_border)
                paymentsBinding.rbCardPayment.isChecked = false
                paymentsBinding.rbWallet.isChecked = true
                paymentsBinding.rbCod.isChecked = false
            }
        }
    }

    
  /**
   * Asks the server for the payment settings before the gateway choice is shown; with no network
   * it only shows an error dialog and nothing else happens.
   */
  fun callPaymentType() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(
                requireContext(),
                "",
                resources.getString(R.string.network_error),
                Utilities.context!!.getString(R.string.ok),
                false
            )
        } else {
            // A non-cancelable loader blocks the screen while the request runs.
            val pd: ProgressDialog? = ProgressDialog.show(context, null, null)
            pd!!.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            val map: java.util.HashMap<String, String> = java.util.HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN

            // The loader and this fragment are passed to the callback, which is then the only
            // holder of the loader once this method returns.
            val call = APIClient.client.callPaymentSetting(map)
            call.enqueue(PaymentTypeCallback(pd, this@PaymentOption))
        }
    }


    /**
     * Builds a multipart field map from the booking, the computed costs and the payment method,
     * and posts it as the booking. The token is the Stripe card token on the Stripe path and an
     * empty string for Flutterwave, cash and wallet.
     */
    private fun callProductBook(token: String) {
        var pd: ProgressDialog? = null
        // Every bookDTO field is read with !!, so any missing field throws a NullPointerException
        // inside this try.
        try {
            if (!utilities.isNetworkAvailable) {
                utilities.dialogOK(
                    requireContext(),
                    "",
                    resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
            } else {
                // The loader is assigned to pd before any field is read, so the catch below can
                // still dismiss it when building the map fails.
                pd = ProgressDialog.show(context, null, null)
                pd!!.setContentView(R.layout.progress_loader)
                pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pd.setCancelable(false)
                val params: java.util.HashMap<String, RequestBody> = java.util.HashMap()
                params["code"] = RequestBody.create(
                    (MediaType.parse(AppConstants.PN_APP_TOKEN)), AppConstants.APP_TOKEN
                )
                params["user_id"] = RequestBody.create(
                    (MediaType.parse("user_id")), appSession.user!!.data!!.userId.toString()
                )

                params["vehicle_type"] = RequestBody.create(
                    (MediaType.parse("vehicle_type")), bookDTO.vehicleType!!
                )
                params["from_time"] = RequestBody.create(
                    (MediaType.parse("from_time")),bookDTO.fromTime!!)
                params["to_time"] = RequestBody.create(
                    (MediaType.parse("to_time")),bookDTO.toTime!!)
                params["date"] = RequestBody.create(
                    (MediaType.parse("date")), bookDTO.deliveryDate!!
                )
                params["booking_time"] = RequestBody.create(
                    (MediaType.parse("booking_time")), bookDTO.fromTime!!
                )

                params["seller_name"] = RequestBody.create(
                    (MediaType.parse("seller_name")), bookDTO.sellerName!!
                )
                params["seller_number"] = RequestBody.create(
                    (MediaType.parse("seller_number")), bookDTO.sellerNumber!!
                )
                params["unit_or_apartment2"] = RequestBody.create(
                    (MediaType.parse("unit_or_apartment2")), bookDTO.unitOrApartment2!!
                )
                params["staircase2"] = RequestBody.create(
                    (MediaType.parse("staircase2")),bookDTO.staircase2!!)
                params["elevator2"] = RequestBody.create(
                    (MediaType.parse("elevator2")),bookDTO.elevators2!!)
                params["number_of_stairs2"] = RequestBody.create(
                    (MediaType.parse("number_of_stairs2")), bookDTO.numberOfStairs2!!
                )

                params["store_name"] = RequestBody.create(
                    (MediaType.parse("store_name")), bookDTO.storeName!!
                )
                params["item_purchase_by"] = RequestBody.create(
                    (MediaType.parse("item_purchase_by")), bookDTO.itemPurchasedBy!!
                )
                params["purchaser_name"] = RequestBody.create(
                    (MediaType.parse("purchaser_name")), bookDTO.purchaserName!!
                )
                params["purchaser_number"] = RequestBody.create(
                    (MediaType.parse("purchaser_number")), bookDTO.purchaserNumber!!
                )
                params["unit_or_apartment"] = RequestBody.create(
                    (MediaType.parse("unit_or_apartment")), bookDTO.unitOrApartment!!
                )
                params["pickupaddress"] = RequestBody.create(
                    (MediaType.parse("pickupaddress")),bookDTO.pickupaddress!!)
                params["pickup_lat"] = RequestBody.create(
                    (MediaType.parse("pickup_lat")),bookDTO.pickupLat!!)
                params["pickup_long"] = RequestBody.create(
                    (MediaType.parse("pickup_long")),bookDTO.pickupLong!!)

                params["dropoffaddress"] = RequestBody.create(
                    (MediaType.parse("dropoffaddress")),bookDTO.dropoffaddress!!)
                params["dropoff_lat"] = RequestBody.create(
                    (MediaType.parse("dropoff_lat")), bookDTO.dropoffLat!!)
                params["dropoff_long"] = RequestBody.create(
                    (MediaType.parse("dropoff_long")), bookDTO.dropoffLong!!)

                params["staircase"] = RequestBody.create(
                    (MediaType.parse("staircase")), bookDTO.staircase!!)
                params["number_of_stairs"] = RequestBody.create(
                    (MediaType.parse("number_of_stairs")), bookDTO.numberOfStairs!!
                )
                params["elevators"] = RequestBody.create(
                    (MediaType.parse("elevators")), bookDTO.elevators!!)
                params["aide_and_driver"] = RequestBody.create(
                    (MediaType.parse("aide_and_driver")), bookDTO.aideAndDriver!!)
                params["booking_type"] = RequestBody.create(
                    (MediaType.parse("booking_type")), bookDTO.bookingType!!
                )
                // The package JSON built in initView goes as one field, not as one field per item.
                params["packageInfo"] = RequestBody.create(
                    (MediaType.parse("packageInfo")), json
                )



                // The costs are sent as text with two decimals, for example 12.345 becomes "12.35"
                // for delivery_cost, while driver_plus_aide_cost is sent with Double's plain
                // toString.
                params["delivery_cost"] = RequestBody.create(
                    (MediaType.parse("delivery_cost")), String.format("%.2f", finalCost)
                )
                params["admin_cost"] = RequestBody.create(
                    (MediaType.parse("admin_cost")), String.format("%.2f", adminCommission)
                )
                params["driver_cost"] = RequestBody.create(
                    (MediaType.parse("driver_cost")), String.format("%.2f", driverCost)
                )
                params["driver_plus_aide_cost"] = RequestBody.create(
                    (MediaType.parse("driver_plus_aide_cost")), "" + driver_aide
                )
                params["payment_type"] = RequestBody.create(
                    (MediaType.parse("payment_type")), "" + paymentOption
                )
                // The amount is sent in hundredths: 12.345 * 100 = 1234.5, which Math.round turns
                // into 1235.
                params["stripe_amount"] = RequestBody.create(
                    (MediaType.parse("stripe_amount")), "" + Math.round(finalCost * 100).toInt()
                )

                // The token goes as text, so cash, wallet and Flutterwave bookings send an empty
                // stripe_token.
                params["stripe_token"] = RequestBody.create(
                    (MediaType.parse("stripe_token")), "" + token
                )

                Log.e("check_d_035", "vgbhn " +params)

                // The loader and fragment are passed to the booking callback, which handles the
                // server's reply.
                val call = APIClient.client.callBookingApi(params)
                call.enqueue(ProductBookCallback(pd, this@PaymentOption))
            }
        } catch (e: Exception) {
            // Any exception thrown while building the request ends here; the loader is dismissed
            // so the screen is not left blocked, and no request is sent.
            e.printStackTrace()
            pd?.dismiss()
        }
    }

    /**
     * Starts at view creation with the app token and the current user's id; the user id comes from
     * the session with !!, so a signed-out session throws here.
     */
    private fun callSettingsApi() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(
                requireContext(),
                "",
                resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val pd: ProgressDialog? = ProgressDialog.show(context, null, null)
            pd!!.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            val params: java.util.HashMap<String, String> = java.util.HashMap()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params[AppConstants.PN_USER_ID] = appSession.user!!.data!!.userId.toString()
            val call = APIClient.client.callSettingsApi(params)
            call.enqueue(PaymentOptionCallSettingsCallback(pd, this@PaymentOption))
        }
    }

    /**
     * Shows a modal chooser with one card per gateway; a flag of "1" shows a card and any other
     * value hides it. Because the dialog cannot be cancelled by touch or back, it closes through
     * the close icon or a gateway choice.
     */
    fun selectPaymentDialog(is_stripe: String, is_paystack: String, is_razorpay: String, is_flutterwave: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.select_payment)
        val window: Window? = dialog.window
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The panel window type and full-width layout make the dialog span the screen width while
        // its height follows its content.
        window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivClose: ImageView = dialog.findViewById<View>(R.id.iv_close) as ImageView
        val cvStripe: CardView = dialog.findViewById<View>(R.id.cv_stripe) as CardView
        val cvPaystack: CardView = dialog.findViewById<View>(R.id.cv_paystack) as CardView
        val cvFlutterwave: CardView = dialog.findViewById<View>(R.id.cv_flutterwave) as CardView
        val cvRazorpay: CardView = dialog.findViewById<View>(R.id.cv_razorpay) as CardView

        // Only the gateways that the settings turn on ("1") are offered.
        cvStripe.visibility = if (is_stripe == "1") View.VISIBLE else View.GONE
        cvRazorpay.visibility = if (is_razorpay == "1") View.VISIBLE else View.GONE
        cvFlutterwave.visibility = if (is_flutterwave == "1") View.VISIBLE else View.GONE

        // Stripe opens the card-entry sheet and closes the chooser.
        cvStripe.setOnClickListener{
            openPaymentPopup()
            dialog.dismiss()
        }
        cvPaystack.setOnClickListener{
        }
        // Flutterwave charges finalCost, and the outcome is handled later in onActivityResult.
        cvFlutterwave.setOnClickListener{

            makePayment(finalCost)
            dialog.dismiss()
        }
        // Razorpay runs in its own activity, so the costs and package JSON are written into
        // bookDTO as strings and passed in the parcel; the booking is then handled by that
        // activity and not by callProductBook here.
        cvRazorpay.setOnClickListener{
            val bundle = Bundle()
            val intent = Intent(context, PaymentRazorpay::class.java)
            Log.e("d_cost_0", "cdfvg " + driverCost)
            Log.e("d_cost_1", "cdfvg " + bookDTO.pickupaddress!!)
            Log.e("d_cost_2", "cdfvg " + bookDTO.purchaserName!!)
            Log.e("d_cost_3", "cdfvg " + bookDTO.purchaserNumber!!)
            bookDTO.json = json
            bookDTO.finalCost = "" + finalCost
            bookDTO.adminCommission = "" + adminCommission
            bookDTO.driverCost = "" + driverCost
            bookDTO.driverAide = "" + driver_aide
            bundle.putParcelable("dto",bookDTO)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The close icon is a way out because the dialog ignores outside touches and back.
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Builds the Stripe bottom sheet with the total and a card widget, and stores the sheet in the
     * dialog field so the token callback can close it.
     */
    fun openPaymentPopup() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_payment, null)
        dialog = BottomSheetDialog(requireContext())
        dialog!!.setContentView(view)
        val tvTotalPrice: TextView? = dialog!!.findViewById(R.id.tv_total_price)
        val btnPay: Button? = dialog!!.findViewById(R.id.btn_pay)
        val ivClose: ImageView? = dialog!!.findViewById(R.id.iv_close)
        cardInput = dialog!!.findViewById(R.id.card_input_widget)
        ivClose!!.setOnClickListener{
            dialog!!.dismiss()
        }

        // Shows the total with two decimals, for example 12.345 is shown as 12.35 after the price
        // symbol.
        tvTotalPrice!!.text = "Total Amount: " + getString(R.string.price_symbol) + String.format("%.2f",finalCost)
        btnPay!!.setOnClickListener {

            // A Stripe client is built on each Pay tap from the publishable key in
            // PaymentConfiguration, which must be initialized beforehand; this also sets the
            // lateinit stripe field before saveCard reads it.
            stripe = Stripe(
                requireContext(),
                PaymentConfiguration.getInstance(requireContext()).publishableKey
            )
            saveCard()
        }
        dialog!!.show()
    }

    /**
     * Turns the entered card into a Stripe token and then books with that token's id; validation
     * and Stripe errors are only shown in an alert, so the user can correct the card and tap Pay
     * again.
     */
    private fun saveCard() {
        // The widget returns null when the card details are incomplete or invalid, and that case
        // stops here before any network call.
        val cardToSave = cardInput!!.card
        if (cardToSave == null) {
            // Inside this alert, the lambda's dialog is the alert itself and not the bottom-sheet
            // field.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.validationErrors)
                .setMessage("Invalid Card Data")
                .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
                .show()
            return
        }
        // The loader is kept in a field so that both token callbacks can dismiss it.
        mProgressDialog = ProgressDialog.show(context, null, null)
        mProgressDialog!!.setContentView(R.layout.progress_loader)
        mProgressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mProgressDialog!!.setCancelable(false)
        // The token request runs asynchronously; exactly one of onSuccess or onError is called
        // with its outcome.
        stripe.createCardToken(cardToSave, null, null, object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                if (mProgressDialog != null) {
                    if (mProgressDialog!!.isShowing) {
                        mProgressDialog!!.dismiss()
                    }
                }
                Log.i(javaClass.name, "Token is >>>>>>>>>>>" + result.id + "  Token card >>>>>>>>" + result.card)

                Log.e("check_token_0", "vgbhn " + result.id)
                // The sheet is closed before booking, and callProductBook then shows its own
                // loader.
                dialog!!.dismiss()
                callProductBook(result.id)
            }

            // On failure the card sheet stays open and the Stripe error message is shown, so
            // nothing is booked.
            override fun onError(e: Exception) {
                Log.e("check_error_0", "vgbhn "+e)
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.validationErrors)
                    .setMessage(e.localizedMessage)
                    .setPositiveButton(R.string.ok) { dialog, which -> dialog.dismiss() }
                    .show()
                if (mProgressDialog != null) {
                    if (mProgressDialog!!.isShowing) {
                        mProgressDialog!!.dismiss()
                    }
                }
            }
        })
    }



    /**
     * Starts the Flutterwave checkout for the given amount, charged in NGN for NG with account and
     * card payments on. The amount is read with !!, so it throws on null.
     */
    fun makePayment(amount: Double?) {
        val user = appSession.user!!.data!!
        // The transaction reference is the user's email joined to a fixed suffix, and the same
        // user always gets the same reference.
        txRef = user.email.toString()+" fdsfdfv_erercvc555_65df44tyhjgf"

        Log.e("ref_0", "yhuji " + txRef)
        // initialize() launches the checkout activity; its result comes back with
        // RaveConstants.RAVE_REQUEST_CODE and is handled in onActivityResult.
        RavePayManager(requireActivity())
            .setAmount(amount!!)//Set the amount to charge
            .setCountry(country)//Set the country
            .setCurrency(currency)//Set the currency
            .setEmail(user.email.toString())//Set the customer's email
            .setfName(bookDTO.firstname)//Set the customer's first name
            .setlName(bookDTO.lastname)//Set the customer's last  name
            .setNarration(narration)//Set the narration for the payment
            .setPublicKey(publicKey)//Set your public key
            .setEncryptionKey(encryptionKey)//Set your encryption key
            .setTxRef(txRef!!)//Set the Merchant's reference for the transaction.
            .acceptAccountPayments(true)//Enable Account payments
            .acceptCardPayments(true)//Enable Card payments
            .acceptMpesaPayments(false)//Disable MPESA payments
            .acceptGHMobileMoneyPayments(false)//Disable Ghana mobile money payments
            .onStagingEnv(false)//Set if this is a Staging Environment or Live Environment
            .allowSaveCardFeature(true)//Enable Save Card feature
            .withTheme(R.style.DefaultPayTheme) //Set custom theme.
            .initialize()
    }

    /**
     * Only a Flutterwave result that carries data is handled; other request codes and results
     * without data are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("check_error_0", "tgyhu "+requestCode)
        Log.e("check_error_1", "wserd "+resultCode)
        Log.e("check_error_2", "gvbhn "+data)
        if (requestCode == RaveConstants.RAVE_REQUEST_CODE && data != null) {

            // The "response" extra carries the gateway's text reply, which is shown in the toast.
            val message = data.getStringExtra("response")

            Log.e("check_error_3", "vgbhn "+message)

            // A successful charge books with an empty token; an error or a cancel only shows a
            // toast, and the booking is not sent.
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                Toast.makeText(requireContext(), "SUCCESS " + message, Toast.LENGTH_SHORT).show()
                callProductBook("")
            }

            else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Toast.makeText(requireContext(), "ERROR " + message, Toast.LENGTH_SHORT).show()
            }
            else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                Toast.makeText(requireContext(), "CANCELLED " + message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Divides by 1.609 km per mile, for example 8.045 km gives 5.0 miles.
     */
    fun convertIntoMiles(km:Double): Double {
        return km/1.609
    }

    /**
     * Created once with the fragment and exposed as a property for other code to use.
     */
    val onItemClickCallback: OnItemClickListener.OnItemClickCallback = PaymentOptionItemClickCallback()
}
