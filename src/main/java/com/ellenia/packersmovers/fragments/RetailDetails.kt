/*
 * Shows one delivery's details and lets the signed-in user act on it, with the buttons, menu items
 * and click actions chosen by user type and the delivery status passed in. onCreate reads the
 * order id and status from the arguments, onViewCreated sets up the session, toolbar and buttons
 * and then requests the delivery details. Each button click checks deliveryStatus again, asks for
 * confirmation where needed, and then either calls one of the call*Api methods or opens another
 * fragment. The API methods share one pattern: a network check, a blocking loader, a
 * token-plus-ids map, and an enqueued callback that gets the loader and this fragment. orderId,
 * deliveryStatus and bookDTO are the state shared by all of these, and appSession and utilities
 * must be set in onViewCreated before any menu or click handler reads them.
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
import com.ellenia.packersmovers.databinding.RetailDetailsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_ORDER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities

/**
 * Acts as its own click listener for every clickable view, so onClick must tell the views apart by
 * id.
 */
class RetailDetails : BaseFragment(), AppConstants, View.OnClickListener {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var driverDeliveryDetailBinding: RetailDetailsBinding
    lateinit var appSession: AppSession
    lateinit var packageList: List<BookDTO.Datum.Subcategory>
    lateinit var packageAdapter: PackageAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Starts as an empty Datum and is read by the menu and click handlers; the handlers that use
     * !! on its fields throw until those fields hold values.
     */
    var bookDTO = BookDTO.Datum()

    /**
     * All three default to empty, so if the arguments lack "booking_type" no status branch in
     * initView or onClick matches and the screen keeps its layout defaults.
     */
    private var bookingType = ""
    private var orderId = ""
    private var deliveryStatus = ""

    /**
     * Image sizing for avatar loads, configured in initView.
     */
    private val requestOptions = RequestOptions()
    val requestOptions1 = RequestOptions()
    var quantity_count: Int = 0

    /**
     * setHasOptionsMenu(true) is needed for onCreateOptionsMenu and onOptionsItemSelected to be
     * called. Only "booking_type" is checked, so when it is present "order_id" and
     * "delivery_status" must be present too, or the !! throws NullPointerException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (arguments != null) {
            if (requireArguments().containsKey("booking_type")) {
                bookingType = requireArguments().getString("booking_type")!!
                orderId = requireArguments().getString("order_id")!!
                deliveryStatus = requireArguments().getString("delivery_status")!!
                Log.e("check_err_0", "cfvgb " + bookingType)
                Log.e("check_err_1", "cfvgb $orderId")
                Log.e("check_err_2", "cfvgb $deliveryStatus")
            }
        }
    }

    /**
     * Inflates without attaching to the container; the fragment manager attaches the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        driverDeliveryDetailBinding = DataBindingUtil.inflate(inflater, R.layout.retail_details, container, false)
        return driverDeliveryDetailBinding.root
    }

    /**
     * The order matters: initView reads appSession.userType and callTripsDetailsApi uses
     * utilities, so both are created first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
        callTripsDetailsApi()

    }


    lateinit var utilities: Utilities
    /**
     * Sets a vertical list for packages, wires the click targets, and then configures both action
     * buttons by role and status. Status matching ignores case, so "picked" and "PICKED" behave
     * the same. A status outside the six listed leaves the buttons as inflated.
     */
    private fun initView() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        driverDeliveryDetailBinding.rvPackage.layoutManager = linearLayoutManager

        driverDeliveryDetailBinding.llPhone.setOnClickListener(this)
        driverDeliveryDetailBinding.llMsg.setOnClickListener(this)
        driverDeliveryDetailBinding.ivChat.setOnClickListener(this)

        Log.e("check_sta_0", "bhnjm " + deliveryStatus)
        // HELP_AIDE users get buttons that advance the order. For example, with status "Accepted"
        // the left button reads start_trip and the right one reads report; with "Picked" they read
        // complete and report. The terminal statuses hide the left button and show the status text
        // in the right one.
        if (appSession.userType == AppConstants.HELP_AIDE) {
            if (deliveryStatus.equals("Inprogress", true)) {
                driverDeliveryDetailBinding.llPurchaserName.visibility = View.GONE
                driverDeliveryDetailBinding.llPurchaserNumber.visibility = View.GONE
                driverDeliveryDetailBinding.llUnitApartment.visibility = View.GONE
            } else if (deliveryStatus.equals("Accepted", true)) {
                driverDeliveryDetailBinding.btnAccept.text = getString(R.string.start_trip)
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.report)
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.decline_background)
                // The address card gets a click listener only here and under "Picked", so the maps
                // launch in onClick is reachable only in those two states for this role.
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)

            } else if (deliveryStatus.equals("Picked", true)) {
                driverDeliveryDetailBinding.btnAccept.text = getString(R.string.complete)
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.report)
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.decline_background)
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)

            } else if (deliveryStatus.equals("Canceled", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.gray_background)
            } else if (deliveryStatus.equals("Completed", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Reported", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.gray_background)
            }
        } else {
            // Other users can only cancel, and only while the order is Inprogress or Accepted; the
            // caller's profile block is shown only for Completed.
            if (deliveryStatus.equals("Inprogress", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.cancel)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Accepted", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.cancel)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Picked", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.route)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.llCall.visibility = View.VISIBLE
                // Both buttons are hidden under "Picked", so the route text set just above is
                // never seen.
                driverDeliveryDetailBinding.btnDecline.visibility = View.GONE
            } else if (deliveryStatus.equals("Canceled", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.gray_background)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
            } else if (deliveryStatus.equals("Completed", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.blue_background)
                driverDeliveryDetailBinding.linearProfile.visibility = View.VISIBLE
            } else if (deliveryStatus.equals("Reported", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background = requireContext().resources.getDrawable(R.drawable.gray_background)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
            }
        }


        // Listeners are set for every status; onClick repeats the status checks, so a click in a
        // state with no matching branch does nothing.
        driverDeliveryDetailBinding.btnAccept.setOnClickListener(this)
        driverDeliveryDetailBinding.btnDecline.setOnClickListener(this)

        // Avatars load at 56x56 and 75x75 pixels, center-cropped, with default_img shown while
        // loading and on failure.
        requestOptions.centerCrop().override(56, 56).placeholder(R.drawable.default_img).error(R.drawable.default_img)
        requestOptions1.centerCrop().override(75, 75).placeholder(R.drawable.default_img).error(R.drawable.default_img)

    }

    /**
     * The host must be MainActivity with a support action bar, or the casts and !! throw. It shows
     * a back button titled with the details string on a primary-color bar, with the default title
     * hidden.
     */
    private fun initToolBar() {
        (context as MainActivity).supportActionBar!!.show()
        (activity as MainActivity?)!!.createBackButton(resources.getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (context as MainActivity).supportActionBar!!.setBackgroundDrawable(colorDrawable)
        (requireActivity() as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (context as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    /**
     * Re-applies the toolbar when this fragment returns to the foreground, for example after a
     * fragment that was added on top of it is popped.
     */
    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    /**
     * Shows the directions item when the order id is known and the status is Accepted or Picked,
     * for either role. Under Inprogress it is shown only for HELP_AIDE. menu_switch is hidden in
     * every branch except the HELP_AIDE fallback, which leaves the menu untouched. findItem
     * results are used without null checks, so the inflated menu must contain both ids.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (appSession.userType == AppConstants.HELP_AIDE) {
            if (!orderId.equals("") && (deliveryStatus.equals("Accepted", true) || deliveryStatus.equals("Picked", true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (!orderId.equals("") && deliveryStatus.equals("Inprogress", true)) {
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else Log.e(javaClass.name, "11111111111111")
        } else {
            if (!orderId.equals("") && (deliveryStatus.equals("Accepted", true) || deliveryStatus.equals("Picked", true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (!orderId.equals("") && deliveryStatus.equals("Inprogress", true)) {
                menu.findItem(R.id.action_directions).isVisible = false
                menu.findItem(R.id.menu_switch).isVisible = false
            } else {
                menu.findItem(R.id.menu_switch).isVisible = false
            }
        }

    }

    /**
     * Opens tracking with the whole bookDTO as the "details" parcelable. Because the new fragment
     * is added without removing this one, this screen stays underneath. The result of super is
     * returned, so this handler does not itself mark the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_directions) {
            val bundle = Bundle()
            val tfn = TrackFragmentNew()
            bundle.putParcelable("details", bookDTO)
            tfn.arguments = bundle
            addFragmentWithoutRemove(R.id.container_main, tfn, "TrackFragmentNew")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Routes each click by view id; the accept and decline branches then switch on deliveryStatus,
     * so the same button does different things in different states.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_accept -> {
                Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                // The accept button walks the order forward. Inprogress confirms and then calls
                // callAcceptApi. Accepted confirms and then calls callPickupDeliveryApi. Picked
                // opens DeliveryComplete with bookDTO and asks for no confirmation.
                if (deliveryStatus.equals("Inprogress", true)) {
                    utilities.dialogOK2(requireContext(), "Accept Delivery", "Do you want to accept delivery?", "Yes", "No", object : OnDialogConfirmListener {
                        override fun onYes() {
                            callAcceptApi(orderId)
                        }

                        override fun onNo() {

                        }
                    })
                } else if (deliveryStatus.equals("Accepted", true)) {
                    Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                    utilities.dialogOK2(requireContext(), "Start Delivery", "Do you want to start delivery?", "Yes", "No", object : OnDialogConfirmListener {
                        override fun onYes() {
                            callPickupDeliveryApi(orderId)
                        }

                        override fun onNo() {

                        }
                    })
                } else if (deliveryStatus.equals("Picked", true)) {
                    val bundle = Bundle()
                    val complete = DeliveryComplete()
                    bundle.putParcelable("bookDTO", bookDTO)
                    complete.arguments = bundle
                    addFragmentWithoutRemove(R.id.container_main, complete, "DeliveryComplete")
                }
            }
            R.id.btn_decline -> {
                // For HELP_AIDE the right button declines a pending order, or in Accepted and
                // Picked (where it reads report) opens ReportProblem with the order id.
                if (appSession.userType == AppConstants.HELP_AIDE) {
                    if (deliveryStatus.equals("Inprogress", true)) {
                        if (deliveryStatus.equals("Inprogress", true)) {
                            utilities.dialogOK2(requireContext(), "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                                override fun onYes() {
                                    callDeclineApi(orderId)
                                }

                                override fun onNo() {

                                }
                            })
                        }
                    } else if (deliveryStatus.equals("Accepted", true)) {
                        val bundle = Bundle()
                        val problem = ReportProblem()
                        bundle.putString("order_id", orderId)
                        problem.arguments = bundle
                        // Replaces this fragment and adds the change to the back stack, so Back
                        // returns here.
                        replaceFragmentWithBack(R.id.container_main, problem, "DriverCurrentDetails", "curr")

                    } else if (deliveryStatus.equals("Picked", true)) {
                        val bundle = Bundle()
                        val problem = ReportProblem()
                        bundle.putString("order_id", orderId)
                        problem.arguments = bundle
                        replaceFragmentWithBack(R.id.container_main, problem, "DriverCurrentDetails", "curr")
                    }
                } else {
                    // Non-HELP_AIDE users cancel through callCancelDeliveryApi, a different
                    // endpoint from the HELP_AIDE decline, and only in Inprogress and Accepted,
                    // the states where initView labels this button cancel.
                    if (deliveryStatus.equals("Inprogress", true)) {
                        utilities.dialogOK2(requireContext(), "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                            override fun onYes() {
                                callCancelDeliveryApi(orderId)
                            }

                            override fun onNo() {

                            }
                        })
                    } else if (deliveryStatus.equals("Accepted", true)) {
                        utilities.dialogOK2(requireContext(), "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                            override fun onYes() {
                                callCancelDeliveryApi(orderId)
                            }

                            override fun onNo() {

                            }
                        })
                    }
                }
            }
            R.id.cv_address -> {
                // Builds Google Maps start and destination query parameters from trimmed
                // coordinates. For example, pickup " 12.9 " and "77.6 " with drop-off "13.0" and
                // "77.7" give "saddr=12.9,77.6&daddr=13.0,77.7". All four coordinates must be
                // non-null or the !! throws. The URL is handed to whichever app handles
                // ACTION_VIEW for it.
                val saddr = (bookDTO.pickupLat!!.trim()).toString() + "," + bookDTO.pickupLong!!.trim()
                val daddr = (bookDTO.dropoffLat!!.trim()).toString() + "," + bookDTO.dropoffLong!!.trim()
                val path = "saddr=$saddr&daddr=$daddr"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?$path")))
            }
            // The chat icon passes the booking user's id, name and image under the driver keys,
            // while ll_msg below passes the driver's, so Chat receives whichever party the tapped
            // view belongs to.
            R.id.iv_chat -> {
                val bundle = Bundle()
                val chat = Chat()
                bundle.putString(AppConstants.PN_DRIVER_ID, bookDTO.userId!!)
                bundle.putString(AppConstants.PN_DRIVER_NAME, bookDTO.userName)
                bundle.putString(AppConstants.PN_DRIVER_IMAGE, bookDTO.userImage!!)
                bundle.putString(AppConstants.PN_ORDER_ID, orderId)
                chat.arguments = bundle
                replaceFragmentWithBack(R.id.container_main, chat, "Chat", "ChatList")

            }
            R.id.ll_msg -> {
                val bundle = Bundle()
                val chat = Chat()
                bundle.putString(AppConstants.PN_DRIVER_ID, bookDTO.driverId!!)
                bundle.putString(AppConstants.PN_DRIVER_NAME, bookDTO.driverName)
                bundle.putString(AppConstants.PN_DRIVER_IMAGE, bookDTO.driverImage!!)
                bundle.putString(AppConstants.PN_ORDER_ID, orderId)
                chat.arguments = bundle
                replaceFragmentWithBack(R.id.container_main, chat, "Chat", "ChatList")
            }
            R.id.ll_phone -> {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // A null driverPhone becomes the literal text "tel:null".
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bookDTO.driverPhone)
                startActivity(intent)
            }
        }
    }

    /**
     * With no network, only an OK dialog is shown. Otherwise a non-cancelable loader with a custom
     * layout on a transparent window blocks the screen, and the accept request is enqueued with
     * the loader and this fragment passed to its callback.
     */
    fun callAcceptApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[PN_APP_TOKEN] = APP_TOKEN
            // The session must hold a signed-in user with data, or the !! throws; that user's id
            // is sent as the driver id.
            map[PN_DRIVER_ID] = appSession.getUser()!!.data!!.userId.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callAcceptApi(map).enqueue(CallAcceptApiCallback(progressDialog, this))
        }
    }

    /**
     * Same flow as callAcceptApi, but sent to the decline endpoint; used only by the HELP_AIDE
     * cancel path in onClick.
     */
    fun callDeclineApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[PN_APP_TOKEN] = APP_TOKEN
            map[PN_DRIVER_ID] = appSession.getUser()!!.data!!.userId.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callDeclineApi(map).enqueue(CallDeclineApiCallback(progressDialog, this))
        }
    }

    /**
     * Runs once from onViewCreated and sends only the token and "delivery_id". An empty orderId is
     * still sent when the arguments lacked it. The response is handled by
     * RetailTripsDetailsCallback.
     */
    fun callTripsDetailsApi() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[PN_APP_TOKEN] = APP_TOKEN
            map["delivery_id"] = orderId
            APIClient.getClient().callDeliveryDetailsApi(map).enqueue(RetailTripsDetailsCallback(progressDialog, this))
        }
    }

    /**
     * Unlike the other actions, the current user's id is sent under PN_USER_ID instead of
     * PN_DRIVER_ID, since this path serves non-HELP_AIDE users.
     */
    fun callCancelDeliveryApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[PN_APP_TOKEN] = APP_TOKEN
            map[PN_USER_ID] = appSession.getUser()!!.data!!.userId.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callCancelDeliverApi(map).enqueue(CallCancelDeliveryApiCallback(progressDialog, this))
        }
    }

    /**
     * Same flow as callAcceptApi, but sent to the pick endpoint after the "Start Delivery"
     * confirmation under Accepted.
     */
    fun callPickupDeliveryApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[PN_APP_TOKEN] = APP_TOKEN
            map[PN_DRIVER_ID] = appSession.getUser()!!.data!!.userId.toString()
            map[PN_ORDER_ID] = orderId
            APIClient.getClient().callPickDeliveryApi(map).enqueue(CallPickupDeliveryApiCallback(progressDialog, this))
        }
    }

}
