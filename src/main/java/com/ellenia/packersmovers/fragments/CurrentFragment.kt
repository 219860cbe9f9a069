/*
 * Loads the signed-in user's deliveries from the user deliveries API and shows them in a
 * RecyclerView, as either the current or the past list. onCreate picks the mode, and onViewCreated
 * then sets up the session, helpers, an empty list, the action bar and an adapter before the first
 * request. Each successful response replaces bookDTOList and builds a new adapter over it, and the
 * row callbacks read bookDTOList by adapter position, so the two must stay in step. While the
 * fragment is started it is registered on the default EventBus, so a RefreshCurrentList event
 * repeats the request.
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
import com.ellenia.packersmovers.adapter.YourDelievriesAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.RvListBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.RefreshCurrentList
import com.ellenia.packersmovers.utils.Utilities
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrentFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView, and every later view access goes through it with !!, so methods that
     * touch views must run after onCreateView.
     */
    var rvListBinding: RvListBinding? = null
    private var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var utilities: Utilities? = null
    /**
     * True when the arguments contain AppConstants.PN_NAME. It selects the toolbar title and the
     * type value sent to the API, and it is passed to every adapter built here.
     */
    var historyStatus = false
    /**
     * Null until initView sets an empty list. After that it holds whatever list the last
     * successful response returned, and the click callbacks index into it with the adapter
     * position.
     */
    var bookDTOList: ArrayList<BookDTO.Datum>? = null
    /**
     * Chooses a detail screen by bookingType, with or without the space: "Retail Store" and
     * "RetailStore" both open RetailDetails. Each detail screen receives booking_type, order_id
     * and delivery_status, and is added over container_main with tag "DriverCurrentDetails" while
     * this fragment stays underneath. A type outside the five pairs does nothing, and a null
     * bookingType throws at the !!.
     */
    val onItemClickCallback: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                Log.e("check_det_0","bhnjm "+bookDTOList!![position].bookingType!!)

                if (bookDTOList!![position].bookingType!! == "Retail Store" || bookDTOList!![position].bookingType!! == "RetailStore"){
                    val bundle = Bundle()
                    val retailDetails = RetailDetails()
                    bundle.putString("booking_type", bookDTOList!![position].bookingType)
                    bundle.putString("order_id", bookDTOList!![position].orderId)
                    bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                    retailDetails.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main,retailDetails,"DriverCurrentDetails")
                }else if (bookDTOList!![position].bookingType!! == "Online Market" || bookDTOList!![position].bookingType!! == "OnlineMarket"){
                    val bundle = Bundle()
                    val onlineMarketDetails = OnlineMarketDetails()
                    bundle.putString("booking_type", bookDTOList!![position].bookingType)
                    bundle.putString("order_id", bookDTOList!![position].orderId)
                    bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                    onlineMarketDetails.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main,onlineMarketDetails,"DriverCurrentDetails")
                }else if (bookDTOList!![position].bookingType!! == "Furniture Delivery" || bookDTOList!![position].bookingType!! == "FurnitureDelivery"){
                    val bundle = Bundle()
                    val furnitureDetails = FurnitureDetails()
                    bundle.putString("booking_type", bookDTOList!![position].bookingType)
                    bundle.putString("order_id", bookDTOList!![position].orderId)
                    bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                    furnitureDetails.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main,furnitureDetails,"DriverCurrentDetails")
                }else if (bookDTOList!![position].bookingType!! == "Moving Help" || bookDTOList!![position].bookingType!! == "MovingHelp"){
                    val bundle = Bundle()
                    val movingDetails = MovingDetails()
                    bundle.putString("booking_type", bookDTOList!![position].bookingType)
                    bundle.putString("order_id", bookDTOList!![position].orderId)
                    bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                    movingDetails.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main,movingDetails,"DriverCurrentDetails")
                }else if (bookDTOList!![position].bookingType!! == "Courier Service" || bookDTOList!![position].bookingType!! == "CourierService"){
                    val bundle = Bundle()
                    val courierDetails = CourierDetails()
                    bundle.putString("booking_type", bookDTOList!![position].bookingType)
                    bundle.putString("order_id", bookDTOList!![position].orderId)
                    bundle.putString("delivery_status", bookDTOList!![position].deliveryStatus)
                    courierDetails.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main,courierDetails,"DriverCurrentDetails")
                }
            }
        }

    var onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {

            }
        }

    var onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                utilities!!.dialogOK2(context!!, "Accept Delivery", "Do you want to accept delivery?","Yes","No",
                    object : OnDialogConfirmListener {
                        override fun onYes() {

                        }
                        override fun onNo() {

                        }
                    })
            }
        }

    /**
     * Opens Chat for the row's driver and order, replacing the container content with back-stack
     * names "Chat" and "ChatList". A null driverImage throws at the !! before the bundle is
     * complete.
     */
    var onItemClickCallbackChat: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                val bundle = Bundle()
                val chat = Chat()
                bundle.putString(AppConstants.PN_DRIVER_ID,bookDTOList!![position].driverId)
                bundle.putString(AppConstants.PN_DRIVER_NAME,bookDTOList!![position].driverName)
                bundle.putString(AppConstants.PN_DRIVER_IMAGE,bookDTOList!![position].driverImage!!)
                bundle.putString(AppConstants.PN_ORDER_ID,bookDTOList!![position].orderId)
                chat.arguments = bundle
                replaceFragmentWithBack(R.id.container_main, chat,"Chat", "ChatList")
            }
        }

    /**
     * Never updated in place: each non-empty successful load assigns a new adapter instance.
     */
    var notificationAdapter: YourDelievriesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the presence of the key matters, not its value. requireArguments is reached only
        // after the null check.
        if (arguments != null && requireArguments().containsKey(AppConstants.PN_NAME)) {
            historyStatus = true
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The root is not attached to container here, because the fragment manager attaches the
        // returned view itself.
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false)
        return rvListBinding!!.root
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appSession and utilities must exist before callYourDelivery, which force-unwraps both.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        // initView has to run before initAdapter, because initAdapter force-unwraps bookDTOList.
        // The RecyclerView therefore gets an adapter over an empty list before any data arrives.
        initView()
        initToolBar()
        initAdapter()
        callYourDelivery()
    }

    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        rvListBinding!!.rvOrder.layoutManager = linearLayoutManager
        notificationAdapter = YourDelievriesAdapter(requireContext(), bookDTOList!!,onItemClickCallback,onItemClickCallbackAccept,onItemClickCallbackDecline,onItemClickCallbackChat,historyStatus)
        rvListBinding!!.rvOrder.adapter = notificationAdapter
    }

    private fun initView() {
        bookDTOList = ArrayList()
    }

    private fun initToolBar() {
        // The host is assumed to be MainActivity. The cast throws for any other activity, as does
        // a missing support action bar.
        val actionBar = (context as MainActivity?)!!.supportActionBar!!
        actionBar.show()
        // The title button text comes from the history_service or current_service string, matching
        // historyStatus.
        if (historyStatus){
            (activity as MainActivity).createMenuButton(resources.getString(R.string.history_service))
        }else{
            (activity as MainActivity).createMenuButton(resources.getString(R.string.current_service))
        }

        // The bar takes colorPrimary and hides the title, and the home-as-up slot shows the menu
        // drawable instead of the default arrow.
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    /**
     * Repeats the action bar setup on every resume, not only when the view is first created.
     */
    override fun onResume() {
        super.onResume()
        val actionBar = (requireContext() as MainActivity).supportActionBar!!
        actionBar.show()
        initToolBar()
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistering in onStop, so RefreshCurrentList
        // events arrive only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A details screen changed a booking (e.g. cancelled it): the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCurrentList(event: RefreshCurrentList) {
        callYourDelivery()
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    fun callYourDelivery() {
        // With no network, only the error dialog is shown: no request is sent and the displayed
        // list stays as it was.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error),context!!.getString(R.string.ok), false)
        } else {
            // The loader uses a custom layout on a transparent window and cannot be cancelled, so
            // it stays up until one of the callbacks dismisses it.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(progressDialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val hashMap: MutableMap<String, String> = HashMap()
            hashMap[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The user id comes from the stored session, and any null along that chain throws
            // before the request is enqueued.
            hashMap[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId!!.toString()
            // type "2" lists past deliveries, "1" the current ones
            if (historyStatus){
                hashMap[AppConstants.PN_TYPE] = "2"
            }else{
                hashMap[AppConstants.PN_TYPE] = "1"
            }
            // The call runs asynchronously, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the views can be touched directly.
            APIClient.client.callUserDeliveriesApi(hashMap).enqueue(object: Callback<BookDTO> {
                override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // A non-2xx response only dismisses the loader: no message is shown and the
                    // list is left unchanged.
                    if (response.isSuccessful) {
                        try {
                            // The comparison ignores case, so "Success" or "SUCCESS" is also
                            // treated as success.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                // The field is replaced before the new adapter is built, so
                                // positions passed to the click callbacks index the same list the
                                // rows show.
                                bookDTOList = response.body()!!.data
                                // An empty data array hides the list and shows tvNoRecord. A null
                                // data field throws at the !! and ends in the catch below.
                                if (bookDTOList!!.size > 0) {
                                    rvListBinding!!.rvOrder.visibility = View.VISIBLE
                                    rvListBinding!!.tvNoRecord.visibility = View.GONE
                                    notificationAdapter = YourDelievriesAdapter(requireContext(), bookDTOList!!,onItemClickCallback,onItemClickCallbackAccept,onItemClickCallbackDecline,onItemClickCallbackChat,historyStatus)
                                    rvListBinding!!.rvOrder.adapter = notificationAdapter
                                } else {
                                    rvListBinding!!.rvOrder.visibility = View.GONE
                                    rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                                }
                            } else {
                                // Any result other than success is shown the same way as an empty
                                // list.
                                rvListBinding!!.rvOrder.visibility=View.GONE
                                rvListBinding!!.tvNoRecord.visibility=View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Transport-level failures, such as no connection or a parsing error inside
                // Retrofit, arrive here rather than in onResponse.
                override fun onFailure(call: Call<BookDTO>, t: Throwable) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    Log.e("check_t_0","bhnjm "+t.message)
                    Log.e("check_t_1","bhnjm "+t.localizedMessage)
                    Log.e("check_t_2","bhnjm "+t.stackTrace)
                    Log.e("check_t_3","bhnjm "+t.suppressed)
                    Log.e("check_t_4","bhnjm "+t.cause)
                    // Every transport failure shows the same generic server error after the
                    // details are logged, while the fragment is still attached.
                    val ctx = context ?: return
                    utilities!!.dialogOK(ctx, "", ctx.resources.getString(R.string.server_error),ctx.resources.getString(R.string.ok), false)
                }
            })
        }
    }
}
