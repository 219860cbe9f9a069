/*
 * Shows a driver's earnings screen with two tabs, each fetching the signed-in driver's bookings
 * into one shared RecyclerView along with a balance figure. onViewCreated sets up the session,
 * utilities, toolbar and list layout, then loads the profit tab. Tapping either tab header
 * restyles both headers, records the chosen tab in historyStatus and sends that tab's request.
 * Both requests check the network, show a loader, post the app token and driver id, and on a
 * "success" result replace bookDTOList and either bind an adapter or show the no-record text.
 * Clicking a profit row reads bookDTOList by position to open a details fragment chosen by booking
 * type.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.ProfitAdapter
import com.ellenia.packersmovers.adapter.ReceivedAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.FinancialReportsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener.OnItemClickCallback
import com.ellenia.packersmovers.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener for both tab headers, so onClick is the single place
 * where tab switching is handled.
 */
class FinancialReports : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and dereferenced with !! afterwards, so every later method assumes the
     * layout has already been inflated.
     */
    internal var financialReportsBinding: FinancialReportsBinding? = null
    private var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    internal var profitAdapter: ProfitAdapter? = null
    internal var receivedAdapter: ReceivedAdapter? = null
    internal var utilities: Utilities? = null
    /**
     * Set to true when the history tab is picked and false when the current-trips tab is picked.
     */
    private var historyStatus = false

        /**
         * Holds the rows from whichever request answered last; onItemClickCallback indexes into it
         * by position, so it must match the list bound to the RecyclerView.
         */
        internal var bookDTOList: ArrayList<BookDTO.Datum>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        financialReportsBinding = DataBindingUtil.inflate<FinancialReportsBinding>(inflater, R.layout.financial_reports, container, false)
        return financialReportsBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appSession and utilities must exist before callIncomingProfit runs below, since it reads
        // both of them.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        // Must run before any request so that bookDTOList is non-null and the tab headers already
        // dispatch to onClick.
        initView()
        initToolBar()
        // The layout manager is attached before any adapter, so the first successful response can
        // bind its rows straight away.
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        financialReportsBinding!!.rvYourDeliveries.setLayoutManager(linearLayoutManager)
        // The profit tab is the default, so its data loads as soon as the view exists.
        callIncomingProfit()
    }

    private fun initView() {
        // Starts empty; each successful response replaces this list rather than adding to it.
        bookDTOList =  ArrayList<BookDTO.Datum>()

        financialReportsBinding!!.llCurrentTrips.setOnClickListener(this)
        financialReportsBinding!!.llHistory.setOnClickListener(this)
    }

    /**
     * Shows MainActivity's action bar with the primary color, sets the screen title through
     * createMenuButton, and uses the menu drawable as the home indicator with the default title
     * hidden. Both context and activity are cast to MainActivity, so the fragment must be hosted
     * there.
     */
    private fun initToolBar() {
        //Tool bar appearances
        (context as MainActivity).supportActionBar!!.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.financial_reports))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (context as MainActivity).supportActionBar!!.setBackgroundDrawable(colorDrawable)
        (context as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (context as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        (context as MainActivity).supportActionBar!!.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        // Runs on every resume so that the shared action bar shows this screen's title and styling
        // again whenever the fragment comes back to the front.
        initToolBar()
    }

    override fun onClick(view: View?) {
        // A null view throws here, because of the !!.
        when (view!!.getId()) {
            // This id opens MainActivity's navigation drawer.
            R.id.iv_back -> (requireContext() as MainActivity).openMenuDrawer()
            R.id.llCurrentTrips -> {
                // The selected header gets the bg_profit background and the other header gets
                // bg_received, and the text colors are swapped so that the active tab stands out.
                financialReportsBinding!!.llCurrentTrips.setBackgroundResource(R.drawable.bg_profit)
                financialReportsBinding!!.llHistory.setBackgroundResource(R.drawable.bg_received)
                financialReportsBinding!!.tvCurrentTrips.setTextColor(Color.parseColor("#FFFFFF"))
                financialReportsBinding!!.tvHistory.setTextColor(Color.parseColor("#212121"))
                historyStatus = false
                // Reloads the profit data on every tap, even if this tab is already selected.
                callIncomingProfit()
            }
            R.id.llHistory -> {
                // The history tab uses the _1 variants of the same backgrounds, and the text
                // colors are swapped the other way.
                financialReportsBinding!!.llHistory.setBackgroundResource(R.drawable.bg_profit_1)
                financialReportsBinding!!.llCurrentTrips.setBackgroundResource(R.drawable.bg_received_1)
                financialReportsBinding!!.tvHistory.setTextColor(Color.parseColor("#FFFFFF"))
                financialReportsBinding!!.tvCurrentTrips.setTextColor(Color.parseColor("#212121"))
                financialReportsBinding!!.rvYourDeliveries.setLayoutManager(linearLayoutManager)
                historyStatus = true
                // Loads received payments, which binds ReceivedAdapter and shows the profit field
                // as the balance.
                callPaymentReceived()
            }
        }
    }

    var onItemClickCallbackAccept: OnItemClickCallback = object : OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

        }
    }

    var onItemClickCallbackDecline: OnItemClickCallback = object : OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

        }
    }

    /**
     * Fetches the driver's incoming profit list. When offline it only shows a network error
     * dialog, and the current list and balance stay as they were.
     */
    fun callIncomingProfit() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            // The loader is dismissed at the start of both onResponse and onFailure.
            val dialog: ProgressDialog? = ProgressDialog.show(context, null, null)
            dialog!!.setContentView(R.layout.progress_loader)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Because it is non-cancelable, the loader stays up until one of the callbacks
            // dismisses it.
            dialog!!.setCancelable(false)
            val params: MutableMap<String, String> = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // Throws if the stored session lacks the user, its data or its userId.
            params[AppConstants.PN_DRIVER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, so they can touch the views directly.
            APIClient.client.callIncomingProfitApi(params).enqueue(object : Callback<BookDTO?> {
                override fun onResponse(call: Call<BookDTO?>, response: Response<BookDTO?>) {
                    if (null != dialog && dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    // A non-2xx response only dismisses the loader: no dialog is shown and the
                    // list and balance are left unchanged.
                    if (response.isSuccessful) {
                        // A null body or null data throws here, which hides the rows and shows an
                        // error. The loader is already gone and the list and balance keep their
                        // earlier values.
                        try {
                            // The result is compared ignoring case, so "Success" also counts; any
                            // other value shows the no-record state and keeps the old balance.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                bookDTOList = response.body()!!.data
                                // The balance is price_symbol, a space, then driverProfit as sent;
                                // for example, a symbol of "$" and a driverProfit of "120" display
                                // "$ 120".
                                financialReportsBinding!!.tvFinancialBalance.setText(getString(R.string.price_symbol) + " " + response.body()!!.driverProfit)
                                if (bookDTOList!!.size > 0) {
                                    financialReportsBinding!!.rvYourDeliveries.setVisibility(View.VISIBLE)
                                    financialReportsBinding!!.tvNoRecord.setVisibility(View.GONE)
                                    // A new adapter is built on each load instead of updating the
                                    // old one, and it gets onItemClickCallback, which resolves
                                    // clicks through bookDTOList.
                                    profitAdapter = ProfitAdapter(requireContext(), bookDTOList!!, onItemClickCallback)
                                    financialReportsBinding!!.rvYourDeliveries.setAdapter(profitAdapter)
                                } else {
                                    financialReportsBinding!!.rvYourDeliveries.setVisibility(View.GONE)
                                    financialReportsBinding!!.tvNoRecord.setVisibility(View.VISIBLE)
                                }
                            } else {
                                // A non-success result hides the rows and shows the no-record
                                // text, without an error dialog.
                                financialReportsBinding!!.rvYourDeliveries.setVisibility(View.GONE)
                                financialReportsBinding!!.tvNoRecord.setVisibility(View.VISIBLE)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            financialReportsBinding!!.rvYourDeliveries.setVisibility(View.GONE)
                            financialReportsBinding!!.tvNoRecord.setVisibility(View.VISIBLE)
                            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                        }
                    }
                }

                // A network or parsing failure dismisses the loader and shows the server error
                // dialog; the list and balance stay as they were.
                override fun onFailure(call: Call<BookDTO?>, t: Throwable) {
                    if (null != dialog && dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    val onItemClickCallbackDriver: OnItemClickCallback = object : OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

        }
    }

    // Opens the details screen that matches the booking type of the clicked item
    val onItemClickCallback: OnItemClickCallback = object : OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            // Matching is exact and case-sensitive against both the spaced and the joined form, so
            // "Retail Store" and "RetailStore" match but "retail store" falls through every branch
            // and nothing opens. A null bookingType throws.
            if (bookDTOList!![position].bookingType!!.equals("Retail Store") || bookDTOList!![position].bookingType!!.equals("RetailStore")) {
                // Every branch passes the same three arguments, booking_type, order_id and
                // delivery_status, and differs only in the fragment class it opens.
                val bundle = Bundle()
                val retailDetails = RetailDetails()
                bundle.putString("booking_type", bookDTOList!![position].bookingType)
                bundle.putString("order_id", bookDTOList!![position].orderId)
                bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                retailDetails.arguments = bundle
                // All branches use the container_main container and the "DriverCurrentDetails"
                // tag, whatever the booking type.
                addFragmentWithoutRemove(R.id.container_main, retailDetails, "DriverCurrentDetails")
            } else if (bookDTOList!![position].bookingType!!.equals("Online Market") || bookDTOList!![position].bookingType!!.equals("OnlineMarket")) {
                val bundle = Bundle()
                val retailDetails = OnlineMarketDetails()
                bundle.putString("booking_type", bookDTOList!![position].bookingType)
                bundle.putString("order_id", bookDTOList!![position].orderId)
                bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                retailDetails.arguments = bundle
                addFragmentWithoutRemove(R.id.container_main, retailDetails, "DriverCurrentDetails")
            } else if (bookDTOList!![position].bookingType!!.equals("Furniture Delivery") || bookDTOList!![position].bookingType!!.equals("FurnitureDelivery")) {
                val bundle = Bundle()
                val retailDetails = FurnitureDetails()
                bundle.putString("booking_type", bookDTOList!![position].bookingType)
                bundle.putString("order_id", bookDTOList!![position].orderId)
                bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                retailDetails.arguments = bundle
                addFragmentWithoutRemove(R.id.container_main, retailDetails, "DriverCurrentDetails")
            } else if (bookDTOList!![position].bookingType!!.equals("Moving Help") || bookDTOList!![position].bookingType!!.equals("MovingHelp")) {
                val bundle = Bundle()
                val retailDetails = MovingDetails()
                bundle.putString("booking_type", bookDTOList!![position].bookingType)
                bundle.putString("order_id", bookDTOList!![position].orderId)
                bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                retailDetails.arguments = bundle
                addFragmentWithoutRemove(R.id.container_main, retailDetails, "DriverCurrentDetails")
            } else if (bookDTOList!![position].bookingType!!.equals("Courier Service") || bookDTOList!![position].bookingType!!.equals("CourierService")) {
                val bundle = Bundle()
                val retailDetails = CourierDetails()
                bundle.putString("booking_type", bookDTOList!![position].bookingType)
                bundle.putString("order_id", bookDTOList!![position].orderId)
                bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                retailDetails.arguments = bundle
                addFragmentWithoutRemove(R.id.container_main, retailDetails, "DriverCurrentDetails")
            }
        }
    }

    /**
     * Follows the same steps as callIncomingProfit, but calls callPaymentReceived, shows the
     * profit field as the balance and binds ReceivedAdapter.
     */
    fun callPaymentReceived() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val dialog: ProgressDialog? = ProgressDialog.show(context, null, null)
            dialog!!.setContentView(R.layout.progress_loader)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setCancelable(false)
            val params: MutableMap<String, String> = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params[AppConstants.PN_DRIVER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            APIClient.client.callPaymentReceived(params).enqueue(object : Callback<BookDTO?> {
                override fun onResponse(call: Call<BookDTO?>, response: Response<BookDTO?>) {
                    if (null != dialog && dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                // Overwrites the list shared with the profit tab, so from here on
                                // it holds the received payments.
                                bookDTOList = response.body()!!.data
                                // This uses profit from the body, whereas the profit tab uses
                                // driverProfit, with the same symbol-and-space format.
                                financialReportsBinding!!.tvFinancialBalance.setText(getString(R.string.price_symbol) + " " + response.body()!!.profit)
                                if (bookDTOList!!.size > 0) {
                                    financialReportsBinding!!.rvYourDeliveries.setVisibility(View.VISIBLE)
                                    financialReportsBinding!!.tvNoRecord.setVisibility(View.GONE)
                                    // Rows here get onItemClickCallbackDriver, whose body is
                                    // empty, so tapping a received-payment row opens nothing.
                                    receivedAdapter = ReceivedAdapter(requireContext(), bookDTOList!!, onItemClickCallbackDriver)
                                    financialReportsBinding!!.rvYourDeliveries.setAdapter(receivedAdapter)
                                } else {
                                    financialReportsBinding!!.rvYourDeliveries.setVisibility(View.GONE)
                                    financialReportsBinding!!.tvNoRecord.setVisibility(View.VISIBLE)
                                }
                            } else {
                                // A non-success result hides the rows and shows the no-record
                                // text, without an error dialog.
                                financialReportsBinding!!.rvYourDeliveries.setVisibility(View.GONE)
                                financialReportsBinding!!.tvNoRecord.setVisibility(View.VISIBLE)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            financialReportsBinding!!.rvYourDeliveries.setVisibility(View.GONE)
                            financialReportsBinding!!.tvNoRecord.setVisibility(View.VISIBLE)
                            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                        }
                    }
                }

                // A failure dismisses the loader and shows the server error dialog, leaving the
                // previous list and balance on screen.
                override fun onFailure(call: Call<BookDTO?>, t: Throwable) {
                    if (null != dialog && dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }
}
