/*
 * Shows a driver's deliveries in a list with two tabs, current trips and history, loaded from the
 * server. callDriverTripsListApi sends the driver id and a type chosen by historyStatus. It then
 * replaces bookDTOList with the response data and rebuilds DriverTripsAdapter over it, or shows
 * the no-record text instead. The adapter receives two callbacks that look rows up by position in
 * bookDTOList: one opens a details screen picked by the row's booking type, the other opens a chat
 * for that row. Tab clicks flip historyStatus and reload, and a RefreshCurrentList event received
 * between onStart and onStop also reloads; onViewCreated must run first, since it creates the
 * session, utilities, list and adapter that every later path dereferences.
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
import com.ellenia.packersmovers.adapter.DriverTripsAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.YourDeliveriesFragmentBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.Utilities
import java.util.ArrayList
import java.util.HashMap
import com.ellenia.packersmovers.utils.RefreshCurrentList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own View.OnClickListener: initView registers it on the two tab layouts, and
 * onClick dispatches on the clicked view's id.
 */
open class YourDeliveriesFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and dereferenced with !! by every later method, including the network
     * callbacks, so it must be non-null whenever they run.
     */
    var yourDeliveriesFragmentBinding: YourDeliveriesFragmentBinding? = null
    /**
     * Never updated in place; a new adapter is built whenever the list object or the tab mode
     * changes.
     */
    var driverTripsAdapter: DriverTripsAdapter? = null
    /**
     * Created in onViewCreated; it supplies the user type for the toolbar and the driver id sent
     * with each request.
     */
    private var appSession: AppSession? = null
    /**
     * Obtained in onViewCreated; callDriverTripsListApi uses it for the network check and the OK
     * dialogs.
     */
    var utilities: Utilities? = null
    /**
     * Rows currently shown. Both click callbacks index into it by adapter position, so it must
     * match the list the attached adapter was built with. Every reassignment builds a new adapter,
     * except where the new list is empty or parsing fails; in those cases the recycler is hidden
     * instead.
     */
    var bookDTOList: ArrayList<BookDTO.Datum>? = null
    /**
     * False for the current-trips tab, true for history. It picks the request type in
     * callDriverTripsListApi, the last argument of every adapter built, and the branch taken in
     * onItemClickCallbackDriver.
     */
    var historyStatus = false

    /**
     * A single vertical layout manager, created in onViewCreated and assigned again when the
     * history tab is chosen.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var notificationList: ArrayList<HashMap<String, String>> = ArrayList()

    /**
     * Row click handler. It accepts five booking types, each in a spaced and an unspaced spelling;
     * for example, "Moving Help" and "MovingHelp" both open MovingDetails. Matching is
     * case-sensitive, so "moving help" or any other value matches no branch and the click does
     * nothing.
     */
    val onItemClickCallbackDriver = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            // bookingType is dereferenced here before any check, so every clicked row must carry a
            // non-null booking type or this line throws.
            Log.e("check_det_0", "bhnjm " + bookDTOList!![position].bookingType!!)
            // Both tabs run the same type dispatch; the branch only follows historyStatus.
            if (historyStatus) {
                // The outer test admits only the ten known spellings; the inner chain below then
                // picks which details screen to open.
                if (bookDTOList!![position].bookingType!!.equals("Retail Store") || bookDTOList!![position].bookingType!!.equals(
                        "RetailStore"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Online Market") || bookDTOList!![position].bookingType!!.equals(
                        "OnlineMarket"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Furniture Delivery") || bookDTOList!![position].bookingType!!.equals(
                        "FurnitureDelivery"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Moving Help") || bookDTOList!![position].bookingType!!.equals(
                        "MovingHelp"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Courier Service") || bookDTOList!![position].bookingType!!.equals(
                        "CourierService"
                    )
                ) {

                    // Retail rows, in either spelling, open RetailDetails.
                    if (bookDTOList!![position].bookingType!!.equals("Retail Store") || bookDTOList!![position].bookingType!!.equals(
                            "RetailStore"
                        )
                    ) {
                        // Each details screen gets the same three string arguments, booking_type,
                        // order_id and delivery_status, copied from the clicked row; a null
                        // orderId or deliveryStatus is stored as null.
                        val fragmentBundle = Bundle()
                        val driverCurrentDetailsFragment = RetailDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        // Arguments are attached before the fragment is handed to the container,
                        // so they are present when it is created.
                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        // Shown through addFragmentWithoutRemove in container_main under the tag
                        // "DriverCurrentDetails"; every details type uses that same tag.
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Online Market") || bookDTOList!![position].bookingType!!.equals(
                            "OnlineMarket"
                        )
                    ) {
                        //Online Market click

                        val fragmentBundle = Bundle()
                        // Online Market rows open OnlineMarketDetails with the same three
                        // arguments.
                        val driverCurrentDetailsFragment = OnlineMarketDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Furniture Delivery") || bookDTOList!![position].bookingType!!.equals(
                            "FurnitureDelivery"
                        )
                    ) {
                        //Furniture Delivery click
                        val fragmentBundle = Bundle()
                        // Furniture Delivery rows open FurnitureDetails with the same three
                        // arguments.
                        val driverCurrentDetailsFragment = FurnitureDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Moving Help") || bookDTOList!![position].bookingType!!.equals(
                            "MovingHelp"
                        )
                    ) {
                        //Moving Help click
                        val fragmentBundle = Bundle()
                        // Moving Help rows open MovingDetails with the same three arguments.
                        val driverCurrentDetailsFragment = MovingDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Courier Service") || bookDTOList!![position].bookingType!!.equals(
                            "CourierService"
                        )
                    ) {
                        //Courier Service click
                        val fragmentBundle = Bundle()
                        // Courier Service rows open CourierDetails with the same three arguments.
                        val driverCurrentDetailsFragment = CourierDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    }
                }
            } else {
                // Current-trips tab: the same ten spellings lead to the same screens with the same
                // arguments as the history branch above.
                if (bookDTOList!![position].bookingType!!.equals("Retail Store") || bookDTOList!![position].bookingType!!.equals(
                        "RetailStore"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Online Market") || bookDTOList!![position].bookingType!!.equals(
                        "OnlineMarket"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Furniture Delivery") || bookDTOList!![position].bookingType!!.equals(
                        "FurnitureDelivery"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Moving Help") || bookDTOList!![position].bookingType!!.equals(
                        "MovingHelp"
                    ) ||
                    bookDTOList!![position].bookingType!!.equals("Courier Service") || bookDTOList!![position].bookingType!!.equals(
                        "CourierService"
                    )
                ) {

                    // For example, a current trip with bookingType "RetailStore" opens
                    // RetailDetails, with booking_type stored as "RetailStore" exactly as
                    // received, without the space.
                    if (bookDTOList!![position].bookingType!!.equals("Retail Store") || bookDTOList!![position].bookingType!!.equals(
                            "RetailStore"
                        )
                    ) {
                        val fragmentBundle = Bundle()
                        val driverCurrentDetailsFragment = RetailDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Online Market") || bookDTOList!![position].bookingType!!.equals(
                            "OnlineMarket"
                        )
                    ) {
                        //Online Market click

                        val fragmentBundle = Bundle()
                        // Online Market rows on the current tab open OnlineMarketDetails.
                        val driverCurrentDetailsFragment = OnlineMarketDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Furniture Delivery") || bookDTOList!![position].bookingType!!.equals(
                            "FurnitureDelivery"
                        )
                    ) {
                        //Furniture Delivery click
                        val fragmentBundle = Bundle()
                        // Furniture Delivery rows on the current tab open FurnitureDetails.
                        val driverCurrentDetailsFragment = FurnitureDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Moving Help") || bookDTOList!![position].bookingType!!.equals(
                            "MovingHelp"
                        )
                    ) {
                        //Moving Help click
                        val fragmentBundle = Bundle()
                        // Moving Help rows on the current tab open MovingDetails.
                        val driverCurrentDetailsFragment = MovingDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    } else if (bookDTOList!![position].bookingType!!.equals("Courier Service") || bookDTOList!![position].bookingType!!.equals(
                            "CourierService"
                        )
                    ) {
                        //Courier Service click
                        val fragmentBundle = Bundle()
                        // Courier Service rows on the current tab open CourierDetails.
                        val driverCurrentDetailsFragment = CourierDetails()

                        fragmentBundle.putString(
                            "booking_type",
                            bookDTOList!![position].bookingType
                        )
                        fragmentBundle.putString(
                            "order_id",
                            bookDTOList!![position].orderId
                        )
                        fragmentBundle.putString(
                            "delivery_status",
                            bookDTOList!![position].deliveryStatus
                        )

                        driverCurrentDetailsFragment.setArguments(fragmentBundle)
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            driverCurrentDetailsFragment,
                            "DriverCurrentDetails"
                        )
                    }
                }
            }
        }
    }

    /**
     * Chat button handler: opens Chat for the clicked row, whatever its booking type or tab.
     */
    var onItemClickCallbackChat: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                val fragmentBundle = Bundle()
                val chatFragment = Chat()

                // The values come from the row's user fields although the keys use PN_DRIVER_
                // names, so Chat must read them under those keys.
                fragmentBundle.putString(AppConstants.PN_DRIVER_ID, bookDTOList!![position].userId)
                fragmentBundle.putString(
                    AppConstants.PN_DRIVER_NAME,
                    bookDTOList!![position].userName
                )
                // Any of the four values may be null.
                fragmentBundle.putString(
                    AppConstants.PN_DRIVER_IMAGE,
                    bookDTOList!![position].userImage
                )
                // The order id goes along so the chat is tied to this row's order.
                fragmentBundle.putString(AppConstants.PN_ORDER_ID, bookDTOList!![position].orderId)

                chatFragment.setArguments(fragmentBundle)
                // Chat goes through replaceFragmentWithBack rather than addFragmentWithoutRemove,
                // with the tags "Chat" and "ChatList".
                replaceFragmentWithBack(
                    R.id.container_main,
                    chatFragment,
                    "Chat",
                    "ChatList"
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false; the fragment machinery attaches the returned root
        // itself.
        yourDeliveriesFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.your_deliveries_fragment, container, false
        )
        return yourDeliveriesFragmentBinding!!.root
    }

    /**
     * Order matters: appSession and utilities must exist before initToolBar and the API call use
     * them, and initView must create bookDTOList before the adapter is built with bookDTOList!!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()

        // The layout manager is attached before the adapter so the rows lay out vertically from
        // the first pass.
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        yourDeliveriesFragmentBinding!!.rvYourDeliveries.layoutManager = linearLayoutManager

        // Starts in current-trips mode (false) over the still-empty list; rows appear when the API
        // response installs a new adapter.
        driverTripsAdapter = DriverTripsAdapter(
            requireContext(),
            bookDTOList!!,
            onItemClickCallbackDriver,
            onItemClickCallbackChat,
            false
        )
        yourDeliveriesFragmentBinding!!.rvYourDeliveries.adapter = driverTripsAdapter

        // First load, for the current-trips tab, since historyStatus starts false.
        callDriverTripsListApi()
    }

    /**
     * Creates an empty list each time the view is created, so a recreated view starts empty until
     * the request returns.
     */
    private fun initView() {
        bookDTOList = ArrayList<BookDTO.Datum>()
        yourDeliveriesFragmentBinding!!.llCurrentTrips.setOnClickListener(this)
        yourDeliveriesFragmentBinding!!.llHistory.setOnClickListener(this)
    }

    private fun initToolBar() {
        // The context must be a MainActivity with an action bar; otherwise the cast or the !!
        // throws.
        val supportActionBar = (context as MainActivity).supportActionBar!!
        supportActionBar.show()

        // Both user types get the same your_trips menu button.
        if (appSession!!.userType!!.equals(AppConstants.HELP_AIDE)) {
            (activity as MainActivity).createMenuButton(resources.getString(R.string.your_trips))
        } else {
            (activity as MainActivity).createMenuButton(resources.getString(R.string.your_trips))
        }
        val colorDrawable = ColorDrawable()
        colorDrawable.setColor(resources.getColor(R.color.colorPrimary))
        supportActionBar.setBackgroundDrawable(colorDrawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
        // Home is shown as up but drawn with the menu drawable, and the title is hidden.
        supportActionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    /**
     * Reapplies the toolbar whenever the fragment resumes; on first display this runs after
     * onViewCreated has already set it once.
     */
    override fun onResume() {
        super.onResume()
        val supportActionBar = (requireContext() as MainActivity).supportActionBar!!
        supportActionBar.show()
        initToolBar()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop. The subscriber is not sticky, so refresh
        // events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A details screen changed a trip (started it): the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCurrentList(event: RefreshCurrentList) {
        // ThreadMode.MAIN delivers on the main thread, so the call can show the loader and touch
        // views directly; it reloads whichever tab historyStatus points at.
        callDriverTripsListApi()
    }

    override fun onClick(p0: View?) {
        // Dispatches on the clicked view's id; ids other than the three listed are ignored.
        when (p0!!.id) {
            R.id.iv_back -> {
                (requireContext() as MainActivity).openMenuDrawer()
            }

            R.id.llCurrentTrips -> {
                // The selected tab gets the blue background and black text; the other tab gets a
                // white background and white text.
                yourDeliveriesFragmentBinding!!.llCurrentTrips.setBackgroundResource(R.drawable.bg_deliivery_blue)
                yourDeliveriesFragmentBinding!!.llHistory.setBackgroundResource(R.drawable.bg_delivery_white)
                yourDeliveriesFragmentBinding!!.tvCurrentTrips.setTextColor(Color.parseColor("#000000"))
                yourDeliveriesFragmentBinding!!.tvHistory.setTextColor(Color.parseColor("#FFFFFF"))
                historyStatus = false

                // The adapter is rebuilt at once in current mode over the old list, so the
                // previous rows show in that mode until the response replaces them.
                driverTripsAdapter = DriverTripsAdapter(
                    requireContext(),
                    bookDTOList!!,
                    onItemClickCallbackDriver,
                    onItemClickCallbackChat,
                    false
                )
                yourDeliveriesFragmentBinding!!.rvYourDeliveries.adapter = driverTripsAdapter

                // Each tap sends a new request, with type "1".
                callDriverTripsListApi()
            }

            R.id.llHistory -> {
                yourDeliveriesFragmentBinding!!.llHistory.setBackgroundResource(R.drawable.bg_delivery_blue_right)
                yourDeliveriesFragmentBinding!!.llCurrentTrips.setBackgroundResource(R.drawable.bg_delivery_white_right)
                yourDeliveriesFragmentBinding!!.tvHistory.setTextColor(Color.parseColor("#000000"))
                yourDeliveriesFragmentBinding!!.tvCurrentTrips.setTextColor(Color.parseColor("#FFFFFF"))

                // Only the history branch reassigns the shared layout manager, which is the same
                // object already attached.
                yourDeliveriesFragmentBinding!!.rvYourDeliveries.layoutManager =
                    linearLayoutManager

                historyStatus = true

                // Rebuilt in history mode (true) over the old list until the response arrives.
                driverTripsAdapter = DriverTripsAdapter(
                    requireContext(),
                    bookDTOList!!,
                    onItemClickCallbackDriver,
                    onItemClickCallbackChat,
                    true
                )
                yourDeliveriesFragmentBinding!!.rvYourDeliveries.adapter = driverTripsAdapter

                // Each tap sends a new request, with type "2".
                callDriverTripsListApi()
            }
        }
    }

    /**
     * Fetches the driver's deliveries for the tab in historyStatus. With no network it shows the
     * network_error dialog and leaves the list and views untouched. Otherwise it shows a blocking
     * loader, sends the request, and updates the list in the callbacks.
     */
    fun callDriverTripsListApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context!!, "", context!!.resources.getString(
                    R.string.network_error
                ), context!!.getString(R.string.ok), false
            )
        } else {
            // A non-cancelable loader with a custom layout on a transparent window; it is
            // dismissed in onResponse or onFailure, whichever runs.
            val dialog =
                ProgressDialog.show(getContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.setCancelable(false)
            // Form parameters for the request: app token, driver id and type.
            val params: MutableMap<String, String> =
                HashMap()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // Requires a logged-in user: the session user, its data and its userId must all be
            // non-null, or this line throws before the request is sent.
            params[AppConstants.PN_DRIVER_ID] = appSession!!.user!!.data!!.userId!!.toString()
            val service = APIClient.client

            // "2" requests the trip history, "1" the current trips
            if (historyStatus) {
                params[AppConstants.PN_TYPE] = "2"
            } else {
                params[AppConstants.PN_TYPE] = "1"
            }

            val call: Call<BookDTO> =
                service.callDriverDeliveriesApi(params)
            // enqueue runs the request off the main thread; Retrofit on Android delivers these
            // callbacks on the main thread, so views can be updated in them.
            call.enqueue(object : Callback<BookDTO> {
                override fun onResponse(
                    call: Call<BookDTO>,
                    response: Response<BookDTO>
                ) {
                    if (dialog.isShowing) dialog.dismiss()
                    // A non-2xx response only dismisses the loader; the list and views keep what
                    // they showed.
                    if (response.isSuccessful) {
                        try {
                            // result is compared ignoring case, so "Success" or "SUCCESS" also
                            // pass; any other result shows the no-record text.
                            if (response.body()!!.result.equals("success", ignoreCase = true)
                            ) {
                                // The response's list replaces the field, so the click callbacks
                                // now index into it; for example, 3 rows map positions 0 to 2 to
                                // these entries.
                                bookDTOList = response.body()!!.data

                                // Empty data hides the recycler and shows tvNoRecord; the old
                                // adapter stays attached but hidden.
                                if (bookDTOList!!.size>0) {
                                    yourDeliveriesFragmentBinding!!.rvYourDeliveries.visibility =
                                        View.VISIBLE
                                    yourDeliveriesFragmentBinding!!.tvNoRecord.visibility =
                                        View.GONE

                                    // Built with historyStatus as it is when the response arrives,
                                    // so the rows show in the mode of the selected tab.
                                    driverTripsAdapter = DriverTripsAdapter(
                                        requireContext(),
                                        bookDTOList!!,
                                        onItemClickCallbackDriver,
                                        onItemClickCallbackChat,
                                        historyStatus
                                    )
                                    yourDeliveriesFragmentBinding!!.rvYourDeliveries.adapter =
                                        driverTripsAdapter
                                } else {
                                    yourDeliveriesFragmentBinding!!.rvYourDeliveries.visibility =
                                        View.GONE
                                    yourDeliveriesFragmentBinding!!.tvNoRecord.visibility =
                                        View.VISIBLE
                                }
                            } else {
                                yourDeliveriesFragmentBinding!!.rvYourDeliveries.visibility =
                                    View.GONE
                                yourDeliveriesFragmentBinding!!.tvNoRecord.visibility =
                                    View.VISIBLE
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the body lands here, such as a null body
                            // or null data hitting !!. The list is reset to empty and the
                            // no-record text is shown.
                            e.printStackTrace()
                            bookDTOList = ArrayList<BookDTO.Datum>()
                            yourDeliveriesFragmentBinding!!.rvYourDeliveries.visibility =
                                View.GONE
                            yourDeliveriesFragmentBinding!!.tvNoRecord.visibility =
                                View.VISIBLE
                        }
                    }
                }

                override fun onFailure(
                    call: Call<BookDTO>, t: Throwable
                ) {
                    if (dialog.isShowing) dialog.dismiss()
                    // The fragment may be detached by the time the request fails; with no context,
                    // no dialog is shown.
                    val ctx = context ?: return
                    utilities!!.dialogOK(
                        ctx, "", ctx.resources.getString(
                            R.string.server_error
                        ),
                        ctx.resources.getString(R.string.ok), false
                    )
                }
            })
        }
    }
}
