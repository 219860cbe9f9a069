/*
 * Shows the details of one delivery and moves it through its statuses. onCreate reads the booking
 * type, order id and delivery status from the arguments. That status, with the session's user
 * type, decides which buttons, labels, backgrounds and menu items initView and onCreateOptionsMenu
 * show. onViewCreated creates the session and utilities before initView and the details request,
 * because both read them. Clicks branch on the same status string and either confirm through a
 * dialog before calling one of the call*Api methods, or open chat, the dialer, maps, the report
 * screen or the completion screen using fields of bookDTO.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.PackageAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.FurnitureDetailsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_IMAGE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_ORDER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities

/**
 * The fragment is its own View.OnClickListener: initView registers `this` on every clickable view,
 * and onClick tells them apart by view id.
 */
class FurnitureDetails : BaseFragment(), AppConstants, View.OnClickListener {


    /**
     * Assigned in onCreateView and read with !! from then on, so any method that touches it before
     * the view exists throws.
     */
    var driverDeliveryDetailBinding: FurnitureDetailsBinding? = null
    /**
     * Starts as an empty Datum. The chat, dial, maps, directions and completion paths all read
     * their ids, names, phone and coordinates from this object.
     */
    var bookDTO: BookDTO.Datum = BookDTO.Datum()
    var utilities: Utilities? = null
    var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Glide options set up in initView: 56 px square, center-cropped, with default_img as
     * placeholder and error image; requestOptions1 does the same at 75 px.
     */
    private var requestOptions = RequestOptions()
    private var nearStatus = false
    private var deliverStatus = false
    /**
     * These three default to empty strings. Without arguments no status branch matches, the layout
     * keeps its default buttons, and onCreateOptionsMenu takes its final else branch.
     */
    private var bookingType = ""
    private var orderId = ""
    private var deliveryStatus = ""
    var packageAdapter: PackageAdapter? = null
    var packageList: List<BookDTO.Datum.Subcategory>? = null
    val requestOptions1 = RequestOptions()
    private var imageList = ArrayList<String>()
    private var notificationStatus = ""

    var quantity_count=0

    /**
     * setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (getArguments() != null) {

            // The other keys are read only when booking_type is present. A caller that passes
            // booking_type must also pass order_id and delivery_status, or the !! throws.
            if (getArguments()!!.containsKey("booking_type")) {
                bookingType = getArguments()!!.getString("booking_type")!!
                orderId = getArguments()!!.getString("order_id")!!
                deliveryStatus = getArguments()!!.getString("delivery_status")!!

                Log.e("check_err_0","cfvgb "+bookingType)

                Log.e("check_err_1","cfvgb "+orderId)

                Log.e("check_err_2","cfvgb "+deliveryStatus)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // to the container itself.
        driverDeliveryDetailBinding = DataBindingUtil.inflate(
            inflater, R.layout.furniture_details,
            container, false
        );

        return driverDeliveryDetailBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both objects must exist before initView (reads appSession.userType) and
        // callTripsDetailsApi (reads utilities). context!! throws if the fragment is detached.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        Utilities.hideKeyboard(view)



        // The toolbar is set up first, then views and listeners, then the details request is sent.
        initToolBar()
        initView()


        callTripsDetailsApi()

    }

    private fun initView() {
        // Package rows are laid out in a single vertical column.
        linearLayoutManager = LinearLayoutManager(requireContext());
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL;
        driverDeliveryDetailBinding!!.rvPackage.layoutManager = linearLayoutManager

        driverDeliveryDetailBinding!!.llPhone.setOnClickListener(this)
        driverDeliveryDetailBinding!!.llMsg.setOnClickListener(this)
        driverDeliveryDetailBinding!!.ivChat.setOnClickListener(this)

        Log.e("check_sta_0","bhnjm "+deliveryStatus)

        // Two status tables, one for HELP_AIDE users and one for everyone else. The user-type
        // match is case-sensitive, while each status match ignores case, so "picked" selects the
        // same branch as "Picked".
        if (appSession!!.userType.equals(AppConstants.HELP_AIDE)) {
            // For an aide, Inprogress keeps the layout's default buttons. onClick then treats
            // btn_accept as accept and btn_decline as cancel.
            if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {

                // Example: an aide viewing an Accepted delivery sees start_trip and report.
                // Tapping the address card is possible only here and in the Picked branch, since
                // cv_address gets its listener nowhere else.
                driverDeliveryDetailBinding!!.btnAccept.setText(getString(R.string.start_trip))
                driverDeliveryDetailBinding!!.btnDecline.setText(getString(R.string.report))
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.decline_background)
                driverDeliveryDetailBinding!!.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.setText(getString(R.string.complete))
                driverDeliveryDetailBinding!!.btnDecline.setText(getString(R.string.report))
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.decline_background)
                driverDeliveryDetailBinding!!.cvAddress.setOnClickListener(this)
                driverDeliveryDetailBinding!!.btnDecline.visibility = View.GONE
            } else if (deliveryStatus.equals("Canceled", ignoreCase = true)) {
                // In Canceled, Completed and Reported the accept button is hidden, and the decline
                // button shows the status text itself on a gray or blue background as a label.
                // onClick takes no action for these statuses.
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = (deliveryStatus)
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.gray_background)
            } else if (deliveryStatus.equals("Completed", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = (deliveryStatus)
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Reported", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = (deliveryStatus)
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.gray_background)
            }
        } else {
            // For non-aide users the accept button is hidden in every listed status, so btn_accept
            // clicks only happen for aides.
            if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = getString(R.string.cancel)
                driverDeliveryDetailBinding!!.linearProfile.visibility=View.GONE
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = getString(R.string.cancel)
                driverDeliveryDetailBinding!!.linearProfile.visibility=View.GONE
                driverDeliveryDetailBinding!!.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                // In Picked both buttons are hidden and only the call row stays visible. The route
                // text set on btn_decline is never seen.
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = getString(R.string.route)
                driverDeliveryDetailBinding!!.linearProfile.visibility=View.GONE
                driverDeliveryDetailBinding!!.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding!!.btnDecline.visibility = View.GONE
            } else if (deliveryStatus.equals("Canceled", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = (deliveryStatus)
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.gray_background)
                driverDeliveryDetailBinding!!.linearProfile.visibility=View.GONE
            } else if (deliveryStatus.equals("Completed", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = (deliveryStatus)
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.blue_background)
                // Completed is the only status in which the profile section is shown to a non-aide
                // user.
                driverDeliveryDetailBinding!!.linearProfile.visibility=View.VISIBLE
            } else if (deliveryStatus.equals("Reported", ignoreCase = true)) {
                driverDeliveryDetailBinding!!.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding!!.btnDecline.text = (deliveryStatus)
                driverDeliveryDetailBinding!!.btnDecline.background =
                    context!!.resources.getDrawable(R.drawable.gray_background)
                driverDeliveryDetailBinding!!.linearProfile.visibility=View.GONE
            }
        }

        // Listeners are attached after the branches, whatever the status. Buttons hidden with GONE
        // cannot receive clicks.
        driverDeliveryDetailBinding!!.btnAccept.setOnClickListener(this)
        driverDeliveryDetailBinding!!.btnDecline.setOnClickListener(this)


        requestOptions.centerCrop()
        // override takes pixel sizes, so images load at 56 by 56 px whatever the screen density.
        requestOptions.override(56, 56)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)

        requestOptions1.centerCrop()
        requestOptions1.override(75, 75)
        requestOptions1.placeholder(R.drawable.default_img)
        requestOptions1.error(R.drawable.default_img)


    }


    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity. The
     * built-in title is turned off and a primary-colour background is set on the action bar.
     */
    private fun initToolBar() {
        val  actionBar= (context as MainActivity?)!!.getSupportActionBar()
        actionBar!!.show()
        (activity as MainActivity).createBackButton(resources.getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.setColor(resources.getColor(R.color.colorPrimary))
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    /**
     * initToolBar runs again on resume so the action bar is restored after a screen opened on top
     * of this one is popped.
     */
    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).getSupportActionBar()!!.show()
        initToolBar()
    }

    /**
     * Items are looked up, not inflated, here, so the menu must already hold action_directions and
     * menu_switch; findItem would otherwise return null and the property access throws. Every
     * branch needs a non-empty orderId. Example: an aide with Inprogress sees directions, while a
     * customer with Inprogress sees neither item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (appSession!!.userType.equals(AppConstants.HELP_AIDE)) {
            if (!orderId.equals("", ignoreCase = true) && (deliveryStatus.equals("Accepted", ignoreCase = true) || deliveryStatus.equals("Picked", ignoreCase = true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (!orderId.equals("", ignoreCase = true) && deliveryStatus.equals("Inprogress", ignoreCase = true)
            ) {
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else {
                Log.e(javaClass.name, "11111111111111")
            }
        } else {
            if (!orderId.equals("", ignoreCase = true) && (deliveryStatus.equals("Accepted", ignoreCase = true) || deliveryStatus.equals("Picked", ignoreCase = true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (!orderId.equals("", ignoreCase = true) && deliveryStatus.equals("Inprogress", ignoreCase = true)
            ) {
                menu.findItem(R.id.action_directions).isVisible = false
                menu.findItem(R.id.menu_switch).isVisible = false
            } else {
                menu.findItem(R.id.menu_switch).isVisible = false
            }
        }
    }

    /**
     * Directions stacks TrackFragmentNew over this screen and passes bookDTO as the "details"
     * parcel. The method still returns super's result, so the item is not reported as consumed
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_directions) {
            val bundle = Bundle()
            val fragment = TrackFragmentNew()
            bundle.putParcelable("details", bookDTO)
            fragment.setArguments(bundle)
            addFragmentWithoutRemove(
                R.id.container_main,
                fragment,
                "TrackFragmentNew"
            )
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onClick(v: View?) {
        // v!! assumes the framework always passes a view. Ids without a branch are ignored.
        when (v!!.id) {
            // Opens chat with the booking's user. The user's id, name and image go under the
            // PN_DRIVER_* keys, and the !! on userId and userImage throws while bookDTO lacks
            // them.
            R.id.iv_chat -> {
                val bundle = Bundle()
                val fragment = Chat()
                bundle.putString(PN_DRIVER_ID, bookDTO.userId!!)
                bundle.putString(PN_DRIVER_NAME, bookDTO.userName)
                bundle.putString(PN_DRIVER_IMAGE, bookDTO.userImage!!)
                bundle.putString(PN_ORDER_ID, orderId)
                fragment.setArguments(bundle)
                replaceFragmentWithBack(
                    R.id.container_main,
                    fragment,
                    "Chat",
                    "ChatList"
                )
            }
            // Same Chat screen as iv_chat, but filled with the driver's fields. Both use
            // "ChatList" as the back-stack name.
            R.id.ll_msg -> {
                val bundle = Bundle()
                val fragment = Chat()
                bundle.putString(PN_DRIVER_ID, bookDTO.driverId!!)
                bundle.putString(PN_DRIVER_NAME, bookDTO.driverName)
                bundle.putString(PN_DRIVER_IMAGE, bookDTO.driverImage!!)
                bundle.putString(PN_ORDER_ID, orderId)
                fragment.setArguments(bundle)
                replaceFragmentWithBack(
                    R.id.container_main,
                    fragment,
                    "Chat",
                    "ChatList"
                )
            }
            R.id.ll_phone -> {
                // ACTION_DIAL only fills the dialer with the number; the user still has to place
                // the call.
                val intent1 = Intent(Intent.ACTION_DIAL)
                intent1.data = Uri.parse("tel:" + bookDTO.driverPhone)
                startActivity(intent1)
            }
            // The button meaning follows the status: Inprogress accepts, Accepted starts the trip
            // through the pickup request, and Picked stacks DeliveryComplete with bookDTO so the
            // delivery can be finished there.
            R.id.btn_accept -> {
                Utilities.hideKeyboard(driverDeliveryDetailBinding!!.btnAccept)
                if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                    // Each request runs only from the dialog's Yes callback; No does nothing.
                    utilities!!.dialogOK2(context!!, "Accept Delivery", "Do you want to accept delivery?", "Yes", "No", object : OnDialogConfirmListener {
                        override fun onYes() {
                            callAcceptApi(orderId)
                        }

                        override fun onNo() {}
                    })
                } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                    Utilities.hideKeyboard(driverDeliveryDetailBinding!!.btnAccept)
                    utilities!!.dialogOK2(context!!, "Start Delivery", "Do you want to start delivery?", "Yes", "No", object : OnDialogConfirmListener {
                        override fun onYes() {
                            callPickupDeliveryApi(orderId)
                        }

                        override fun onNo() {}
                    })
                } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                    val bundle = Bundle()
                    val fragment = DeliveryComplete()
                    bundle.putParcelable("bookDTO", bookDTO)
                    fragment.setArguments(bundle)
                    addFragmentWithoutRemove(
                        R.id.container_main,
                        fragment,
                        "DeliveryComplete"
                    )
                }
            }
            R.id.cv_address -> {
                // Builds "lat,long" pairs from trimmed coordinate strings. For example, pickup "
                // 1.5" and "2.5 " with drop-off "3.5" and "4.5" give saddr=1.5,2.5&daddr=3.5,4.5.
                // Any missing coordinate makes the !! throw.
                val source = bookDTO.pickupLat!!.trim().toString() + "," + bookDTO.pickupLong!!.trim().toString()
                val destination = bookDTO.dropoffLat!!.trim().toString() + "," + bookDTO.dropoffLong!!.trim().toString()
                val directions = "saddr=$source&daddr=$destination"
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?$directions")
                    )
                )
            }
            R.id.btn_decline -> {

                // Aides in Inprogress decline the offer through callDeclineApi. In Accepted or
                // Picked they get ReportProblem with the order id instead.
                if (appSession!!.userType.equals(AppConstants.HELP_AIDE)) {
                    if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {

                        if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                            utilities!!.dialogOK2(context!!, "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                                override fun onYes() {
                                    callDeclineApi(orderId)
                                }

                                override fun onNo() {}
                            })
                        }
                    } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                        val bundle = Bundle()
                        val fragment = ReportProblem()
                        bundle.putString("order_id", orderId)
                        fragment.setArguments(bundle)
                        replaceFragmentWithBack(
                            R.id.container_main,
                            fragment,
                            "DriverCurrentDetails",
                            "curr"
                        )
                    } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                        val bundle = Bundle()
                        val fragment = ReportProblem()
                        bundle.putString("order_id", orderId)
                        fragment.setArguments(bundle)
                        replaceFragmentWithBack(
                            R.id.container_main,
                            fragment,
                            "DriverCurrentDetails",
                            "curr"
                        )
                    }
                } else {
                    // Non-aide users may cancel only while Inprogress or Accepted, both through
                    // callCancelDeliveryApi. Other statuses do nothing here.
                    if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                        utilities!!.dialogOK2(context!!, "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                            override fun onYes() {
                                callCancelDeliveryApi(orderId)
                            }

                            override fun onNo() {}
                        })
                    } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                        utilities!!.dialogOK2(context!!, "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                            override fun onYes() {
                                callCancelDeliveryApi(orderId)
                            }

                            override fun onNo() {}
                        })
                    }
                }
            }
        }
    }
    /**
     * Each call*Api method follows the same pattern. Offline, it shows only an OK dialog and sends
     * nothing. Online, it shows a loader that cannot be cancelled and enqueues the request with a
     * callback that receives the loader and this fragment.
     */
    fun callAcceptApi(orderId: String) {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val progressDialog =
                ProgressDialog.show(context, null as CharSequence?, null as CharSequence?)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
            progressDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[PN_APP_TOKEN] = APP_TOKEN
            // The logged-in user's id goes under the driver-id key. Every !! in the chain throws
            // if no user is stored in the session.
            map[PN_DRIVER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callAcceptApi(map)
                .enqueue(AcceptApiCallback(progressDialog, this))
        }
    }

    /**
     * Same shape as callAcceptApi, with the decline endpoint and DeclineApiCallback.
     */
    fun callDeclineApi(orderId: String) {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val progressDialog =
                ProgressDialog.show(context, null as CharSequence?, null as CharSequence?)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
            progressDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[PN_APP_TOKEN] = APP_TOKEN
            map[PN_DRIVER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callDeclineApi(map)
                .enqueue(DeclineApiCallback(progressDialog, this))
        }
    }

    /**
     * Requests the delivery by the orderId field under "delivery_id" with only the app token.
     * Unlike the other requests, it sends no user id.
     */
    fun callTripsDetailsApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val progressDialog =
                ProgressDialog.show(context, null as CharSequence?, null as CharSequence?)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
            progressDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[PN_APP_TOKEN] = APP_TOKEN
            // An empty orderId is still sent as an empty value; nothing here checks it.
            map["delivery_id"] = orderId
            APIClient.getClient()
                .callDeliveryDetailsApi(map)
                .enqueue(TripsDetailsCallback(progressDialog, this))
        }
    }

    /**
     * Cancels on behalf of the customer, so the logged-in id is sent under PN_USER_ID rather than
     * PN_DRIVER_ID.
     */
    fun callCancelDeliveryApi(orderId: String) {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[PN_APP_TOKEN] = APP_TOKEN
            map[PN_USER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callCancelDeliverApi(map)
                .enqueue(CancelDeliveryApiCallback(progressDialog, this))
        }
    }

    /**
     * Called from the Start Delivery confirmation. It sends the driver id and order id to the
     * pickup endpoint, and the order id parameter shadows the field of the same name.
     */
    fun callPickupDeliveryApi(orderId: String) {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(context!!, "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[PN_APP_TOKEN] = APP_TOKEN
            map[PN_DRIVER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callPickDeliveryApi(map)
                .enqueue(PickupDeliveryApiCallback(progressDialog, this))
        }
    }

}
