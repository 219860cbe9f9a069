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
import com.ellenia.packersmovers.databinding.CourierDetailsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.Utilities

class CourierDetails : BaseFragment(), AppConstants, View.OnClickListener{
    lateinit var utilities: Utilities
    lateinit var driverDeliveryDetailBinding: CourierDetailsBinding

    var packageList: List<BookDTO.Datum.Subcategory>? = null
    var packageAdapter: PackageAdapter? = null
    lateinit var appSession: AppSession
    var bookDTO = BookDTO.Datum();

    private lateinit var linearLayoutManager: LinearLayoutManager
    var quantity_count: Int = 0

    private val requestOptions = RequestOptions()
    val requestOptions1 = RequestOptions()
    private var bookingType: String = ""
    private var orderId: String = ""
    private var deliveryStatus: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val bundle = arguments
        if (bundle != null) {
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        driverDeliveryDetailBinding = DataBindingUtil.inflate(inflater, R.layout.courier_details, container, false);
        return driverDeliveryDetailBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        Utilities.hideKeyboard(view)
        initToolBar();
        initView();
        callTripsDetailsApi()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        driverDeliveryDetailBinding.rvPackage.setLayoutManager(linearLayoutManager)

        driverDeliveryDetailBinding.llPhone.setOnClickListener(this)
        driverDeliveryDetailBinding.llMsg.setOnClickListener(this)
        driverDeliveryDetailBinding.ivChat.setOnClickListener(this)
        Log.e("check_sta_0", "bhnjm " + deliveryStatus)

        if (appSession.userType == AppConstants.HELP_AIDE) {

            if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                // an in-progress delivery keeps the layout's default buttons
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setText(getString(R.string.start_trip))
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.report))
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.decline_background))
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setText(getString(R.string.complete))
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.report))
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.decline_background))
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Canceled", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.gray_background))
            } else if (deliveryStatus.equals("Completed", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.blue_background))
            } else if (deliveryStatus.equals("Reported", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.gray_background))
            }
        } else {

            if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {

                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.cancel))
                driverDeliveryDetailBinding.linearProfile.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.blue_background))
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.cancel))
                driverDeliveryDetailBinding.linearProfile.setVisibility(View.GONE)
                driverDeliveryDetailBinding.llCall.setVisibility(View.VISIBLE)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.blue_background))
            } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(getString(R.string.route))
                driverDeliveryDetailBinding.linearProfile.setVisibility(View.GONE)
                driverDeliveryDetailBinding.llCall.setVisibility(View.VISIBLE)
                driverDeliveryDetailBinding.btnDecline.setVisibility(View.GONE)
            } else if (deliveryStatus.equals("Canceled", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.gray_background))
                driverDeliveryDetailBinding.linearProfile.setVisibility(View.GONE)
            } else if (deliveryStatus.equals("Completed", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.blue_background))
                driverDeliveryDetailBinding.linearProfile.setVisibility(View.VISIBLE)
            } else if (deliveryStatus.equals("Reported", ignoreCase = true)) {
                driverDeliveryDetailBinding.btnAccept.setVisibility(View.GONE)
                driverDeliveryDetailBinding.btnDecline.setText(deliveryStatus)
                driverDeliveryDetailBinding.btnDecline.setBackground(requireContext().resources.getDrawable(R.drawable.gray_background))
                driverDeliveryDetailBinding.linearProfile.setVisibility(View.GONE)
            }

        }




        driverDeliveryDetailBinding.btnAccept.setOnClickListener(this)
        driverDeliveryDetailBinding.btnDecline.setOnClickListener(this)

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
        val actionBar = (requireContext() as MainActivity).supportActionBar
        actionBar!!.show()
        (activity as MainActivity).createBackButton(resources.getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.setColor(resources.getColor(R.color.colorPrimary))
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        val action = (requireContext() as MainActivity).supportActionBar
        action!!.show()
        initToolBar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (appSession.userType== AppConstants.HELP_AIDE) {
            if (!orderId.equals("") && (deliveryStatus.equals("Accepted", true) || deliveryStatus.equals("Picked", true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).setVisible(true)
                menu.findItem(R.id.menu_switch).setVisible(false)
            } else if (!orderId.equals("") && deliveryStatus.equals("Inprogress", true)) {
                menu.findItem(R.id.action_directions).setVisible(true)
                menu.findItem(R.id.menu_switch).setVisible(false)
            } else {
                Log.e(javaClass.name, "11111111111111")
            }
        } else {
            if (!orderId.equals("") && (deliveryStatus.equals("Accepted", true) || deliveryStatus.equals("Picked", true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).setVisible(true)
                menu.findItem(R.id.menu_switch).setVisible(false)
            } else if (!orderId.equals("") && deliveryStatus.equals("Inprogress", true)) {
                menu.findItem(R.id.action_directions).setVisible(false)
                menu.findItem(R.id.menu_switch).setVisible(false)
            } else {
                menu.findItem(R.id.menu_switch).setVisible(false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_directions) {
            val bundle = Bundle()
            val tfn = TrackFragmentNew()
            bundle.putParcelable("details",bookDTO)
            tfn.setArguments(bundle)
            addFragmentWithoutRemove(R.id.container_main, tfn, "TrackFragmentNew")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_accept -> {
                Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                if (deliveryStatus.equals("Inprogress", true)) {
                    utilities.dialogOK2(requireContext(), "Accept Delivery", "Do you want to accept delivery?", "Yes", "No",object : OnDialogConfirmListener {
                        override fun onYes() {
                            callAcceptApi(orderId)
                        }
                        override fun onNo() {

                        }
                    })
                } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                    Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                    utilities.dialogOK2(requireContext(), "Start Delivery", "Do you want to start delivery?", "Yes", "No",object : OnDialogConfirmListener {
                        override fun onYes() {
                            callPickupDeliveryApi(orderId)
                        }
                        override fun onNo() {
                        }
                    })
                } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                    val bundle = Bundle()
                    val complete = DeliveryComplete()
                    bundle.putParcelable("bookDTO", bookDTO)
                    complete.setArguments(bundle)
                    addFragmentWithoutRemove(R.id.container_main, complete, "DeliveryComplete")
                }
            }
            R.id.btn_decline -> if (appSession.userType==AppConstants.HELP_AIDE) {
                if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                    if (deliveryStatus.equals("Inprogress", ignoreCase = true)) {
                        utilities.dialogOK2(requireContext(), "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No",object : OnDialogConfirmListener {
                            override fun onYes() {
                                callDeclineApi(orderId)
                            }
                            override fun onNo() {

                            }
                        })
                    }
                } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                    val bundle = Bundle()
                    val problem = ReportProblem()
                    bundle.putString("order_id", orderId)
                    problem.setArguments(bundle)
                    replaceFragmentWithBack(R.id.container_main, problem, "DriverCurrentDetails", "curr")
                } else if (deliveryStatus.equals("Picked", ignoreCase = true)) {
                    val bundle = Bundle()

                    val problem = ReportProblem()
                    bundle.putString("order_id", orderId)
                    problem.setArguments(bundle)
                    replaceFragmentWithBack(R.id.container_main, problem, "DriverCurrentDetails", "curr")
                }
            } else if (deliveryStatus.equals("Inprogress", true)) {
                utilities.dialogOK2(requireContext(),"Cancel Delivery","Do you want to cancel delivery?","Yes", "No",object : OnDialogConfirmListener {
                    override fun onYes() {
                        callCancelDeliveryApi(orderId)
                    }

                    override fun onNo() {}
                })
            } else if (deliveryStatus.equals("Accepted", ignoreCase = true)) {
                utilities.dialogOK2(requireContext(),"Cancel Delivery","Do you want to cancel delivery?","Yes", "No",object : OnDialogConfirmListener {
                    override fun onYes() {
                        callCancelDeliveryApi(orderId)
                    }

                    override fun onNo() {}
                })
            }
            R.id.cv_address -> {
                var str: String = bookDTO.pickupLat!!.trim() + "," + bookDTO.pickupLong!!.trim()
                str = "saddr=" + str
                var str2: String = bookDTO.dropoffLat!!.trim() + "," + bookDTO.dropoffLong!!.trim()
                str2 = "daddr=$str2"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?$str&$str2")))
            }
            R.id.iv_chat -> {
                val bundle1 = Bundle()
                val chat = Chat()
                bundle1.putString(AppConstants.PN_DRIVER_ID, bookDTO.userId!!)
                bundle1.putString(AppConstants.PN_DRIVER_NAME, bookDTO.userName)
                bundle1.putString(AppConstants.PN_DRIVER_IMAGE, bookDTO.userImage!!)
                bundle1.putString(AppConstants.PN_ORDER_ID, orderId)
                chat.setArguments(bundle1)
                replaceFragmentWithBack(R.id.container_main, chat, "Chat", "ChatList")
            }
            R.id.ll_msg -> {
                val bundle = Bundle()
                val chat = Chat()
                bundle.putString(AppConstants.PN_DRIVER_ID, bookDTO.driverId!!)
                bundle.putString(AppConstants.PN_DRIVER_NAME, bookDTO.driverName)
                bundle.putString(AppConstants.PN_DRIVER_IMAGE, bookDTO.driverImage!!)
                bundle.putString(AppConstants.PN_ORDER_ID, orderId)
                chat.setArguments(bundle)
                replaceFragmentWithBack(R.id.container_main, chat, "Chat", "ChatList")
            }
            R.id.ll_phone -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + bookDTO.driverPhone)
                startActivity(callIntent)
            }
        }
    }

    fun callAcceptApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext()!!, "", requireContext()!!.resources.getString(R.string.network_error), requireContext()!!.getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            APIClient.getClient().callAcceptApi(map).enqueue(CallAcceptApiCallback(dialog, this))
        }
    }


    fun callDeclineApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext()!!, "", requireContext()!!.resources.getString(R.string.network_error), requireContext()!!.getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            APIClient.getClient().callDeclineApi(map).enqueue(CallDeclineApiCallback(dialog, this))
        }
    }


    fun callTripsDetailsApi() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext()!!, "", requireContext()!!.resources.getString(R.string.network_error), requireContext()!!.getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map["delivery_id"] = orderId
            APIClient.getClient().callDeliveryDetailsApi(map).enqueue(CallTripsDetailsCallback(dialog, this))

        }
    }

    fun callCancelDeliveryApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext()!!, "", requireContext()!!.resources.getString(R.string.network_error), requireContext()!!.getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_USER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            APIClient.getClient().callCancelDeliverApi(map).enqueue(CallCancelDeliveryApiCallback(dialog, this))
        }
    }

    fun callPickupDeliveryApi(orderId: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext()!!, "", requireContext()!!.resources.getString(R.string.network_error), requireContext()!!.getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            map[AppConstants.PN_ORDER_ID] = orderId
            APIClient.getClient().callPickDeliveryApi(map).enqueue(CallPickupDeliveryApiCallback(dialog, this))
        }
    }
}
