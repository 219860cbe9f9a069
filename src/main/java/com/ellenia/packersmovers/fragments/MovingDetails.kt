/*
 * Shows one delivery's details and lets the signed-in user act on it, based on the delivery's
 * status and the user's type. onCreate reads the order id and status from the fragment arguments.
 * onViewCreated then builds the session and utilities, styles the toolbar, sets up the buttons for
 * the current status in initView, and requests the details from the server. Taps and menu choices
 * branch on the same deliveryStatus string and appSession.userType. Some open a yes/no dialog
 * whose Yes runs a call*Api method; others open another fragment, a maps view, a chat or the phone
 * dialer. Each call*Api method shows a non-cancelable progress dialog and passes it, with this
 * fragment, to the callback of an asynchronous call.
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
import androidx.recyclerview.widget.RecyclerView
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.PackageAdapter1
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.MovingDetailsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_IMAGE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_ORDER_ID
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities
import com.bumptech.glide.request.RequestOptions

/**
 * One onClick serves every view that initView registers with this fragment as listener, and it
 * dispatches on the view id. A view never registered here never reaches it.
 */
class MovingDetails : BaseFragment(), AppConstants, View.OnClickListener {
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var driverDeliveryDetailBinding: MovingDetailsBinding
    lateinit var utilities: Utilities
    lateinit var appSession: AppSession
    var quantity_count=0
    var packageList: List<BookDTO.Datum.Subcategory>?=null
    var packageAdapter:PackageAdapter1?=null
 /**
  * Shared details record. It is read by the menu log, the directions item, the DeliveryComplete
  * hand-off and the address, chat and phone taps. It starts as a default Datum, so any field read
  * with !! in onClick must be non-null by the time the tap happens, or the tap throws.
  */
 var bookDTO =BookDTO.Datum()
    private val requestOptions = RequestOptions()
    val requestOptions1 = RequestOptions()
    /**
     * These three stay empty strings when the fragment has no arguments, or no "booking_type" key.
     * An empty deliveryStatus matches no branch anywhere, so the layout's default buttons remain
     * and taps on them do nothing.
     */
    private var bookingType = ""
    private var orderId = ""
    private var deliveryStatus = ""
    /**
     * setHasOptionsMenu(true) is what makes the fragment receive onCreateOptionsMenu and
     * onOptionsItemSelected below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val bundle = arguments
        if (null != bundle) {
            // Only "booking_type" is checked, yet all three values are read with !!. Whenever
            // "booking_type" is present, "order_id" and "delivery_status" must also be present as
            // strings, or onCreate throws.
            if (bundle.containsKey("booking_type")) {
                bookingType = bundle.getString("booking_type")!!
                orderId = bundle.getString("order_id")!!
                deliveryStatus = bundle.getString("delivery_status")!!
                Log.e("check_err_0", "cfvgb " + bookingType)
                Log.e("check_err_1", "cfvgb " + orderId)
                Log.e("check_err_2", "cfvgb " + deliveryStatus)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a lateinit field, so initView and onClick must only run after
        // this method has returned.
        driverDeliveryDetailBinding = DataBindingUtil.inflate(inflater, R.layout.moving_details, container, false)
        return driverDeliveryDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These must be set before initView and callTripsDetailsApi run. initView reads
        // appSession.userType, and every call*Api method starts with
        // utilities.isNetworkAvailable().
        appSession=AppSession(requireContext())
        utilities= Utilities.getInstance(requireContext())
        Utilities.hideKeyboard(view)

        initToolBar()
        initView()

        // The details request runs on every view creation, using the orderId read in onCreate.
        // With no arguments it sends an empty delivery_id.
        callTripsDetailsApi()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // The list is given a vertical layout manager here, but no adapter is attached in this
        // file.
        driverDeliveryDetailBinding.rvPackage.setLayoutManager(linearLayoutManager)
        driverDeliveryDetailBinding.llPhone.setOnClickListener(this)
        driverDeliveryDetailBinding.llMsg.setOnClickListener(this)
        driverDeliveryDetailBinding.ivChat.setOnClickListener(this)
        Log.e("check_sta_0", "bhnjm " + deliveryStatus)
        // Two parallel status tables follow: one for HELP_AIDE users and one for every other user
        // type. Status matching ignores case, so "accepted" takes the same branch as "Accepted". A
        // status outside the six listed leaves the layout untouched.
        if (appSession.userType.equals(AppConstants.HELP_AIDE)){
            if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                // the layout's default buttons are kept for a delivery still in progress
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setText(getString(R.string.start_trip))
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.report))
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.decline_background))
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setText(getString(R.string.complete))
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.report))
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.decline_background))
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Canceled", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.gray_background))
            } else if (deliveryStatus.equals("Completed", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.blue_background))
            } else if (deliveryStatus.equals("Reported", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.gray_background))
            }
        }else {
            // For other users, Accept is hidden in every listed status, so only btnDecline can
            // lead to an action. That action is cancel for Inprogress and Accepted. Accepted and
            // Picked also reveal llCall, which holds the phone and message controls. The profile
            // block is shown only for Completed.
            if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.cancel))
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.blue_background))
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.cancel))
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.blue_background))
            } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.route))
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding.btnDecline.visibility=View.GONE
            } else if (deliveryStatus.equals("Canceled", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.gray_background))
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
            } else if (deliveryStatus.equals("Completed", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.blue_background))
                driverDeliveryDetailBinding.linearProfile.visibility = View.VISIBLE
            } else if (deliveryStatus.equals("Reported", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(resources.getDrawable(R.drawable.gray_background))
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
            }
        }

        // Both buttons are always registered, even when hidden or labelled with a final status.
        // onClick ignores statuses it has no branch for, so for example tapping a "Completed"
        // button does nothing.
        driverDeliveryDetailBinding.btnAccept.setOnClickListener(this)
        driverDeliveryDetailBinding.btnDecline.setOnClickListener(this)
        // Two Glide option sets, centre-cropped to 56x56 and 75x75 pixels. Both fall back to
        // default_img while loading and on load failure.
        requestOptions.centerCrop()
        requestOptions.override(56, 56)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
        requestOptions1.centerCrop()
        requestOptions1.override(75, 75)
        requestOptions1.placeholder(R.drawable.default_img)
        requestOptions1.error(R.drawable.default_img)
    }

    private fun initToolBar() {
        // The cast requires this fragment to be hosted by MainActivity, and the !! requires that
        // activity to have a support action bar; otherwise the call throws.
        val supportActionBar = (requireContext() as MainActivity).getSupportActionBar()!!
        supportActionBar.show()
        (requireActivity() as MainActivity).createBackButton(resources.getString(R.string.details))
        // A ColorDrawable in colorPrimary replaces the bar background. The title is hidden, so the
        // label passed to createBackButton is what identifies the screen.
        val drawable: ColorDrawable = ColorDrawable()
        drawable.setColor(resources.getColor(R.color.colorPrimary))
        supportActionBar.setBackgroundDrawable(drawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
    }


    /**
     * The toolbar setup is applied again on each resume, not only on first view creation. This way
     * the bar's colour, up arrow and label are restored whenever this fragment becomes active
     * again.
     */
    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).getSupportActionBar()!!.show()
        initToolBar()
    }

    /**
     * Nothing is inflated here; action_directions and menu_switch must already be in the menu,
     * since findItem results are used without a null check. This also relies on appSession having
     * been set in onViewCreated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Aide users: with a non-empty orderId, directions is shown and the switch hidden for
        // Accepted, Picked and Inprogress. In any other case both items keep whatever visibility
        // the menu already had.
        if (appSession.userType.equals(AppConstants.HELP_AIDE)) {
            if (!(orderId.equals("")) &&
                (deliveryStatus.equals(
                    "Accepted",
                    ignoreCase = true
                ) || deliveryStatus.equals("Picked", ignoreCase = true))
            ) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (!(orderId.equals("")) && (deliveryStatus.equals(
                    "Inprogress",
                    ignoreCase = true
                ))
            ) {
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else {
                Log.e(javaClass.name, "11111111111111")
            }
        } else {
                // Other users: directions is shown only for Accepted or Picked with a non-empty
                // orderId. The switch is hidden in every branch, and directions is explicitly
                // hidden for Inprogress.
                if (!(orderId.equals("")) && (deliveryStatus.equals(
                        "Accepted",
                        ignoreCase = true
                    ) || deliveryStatus.equals("Picked", ignoreCase = true))
                ) {
                    Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                    menu.findItem(R.id.action_directions).isVisible = true
                    menu.findItem(R.id.menu_switch).isVisible = false
                } else if (!(orderId.equals("")) && (deliveryStatus.equals(
                        "Inprogress",
                        ignoreCase = true
                    ))
                ) {

                    menu.findItem(R.id.action_directions).isVisible = false
                    menu.findItem(R.id.menu_switch).isVisible = false
                } else {
                    menu.findItem(R.id.menu_switch).isVisible = false
                }
        }
    }

    /**
     * The directions item opens TrackFragmentNew with the current bookDTO under "details", added
     * on top of this fragment. The method always returns the superclass result, even after
     * handling the item.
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

    override fun onClick(v: View?) {
        // The !! makes a null view throw. Every id handled below belongs to a view that initView
        // registered.
        when(v!!.id){
            // Accept advances the delivery one step. Inprogress asks to accept and calls
            // callAcceptApi. Accepted asks to start and calls callPickupDeliveryApi. Picked opens
            // DeliveryComplete with bookDTO, without a dialog. Choosing No in a dialog does
            // nothing.
            R.id.btn_accept->{
                Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                    requireContext().let {
                        utilities.dialogOK2(it,"Accept Delivery","Do you want to accept delivery?","Yes","No",object :OnDialogConfirmListener{
                            override fun onYes() {
                                callAcceptApi(orderId)

                            }

                            override fun onNo() {

                            }

                        })
                    }

                } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                    Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                    requireContext().let {
                        utilities.dialogOK2(it,"Start Delivery","Do you want to start delivery?","Yes","No",object :OnDialogConfirmListener{
                            override fun onYes() {
                                callPickupDeliveryApi(orderId)

                            }

                            override fun onNo() {

                            }

                        })
                    }

                } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                    val bundle = Bundle()
                    val complete = DeliveryComplete()
                    bundle.putParcelable("bookDTO", bookDTO)
                    complete.arguments = bundle
                    addFragmentWithoutRemove(
                        R.id.container_main,
                        complete,
                        "DeliveryComplete"
                    )
                }
            }

            // For aides, the second button cancels only while Inprogress, through callDeclineApi.
            // For Accepted or Picked it opens ReportProblem with the order id, through
            // replaceFragmentWithBack. For other users it cancels in Inprogress or Accepted
            // through callCancelDeliveryApi. Any other status leaves the tap without effect.
            R.id.btn_decline->{
                if (appSession.userType.equals(AppConstants.HELP_AIDE)) {
                    if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                        // Repeats the enclosing check, so it is always true when reached.
                        if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                            requireContext().let {
                                utilities.dialogOK2(it,"Cancel Delivery","Do you want to cancel delivery?","Yes","No",object :OnDialogConfirmListener{
                                    override fun onYes() {
                                        callDeclineApi(orderId)

                                    }

                                    override fun onNo() {

                                    }

                                })
                            }
                        }
                    } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                        val bundle = Bundle()
                        val problem = ReportProblem()
                        bundle.putString("order_id", orderId)
                        problem.arguments = bundle
                        replaceFragmentWithBack(
                            R.id.container_main,
                            problem,
                            "DriverCurrentDetails",
                            "curr"
                        )
                    } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                        val bundle = Bundle()
                        val problem = ReportProblem()
                        bundle.putString("order_id", orderId)
                        problem.arguments = bundle
                        replaceFragmentWithBack(
                            R.id.container_main,
                            problem,
                            "DriverCurrentDetails",
                            "curr"
                        )
                    }
                } else {
                    if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                        requireContext().let {
                            utilities.dialogOK2(it,"Cancel Delivery","Do you want to cancel delivery?","Yes","No",object :OnDialogConfirmListener{
                                override fun onYes() {
                                    callCancelDeliveryApi(orderId)

                                }

                                override fun onNo() {

                                }

                            })
                        }
                    } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                        requireContext().let {
                            utilities.dialogOK2(it,"Cancel Delivery","Do you want to cancel delivery?","Yes","No",object :OnDialogConfirmListener{
                                override fun onYes() {
                                    callCancelDeliveryApi(orderId)

                                }

                                override fun onNo() {

                                }

                            })
                        }
                    }
                }
            }

            // Only aides in Accepted or Picked reach this branch, because only then is cv_address
            // registered. Each coordinate is trimmed and must be non-null. For example, pickup
            // 12.9/77.5 and drop-off 13.0/77.6 give maps?saddr=12.9,77.5&daddr=13.0,77.6, opened
            // by whichever app handles that view intent.
            R.id.cv_address->{
                val pickup = bookDTO.pickupLat!!.trim().toString() + "," + bookDTO.pickupLong!!.trim().toString()
                val drop = bookDTO.dropoffLat!!.trim().toString() + "," + bookDTO.dropoffLong!!.trim().toString()
                val parameter = "saddr=" + pickup + "&daddr=" + drop
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?$parameter")
                    )
                );
            }

            // The chat icon opens a conversation with the booking's user, while ll_msg opens one
            // with the driver. Both place the counterpart's id, name and image under the
            // PN_DRIVER_* keys. The id and image must be non-null because of the !!.
            R.id.iv_chat->{
                val b = Bundle()
                val chatFragment=Chat()
                b.putString(PN_DRIVER_ID,bookDTO.userId!!)
                b.putString(PN_DRIVER_NAME,bookDTO.userName)
                b.putString(PN_DRIVER_IMAGE,bookDTO.userImage!!)
                b.putString(PN_ORDER_ID,orderId)
                chatFragment.arguments=b
                // replaceFragmentWithBack receives the tag "Chat" and the name "ChatList". Both
                // chat branches pass the same pair.
                replaceFragmentWithBack(R.id.container_main,chatFragment, "Chat", "ChatList")
            }

            R.id.ll_msg->{
                val b = Bundle()
                val chatFragment=Chat()
                b.putString(PN_DRIVER_ID,bookDTO.driverId!!)
                b.putString(PN_DRIVER_NAME,bookDTO.driverName)
                b.putString(PN_DRIVER_IMAGE,bookDTO.driverImage!!)
                b.putString(PN_ORDER_ID,orderId)
                chatFragment.arguments=b
                replaceFragmentWithBack(R.id.container_main,chatFragment, "Chat", "ChatList")
            }

            R.id.ll_phone->{
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + bookDTO.driverPhone)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs only after the user confirms the accept dialog. Like the other call*Api methods, with
     * no network it only shows an OK dialog and sends nothing.
     */
    fun callAcceptApi(orderId:String){
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok),
                false
            )
        } else {
            // The progress dialog cannot be dismissed by the user. This fragment keeps no
            // reference to it, so closing it is left to the callback that receives it.
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The chain of !! requires a logged-in user whose data holds a userId. Here that id is
            // sent under the driver-id key.
            map[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            val call = APIClient.getClient().callAcceptApi(map)
            call.enqueue(AcceptApiCallback(dialog, this))
        }
    }


    /**
     * Same request shape as callAcceptApi (app token, current user id as driver id, order id), but
     * posted to the decline endpoint. It runs only from the aide's Inprogress cancel dialog.
     */
    fun callDeclineApi(orderId:String){
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok),
                false
            )
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            val call = APIClient.getClient().callDeclineApi(map)
            call.enqueue(DeclineApiCallback(dialog, this))
        }
    }

    /**
     * Unlike the other calls, this request carries no user id, only the token and the order id
     * under "delivery_id". It is sent from onViewCreated rather than from a user action.
     */
    fun callTripsDetailsApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok),
                false
            )
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map["delivery_id"] = orderId
            val call = APIClient.getClient().callDeliveryDetailsApi(map)
            call.enqueue(MovingTripsDetailsCallback(dialog, this))
        }
    }


    /**
     * Used by non-aide users to cancel in Inprogress or Accepted. It sends the current user's id
     * under PN_USER_ID, not the driver-id key used by the other actions.
     */
    fun callCancelDeliveryApi(orderId:String){
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok),
                false
            )
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_USER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            val call = APIClient.getClient().callCancelDeliverApi(map)
            call.enqueue(CancelDeliveryApiCallback(dialog, this))
        }
    }

    /**
     * Runs when an aide confirms starting an Accepted delivery. Its request matches
     * callAcceptApi's fields but goes to the pick-delivery endpoint, and the result is handled by
     * PickupDeliveryApiCallback.
     */
    fun callPickupDeliveryApi(orderId:String){
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok),
                false
            )
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            val call = APIClient.getClient().callPickDeliveryApi(map)
            call.enqueue(PickupDeliveryApiCallback(dialog, this))
        }
    }
}
