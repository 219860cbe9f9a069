package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.PackageAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.OnlineMarketDetailsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.HELP_AIDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_IMAGE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DRIVER_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_ORDER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnDialogConfirmListener
import com.ellenia.packersmovers.utils.RefreshCurrentList
import com.ellenia.packersmovers.utils.Utilities
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import java.util.Objects

class OnlineMarketDetails : BaseFragment(), AppConstants, View.OnClickListener {
    var packageList: List<BookDTO.Datum.Subcategory>? = null
    var packageAdapter: PackageAdapter? = null
    lateinit var driverDeliveryDetailBinding: OnlineMarketDetailsBinding
    lateinit var utilities: Utilities
    var quantity_count: Int = 0
    lateinit var appSession: AppSession
    private val requestOptions = RequestOptions()
    val requestOptionsLarge = RequestOptions()
    private var bookingType: String = ""
    private var orderId: String = ""
    private var deliveryStatus: String = ""
    private lateinit var linearLayoutManager: LinearLayoutManager
    var bookDTO: BookDTO.Datum = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (arguments != null) {
            if (requireArguments().containsKey("booking_type")) {
                bookingType = requireArguments().getString("booking_type")!!
                orderId = requireArguments().getString("order_id")!!
                deliveryStatus = requireArguments().getString("delivery_status")!!
                Log.e("check_err_0", "cfvgb $bookingType")
                Log.e("check_err_1", "cfvgb $orderId")
                Log.e("check_err_2", "cfvgb $deliveryStatus")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        driverDeliveryDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.online_market_details, container, false
        )
        return driverDeliveryDetailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        Utilities.hideKeyboard(view)
        initToolBar()
        initView()
        callTripsDetailsApi()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        driverDeliveryDetailBinding.rvPackage.layoutManager = linearLayoutManager
        driverDeliveryDetailBinding.llPhone.setOnClickListener(this)
        driverDeliveryDetailBinding.llMsg.setOnClickListener(this)
        driverDeliveryDetailBinding.ivChat.setOnClickListener(this)
        Log.e("check_sta_0", "bhnjm $deliveryStatus")
        if (appSession.userType == HELP_AIDE) {
            if (deliveryStatus.equals("Inprogress", true)) {
                driverDeliveryDetailBinding.llPurchaserName.visibility = View.GONE
                driverDeliveryDetailBinding.llPurchaserNumber.visibility = View.GONE
                driverDeliveryDetailBinding.llUnitApartment.visibility = View.GONE
            } else if (deliveryStatus.equals("Accepted", true)) {
                driverDeliveryDetailBinding.btnAccept.text = getString(R.string.start_trip)
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.report)
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.decline_background)
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Picked", true)) {
                driverDeliveryDetailBinding.btnAccept.text = getString(R.string.complete)
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.report)
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.decline_background)
                driverDeliveryDetailBinding.cvAddress.setOnClickListener(this)
            } else if (deliveryStatus.equals("Canceled", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.gray_background)
            } else if (deliveryStatus.equals("Completed", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Reported", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.gray_background)
            }
        } else {
            if (deliveryStatus.equals("Inprogress", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.cancel)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Accepted", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.cancel)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.blue_background)
            } else if (deliveryStatus.equals("Picked", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = getString(R.string.route)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
                driverDeliveryDetailBinding.llCall.visibility = View.VISIBLE
                driverDeliveryDetailBinding.btnDecline.visibility = View.GONE
            } else if (deliveryStatus.equals("Canceled", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.gray_background)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
            } else if (deliveryStatus.equals("Completed", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.blue_background)
                driverDeliveryDetailBinding.linearProfile.visibility = View.VISIBLE
            } else if (deliveryStatus.equals("Reported", true)) {
                driverDeliveryDetailBinding.btnAccept.visibility = View.GONE
                driverDeliveryDetailBinding.btnDecline.text = deliveryStatus
                driverDeliveryDetailBinding.btnDecline.background =
                    requireContext().resources.getDrawable(R.drawable.gray_background)
                driverDeliveryDetailBinding.linearProfile.visibility = View.GONE
            }
        }
        driverDeliveryDetailBinding.btnAccept.setOnClickListener(this)
        driverDeliveryDetailBinding.btnDecline.setOnClickListener(this)
        requestOptions.centerCrop()
        requestOptions.override(56, 56)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
        requestOptionsLarge.centerCrop()
        requestOptionsLarge.override(75, 75)
        requestOptionsLarge.placeholder(R.drawable.default_img)
        requestOptionsLarge.error(R.drawable.default_img)
    }

    private fun initToolBar() {
        val activity = requireActivity()
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar!!.show()
        (requireActivity() as MainActivity).createBackButton(resources.getString(R.string.details))
        val colorDrawable: ColorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar!!.show()
        initToolBar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (appSession.userType == HELP_AIDE) {
            if (orderId != "" && (deliveryStatus.equals("Accepted", true) || deliveryStatus.equals("Picked", true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (orderId != "" && deliveryStatus.equals("Inprogress", true)) {
                menu.findItem(R.id.action_directions).isVisible = true
                menu.findItem(R.id.menu_switch).isVisible = false
            } else {
                Log.e(javaClass.name, "11111111111111")
            }
        } else {
            if (orderId != "" && (deliveryStatus.equals("Accepted", true) || deliveryStatus.equals("Picked", true))) {
                Log.e(javaClass.name, "222222222222222 " + orderId + " " + bookDTO.deliveryStatus)
                menu.findItem(R.id.action_directions).isVisible = true

                menu.findItem(R.id.menu_switch).isVisible = false
            } else if (orderId != "" && deliveryStatus.equals("Inprogress", true)) {
                menu.findItem(R.id.action_directions).isVisible = false

                menu.findItem(R.id.menu_switch).isVisible = false
            } else {
                menu.findItem(R.id.menu_switch).isVisible = false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_directions) {

            val fragment = TrackFragmentNew()
            val bundle = Bundle()
            bundle.putParcelable("details", bookDTO)
            fragment.arguments = bundle
            addFragmentWithoutRemove(R.id.container_main, fragment, "TrackFragmentNew")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_accept -> {
                Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                if (deliveryStatus.equals("Inprogress", true)) {
                    utilities.dialogOK2(requireContext(),
                        "Accept Delivery",
                        "Do you want to accept delivery?",
                        "Yes", "No", object : OnDialogConfirmListener {
                            override fun onYes() {
                                callAcceptApi(orderId)
                            }

                            override fun onNo() {
                            }
                        })
                } else if (deliveryStatus.equals("Accepted", true)) {
                    Utilities.hideKeyboard(driverDeliveryDetailBinding.btnAccept)
                    utilities.dialogOK2(requireContext(), "Start Delivery",
                        "Do you want to start delivery?",
                        "Yes", "No", object : OnDialogConfirmListener {
                            override fun onYes() {
                                callPickupDeliveryApi(orderId)
                            }

                            override fun onNo() {
                            }
                        })
                } else if (deliveryStatus.equals("Picked", true)) {
                    val fragment: Fragment = DeliveryComplete()
                    val args = Bundle()
                    args.putParcelable("bookDTO", bookDTO)
                    fragment.arguments = args
                    addFragmentWithoutRemove(R.id.container_main, fragment, "DeliveryComplete")

                }
            }
            R.id.iv_chat -> {
                val fragment = Chat()
                val args = Bundle()
                args.putString(PN_DRIVER_ID, bookDTO.userId!!)
                args.putString(PN_DRIVER_NAME, bookDTO.userName)
                args.putString(PN_DRIVER_IMAGE, bookDTO.userImage!!)
                args.putString(PN_ORDER_ID, orderId)
                fragment.arguments = args
                replaceFragmentWithBack(R.id.container_main, fragment, "Chat", "ChatList")
            }
            R.id.ll_msg -> {
                val fragment = Chat()
                val args = Bundle()
                args.putString(PN_DRIVER_ID, bookDTO.driverId!!)
                args.putString(PN_DRIVER_NAME, bookDTO.driverName)
                args.putString(PN_DRIVER_IMAGE, bookDTO.driverImage!!)
                args.putString(PN_ORDER_ID, orderId)
                fragment.arguments = args
                replaceFragmentWithBack(R.id.container_main, fragment, "Chat", "ChatList")
            }
            R.id.ll_phone -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + bookDTO.driverPhone)
                startActivity(callIntent)
            }
            R.id.btn_decline -> {
                if (appSession.userType == HELP_AIDE) {
                    if (deliveryStatus.equals("Inprogress", true)) {
                        if (deliveryStatus.equals("Inprogress", true)) {
                            utilities.dialogOK2(requireContext(),
                                "Cancel Delivery",
                                "Do you want to cancel delivery?",
                                "Yes", "No", object : OnDialogConfirmListener {
                                    override fun onYes() {
                                        callDeclineApi(orderId)
                                    }

                                    override fun onNo() {
                                    }
                                })

                        }
                    } else if (deliveryStatus.equals("Accepted", true)) {
                        val fragment: Fragment = ReportProblem()
                        val args = Bundle()
                        args.putString("order_id", orderId)
                        fragment.arguments = args
                        replaceFragmentWithBack(
                            R.id.container_main,
                            fragment,
                            "DriverCurrentDetails",
                            "curr"
                        )
                    } else if (deliveryStatus.equals("Picked", true)) {
                        val fragment: Fragment = ReportProblem()
                        val args = Bundle()
                        args.putString("order_id", orderId)
                        fragment.arguments = args
                        replaceFragmentWithBack(
                            R.id.container_main,
                            fragment,
                            "DriverCurrentDetails",
                            "curr"
                        )
                    }
                } else {
                    if (deliveryStatus.equals("Inprogress", true)) {
                        utilities.dialogOK2(requireContext(),
                            "Cancel Delivery",
                            "Do you want to cancel delivery?",
                            "Yes", "No", object : OnDialogConfirmListener {
                                override fun onYes() {
                                    callCancelDeliveryApi(orderId)
                                }

                                override fun onNo() {
                                }
                            })
                    } else if (deliveryStatus.equals("Accepted", true)) {
                        utilities.dialogOK2(requireContext(),
                            "Cancel Delivery",
                            "Do you want to cancel delivery?",
                            "Yes", "No", object : OnDialogConfirmListener {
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
                // Opens the route from pickup to drop-off in the maps app
                val saddrLat = bookDTO.pickupLat!!.trim()
                val saddrLong = bookDTO.pickupLong!!.trim()
                val saddr =
                    saddrLat + "," + saddrLong
                val daddrLat = bookDTO.dropoffLat!!.trim()
                val daddrLong = bookDTO.dropoffLong!!.trim()
                val daddr =
                    daddrLat + "," + daddrLong
                val k =
                    "saddr=$saddr&daddr=$daddr"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?$k")
                )
                startActivity(intent)
            }
        }
    }

    fun callAcceptApi(orderId: String) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            val dialog = ProgressDialog.show(requireContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = java.util.HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            params[PN_ORDER_ID] = orderId
            val serviceCall: Call<OtherDTO> = APIClient.getClient().callAcceptApi(params)
            serviceCall.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(
                    call: Call<OtherDTO>,
                    response: retrofit2.Response<OtherDTO>
                ) {
                    dialog.dismiss()
                    if (response.isSuccessful()) {
                        val response1 = response.body()!!
                        if (response1.result.equals("success", true)) {
                            utilities.showAlert(
                                requireContext(),
                                "",
                                response1.message.toString()
                            )
                            addFragmentWithoutRemove(
                                R.id.container_main,
                                DriverCurrentList(),
                                "DriverCurrentList"
                            )
                            Handler().postDelayed({
                                EventBus.getDefault().post(RefreshCurrentList("update"))
                            }, 2000)

                        } else {
                            utilities.showAlert(
                                requireContext(),
                                "",
                                response1.message.toString()
                            )
                        }
                    } else {
                        utilities.showAlert(
                            requireContext(),
                            "",
                            response.errorBody()!!.string()
                        )
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    dialog.dismiss()
                    Utilities.e(javaClass.name, "info " + t.message)
                    context?.let { utilities.showAlert(it, "", it.getString(R.string.network_error)) }
                }
            })
        }
    }

    fun callDeclineApi(orderId: String) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            val dialog = ProgressDialog.show(requireContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = java.util.HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            params[PN_ORDER_ID] = orderId
            val serviceCall: Call<OtherDTO> = APIClient.getClient().callDeclineApi(params)
            serviceCall.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(
                    call: Call<OtherDTO>,
                    response: retrofit2.Response<OtherDTO>
                ) {
                    dialog.dismiss()
                    if (response.isSuccessful()) {
                        val response1 = response.body()!!
                        if (response1.result.equals("success", true)) {
                            utilities.showAlert(
                                requireContext(),
                                "",
                                "You have successfully canceled this delivery."
                            )
                            addFragmentWithoutRemove(
                                R.id.container_main,
                                DriverCurrentList(),
                                "DriverCurrentList"
                            )
                            Handler().postDelayed({
                                EventBus.getDefault().post(RefreshCurrentList("update"))
                            }, 2000)

                        } else {
                            utilities.showAlert(requireContext(), "", response1.message.toString())
                        }
                    } else {
                        utilities.showAlert(
                            requireContext(),
                            "",
                            response.errorBody()!!.string()
                        )
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    dialog.dismiss()
                    Utilities.e(javaClass.name, "info " + t.message)
                }
            })
        }
    }

    fun callTripsDetailsApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            val dialog = ProgressDialog.show(requireContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = java.util.HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            params["delivery_id"] = orderId
            val serviceCall: Call<BookDTO> = APIClient.getClient().callDeliveryDetailsApi(params)
            serviceCall.enqueue(CallTripsDetailsApiCallback(dialog, this))
        }
    }

    fun callCancelDeliveryApi(orderId: String) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            val dialog = ProgressDialog.show(requireContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = java.util.HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_USER_ID] = appSession.user!!.data!!.userId!!.toString()
            params[PN_ORDER_ID] = orderId
            val serviceCall: Call<OtherDTO> = APIClient.getClient().callCancelDeliverApi(params)
            serviceCall.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(
                    call: Call<OtherDTO>,
                    response: retrofit2.Response<OtherDTO>
                ) {
                    dialog.dismiss()
                    if (response.isSuccessful()) {
                        val response1 = response.body()!!
                        if (response1.result.equals("success", true)) {
                            utilities.showAlert(
                                requireContext(),
                                "",
                                "You have successfully canceled this delivery."
                            )
                            requireActivity().onBackPressed()
                            Handler().postDelayed({
                                EventBus.getDefault().post(RefreshCurrentList("update"))
                            }, 2000)
                        } else {
                            utilities.showAlert(requireContext(), "", response1.message.toString())
                        }
                    } else {
                        utilities.showAlert(
                            requireContext(),
                            "",
                            response.errorBody()!!.string()
                        )
                    }

                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    dialog.dismiss()
                    Utilities.e(javaClass.name, "info " + t.message)
                }
            })
        }
    }

    fun callPickupDeliveryApi(orderId: String) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            val dialog = ProgressDialog.show(requireContext(), null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = java.util.HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            params[PN_DRIVER_ID] = appSession.user!!.data!!.userId!!.toString()
            params[PN_ORDER_ID] = orderId
            val serviceCall: Call<OtherDTO> = APIClient.getClient().callPickDeliveryApi(params)
            serviceCall.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(
                    call: Call<OtherDTO>,
                    response: retrofit2.Response<OtherDTO>
                ) {
                    dialog.dismiss()
                    if (response.isSuccessful()) {
                        val response1 = response.body()!!

                        if (response1.result.equals("success", true)) {
                            addFragmentWithoutRemove(
                                R.id.container_main,
                                DriverCurrentList(),
                                "DriverCurrentList"
                            )
                            Handler().postDelayed({
                                EventBus.getDefault().post(RefreshCurrentList("update"))
                            }, 2000)
                        } else {
                            utilities.showAlert(requireContext(), "", response1.message.toString())
                        }
                    } else {
                        utilities.showAlert(
                            requireContext(),
                            "",
                            response.errorBody()!!.string()
                        )
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    dialog.dismiss()
                    Utilities.e(javaClass.name, "info " + t.message)
                }
            })
        }
    }


}
