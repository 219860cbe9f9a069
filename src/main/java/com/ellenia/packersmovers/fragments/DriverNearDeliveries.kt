/*
 * Shows the driver a list of nearby deliveries loaded from the server, and lets the driver open,
 * accept or decline each one. onViewCreated runs in a fixed order: it sets up the session and
 * utilities, creates an empty list, styles the toolbar, attaches an adapter over that empty list,
 * then requests the real list. Each successful non-empty load replaces bookDTOList and builds a
 * new NearDeliveriesAdapter around it. The three click callbacks are handed to every adapter: row
 * clicks open a details fragment, while accept and decline first confirm in a dialog and then call
 * their API. Between onStart and onStop the fragment is registered on EventBus, and a
 * RefreshCurrentList event reloads the list.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.NearDeliveriesAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.api.APIInterface
import com.ellenia.packersmovers.databinding.RvListBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.Utilities
import com.ellenia.packersmovers.utils.RefreshCurrentList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

/**
 * Uses BaseFragment's addFragmentWithoutRemove to open every details screen in
 * R.id.container_main.
 */
class DriverNearDeliveries : BaseFragment(), View.OnClickListener {


    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Created in onCreateView and read with !! everywhere else, so any use before the view exists
     * throws; it provides rvOrder (the list) and tvNoRecord (the empty or error text).
     */
    var rvListBinding: RvListBinding? = null
    private var appSession: AppSession? = null
    var utilities: Utilities? = null
    /**
     * Replaced only after a successful load that returns rows; callDeclineApi calls
     * notifyDataSetChanged on whichever instance is current.
     */
    var nearDeliveriesAdapter: NearDeliveriesAdapter? = null
    /**
     * Starts as an empty list in initView and is then reassigned to the server's data on every
     * successful load, even an empty one; the adapter is rebuilt only when that data has rows.
     */
    var bookDTOList: ArrayList<BookDTO.Datum>? = null

    /**
     * Reads the row at position from bookDTOList and picks the details fragment from bookingType,
     * accepting both the spaced and unspaced spelling (for example "OnlineMarket" opens
     * OnlineMarketDetails). A type that matches no branch does nothing, and a null bookingType
     * throws at the !!.
     */
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

            Log.e("check_det_0","bhnjm "+bookDTOList!![position].bookingType!!)
            // open the details screen matching the booking type; unknown types are ignored
            when(bookDTOList!![position].bookingType!!)     {
                "Retail Store","RetailStore"->  {
                    // Every branch passes the same three keys (booking_type, order_id,
                    // delivery_status); only the fragment class differs.
                    val bundle = Bundle()
                    val orderFrag = RetailDetails()
                    bundle.putString("booking_type",bookDTOList!![position].bookingType)
                    bundle.putString("order_id",bookDTOList!![position].orderId)
                    bundle.putString("delivery_status",bookDTOList!![position].deliveryStatus)
                    orderFrag.arguments = bundle
                    // All five branches add their fragment under the same tag,
                    // "DriverCurrentDetails".
                    addFragmentWithoutRemove(R.id.container_main, orderFrag, "DriverCurrentDetails")
                }
                "Online Market","OnlineMarket"->    {
                    val bundle = Bundle()
                    val orderFrag = OnlineMarketDetails()
                    bundle.putString("booking_type",bookDTOList!![position].bookingType)
                    bundle.putString("order_id",bookDTOList!![position].orderId)
                    bundle.putString("delivery_status",bookDTOList!![position].deliveryStatus)
                    orderFrag.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main, orderFrag, "DriverCurrentDetails")
                }
                "Furniture Delivery", "FurnitureDelivery"->  {
                    val bundle = Bundle()
                    val orderFrag = FurnitureDetails()
                    bundle.putString("booking_type",bookDTOList!![position].bookingType)
                    bundle.putString("order_id",bookDTOList!![position].orderId)
                    bundle.putString("delivery_status",bookDTOList!![position].deliveryStatus)
                    orderFrag.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main, orderFrag, "DriverCurrentDetails")
                }
                "Moving Help","MovingHelp"->  {
                    val bundle = Bundle()
                    val orderFrag = MovingDetails()
                    bundle.putString("booking_type",bookDTOList!![position].bookingType)
                    bundle.putString("order_id",bookDTOList!![position].orderId)
                    bundle.putString("delivery_status",bookDTOList!![position].deliveryStatus)
                    orderFrag.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main, orderFrag, "DriverCurrentDetails")
                }
                "Courier Service","CourierService"->  {
                    val bundle = Bundle()
                    val orderFrag = CourierDetails()
                    bundle.putString("booking_type",bookDTOList!![position].bookingType)
                    bundle.putString("order_id",bookDTOList!![position].orderId)
                    bundle.putString("delivery_status",bookDTOList!![position].deliveryStatus)
                    orderFrag.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main, orderFrag, "DriverCurrentDetails")
                }
            }
        }

    }
    /**
     * Asks for confirmation with dialogOK2; only Yes sends the accept request with the row's
     * orderId, and No does nothing.
     */
    private var onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

            utilities!!.dialogOK2(context!!, "Accept Delivery", "Do you want to accept delivery?", "Yes", "No", object:OnDialogConfirmListener {
                override fun onYes() {
                    callAcceptApi(bookDTOList!![position].orderId!!)
                }
                override fun onNo() {

                }
            })
        }

    }
    /**
     * Works like the accept callback but also passes the position, so that callDeclineApi can
     * remove the row once the server confirms.
     */
    private var onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

            utilities!!.dialogOK2(context!!, "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object:OnDialogConfirmListener {
                override fun onYes() {
                    // bookDTOList is indexed when Yes is pressed, not when the row was tapped, so
                    // a reload in between changes which order the position points to.
                    callDeclineApi(bookDTOList!![position].orderId!!,position)
                }
                override fun onNo() {

                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false)
        return rvListBinding!!.root
    }

    /**
     * Order matters: appSession and utilities must exist before any API call, and initView must
     * run before initAdapter, which dereferences bookDTOList with !!. The list request runs last
     * because it reads appSession and writes into the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        initAdapter()

        callNearDeliveriesListApi()
    }

    /**
     * Attaches an adapter over the still-empty list so the RecyclerView has an adapter before any
     * data arrives; a successful load swaps in a new adapter.
     */
    private fun initAdapter() {

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        rvListBinding!!.rvOrder.layoutManager = linearLayoutManager
        nearDeliveriesAdapter = NearDeliveriesAdapter(requireContext()
            ,bookDTOList!!,onItemClickCallback,onItemClickCallbackAccept,onItemClickCallbackDecline)
        rvListBinding!!.rvOrder.adapter = nearDeliveriesAdapter

    }
    /**
     * Gives initAdapter a non-null list to wrap.
     */
    private fun initView() {

        bookDTOList = ArrayList()
    }

    /**
     * Casts both context and activity to MainActivity, so this fragment only works when hosted by
     * MainActivity. It runs from onViewCreated and again from onResume, so the bar is shown and
     * restyled each time the fragment resumes.
     */
    private fun initToolBar() {

        (context as MainActivity).supportActionBar!!.show()
        (activity as MainActivity).createBackButton(resources.getString(R.string.available_deliveries))
        // set the background drawable
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (context as MainActivity).supportActionBar!!.setBackgroundDrawable(colorDrawable)
        (context as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (context as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)

    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    override fun onStart() {
        super.onStart()
        // Registration here and unregistration in onStop mean RefreshCurrentList events arrive
        // only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A details screen changed a request (accepted or declined it): the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCurrentList(event: RefreshCurrentList) {
        callNearDeliveriesListApi()
    }

    override fun onClick(p0: View?) {

        p0!!.id
    }

    /**
     * Shows a network-error dialog and sends nothing when offline. Otherwise it shows a loader and
     * sends the app token, user id and the session's stored latitude and longitude as headers. A
     * null in any of these throws before the request starts.
     */
    fun callNearDeliveriesListApi() {

        if (!utilities!!.isNetworkAvailable()) {

            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false)
        } else {
            // ProgressDialog.show is given no title or message; its content is swapped for
            // progress_loader on a transparent window, and it cannot be cancelled, so it closes
            // only when a callback dismisses it.
            val loading = ProgressDialog.show(context, null, null)
            loading!!.setContentView(R.layout.progress_loader)
            loading.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loading.setCancelable(false)

            val headersMap = HashMap<String, String>()
            headersMap[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // Header values must be strings, so the numeric-or-other userId is converted with
            // toString.
            headersMap[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId!!.toString()
            headersMap[AppConstants.PN_LATITUDE] = appSession!!.latitude!!
            headersMap[AppConstants.PN_LONGITUDE] = appSession!!.longitude!!

            val apiService: APIInterface = APIClient.getClient()
            val call = apiService.callNearDeliveriesApi(headersMap)
            // enqueue runs the request in the background; Retrofit on Android delivers both
            // callbacks on the main thread, so they can touch views directly.
            call.enqueue(object : Callback<BookDTO?> {
                override fun onResponse(call: Call<BookDTO?>, response: Response<BookDTO?>) {
                    if (loading.isShowing)
                        loading.dismiss()
                    // A non-2xx response only dismisses the loader; neither the list nor
                    // tvNoRecord changes.
                    if (response.isSuccessful) {
                        try {
                            // The result is compared without regard to case, so "Success" and
                            // "SUCCESS" also count.
                            if (response.body()!!.result.equals("success",true)) {

                                bookDTOList = response.body()!!.data
                                if (bookDTOList!!.size > 0) {
                                    rvListBinding!!.rvOrder.visibility = View.VISIBLE
                                    rvListBinding!!.tvNoRecord.visibility = View.GONE
                                    // A new adapter is built rather than calling notify, because
                                    // the old adapter still holds the previous list object.
                                    nearDeliveriesAdapter =
                                        NearDeliveriesAdapter(requireContext(),
                                            bookDTOList!!,onItemClickCallback,onItemClickCallbackAccept,onItemClickCallbackDecline)

                                    rvListBinding?.rvOrder?.adapter = nearDeliveriesAdapter
                                } else {
                                    rvListBinding!!.rvOrder.visibility = View.GONE
                                    rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                                    // An empty list shows the server's message in place of the
                                    // list.
                                    rvListBinding!!.tvNoRecord.text = response.body()!!.message.toString()
                                }

                            } else {
                                rvListBinding!!.rvOrder.visibility = View.GONE
                                rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                                rvListBinding!!.tvNoRecord.text = response.body()!!.message.toString()
                            }

                        } catch (e: Exception) {
                            // Catches anything thrown while reading the body, such as a null body
                            // or null data hitting !!, and shows server_error in tvNoRecord
                            // instead.
                            e.printStackTrace()
                            rvListBinding?.rvOrder?.visibility = View.GONE
                            rvListBinding?.tvNoRecord?.visibility = View.VISIBLE
                            rvListBinding?.tvNoRecord?.setText(R.string.server_error)
                        }

                    }
                }

                override fun onFailure(call: Call<BookDTO?>, t: Throwable) {
                    if (loading.isShowing)
                        loading.dismiss()
                    // Returns without a dialog when the fragment no longer has a context.
                    val ctx = context ?: return
                    utilities!!.dialogOK(ctx, "", ctx.resources.getString(R.string.server_error),
                        ctx.resources.getString(R.string.ok), false)
                }
            })
        }
    }
    fun getOnItemClickCallback(): OnItemClickListener.OnItemClickCallback {

        return onItemClickCallback
    }

    fun getOnItemClickCallbackAccept(): OnItemClickListener.OnItemClickCallback {

        return onItemClickCallbackAccept
    }

    /**
     * Replaces the field only; adapters already built keep the callback they were given, and the
     * new one takes effect from the next adapter built after a successful load.
     */
    fun setOnItemClickCallbackAccept(onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback) {

        this.onItemClickCallbackAccept = onItemClickCallbackAccept
    }

    fun getOnItemClickCallbackDecline(): OnItemClickListener.OnItemClickCallback {

        return onItemClickCallbackDecline
    }

    /**
     * Like the accept setter, this affects only adapters created afterwards.
     */
    fun setOnItemClickCallbackDecline(onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback) {

        this.onItemClickCallbackDecline = onItemClickCallbackDecline
    }

    /**
     * Sends the app token, driver id and order id. On a "success" result it shows the server
     * message, and only when the user presses OK in that dialog is the row removed. Any other
     * result shows the message in a plain dialog, and a transport failure shows server_error.
     */
    fun callDeclineApi(orderId: String,position: Int) {

        if (!utilities!!.isNetworkAvailable()) {

            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false)
        } else {
            val loading = ProgressDialog.show(context, null, null)
            loading!!.setContentView(R.layout.progress_loader)
            loading.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loading.setCancelable(false)

            val headersMap = HashMap<String, String>()
            headersMap[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            headersMap[AppConstants.PN_DRIVER_ID] = appSession!!.user!!.data!!.userId!!.toString()
            headersMap[AppConstants.PN_ORDER_ID] = orderId

            val apiService: APIInterface = APIClient.getClient()
            val call = apiService.callDeclineApi(headersMap)
            call.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    if (loading.isShowing)
                        loading.dismiss()
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success",true)) {

                                utilities!!.dialogOKre(context!!,"", response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                    override fun onYes() {
                                        // Removes the item from bookDTOList, the same list object
                                        // the current adapter was built with after a non-empty
                                        // load, and notifyDataSetChanged redraws every row.
                                        // Example: declining position 2 of 5 leaves 4 rows, with
                                        // the old rows 3 and 4 moving up to 2 and 3.
                                        bookDTOList!!.removeAt(position)
                                        nearDeliveriesAdapter!!.notifyDataSetChanged()
                                    }

                                    override fun onNo() {

                                    }
                                })

                            } else {

                                // The request reached the server but was refused; the list stays
                                // unchanged.
                                utilities!!.dialogOK(context!!,"", response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok), false)
                            }

                        } catch (e: Exception) {
                            // Parsing errors are only printed; the user sees nothing beyond the
                            // loader closing.
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (loading.isShowing)
                        loading.dismiss()
                    utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }
    /**
     * Sends the same headers as callDeclineApi, in a different order. On success, after the user
     * presses OK in the server's message dialog, it calls MainActivity.popFragment instead of
     * editing the list. Other results show the message, and a failure shows server_error.
     */
    fun callAcceptApi(orderId: String) {

        if (!utilities!!.isNetworkAvailable()) {

            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false)
        } else {
            val loading = ProgressDialog.show(context, null, null)
            loading!!.setContentView(R.layout.progress_loader)
            loading.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loading.setCancelable(false)

            val headersMap = HashMap<String, String>()
            headersMap[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            headersMap[AppConstants.PN_ORDER_ID] = orderId
            headersMap[AppConstants.PN_DRIVER_ID] = appSession!!.user!!.data!!.userId!!.toString()


            val apiService: APIInterface = APIClient.getClient()
            val call = apiService.callAcceptApi(headersMap)
            call.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    if (loading.isShowing)
                        loading.dismiss()
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", true)) {
                                utilities!!.dialogOKre(context!!, "", response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                    override fun onYes() {
                                        (requireContext() as MainActivity).popFragment()
                                    }

                                    override fun onNo() {

                                    }
                                })

                            } else {
                                utilities!!.dialogOK(context!!, "", response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok), false)

                            }

                        } catch (e: Exception) {
                            // As in callDeclineApi, the exception is only printed.
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (loading.isShowing)
                        loading.dismiss()
                    utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }
}
