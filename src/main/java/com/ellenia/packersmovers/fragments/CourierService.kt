/*
 * Runs the courier booking screen, where the user picks one of five item kinds, sets a quantity
 * for it and continues to the next booking step. When the view is created, callSettingsApi fetches
 * the per-unit cost of each kind into five string fields. onClick then multiplies the selected
 * kind's cost by its quantity when Next is pressed. The kind card handlers set courierType, which
 * the Next branch and isValid must match exactly by string. A valid item is appended to
 * Global.packageList, and CourierAddItem is opened with the booking DTO that arrived in the
 * fragment's arguments.
 */
package com.ellenia.packersmovers.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.CourierServiceBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.ItemDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.ads.AdRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID

/**
 * Implements View.OnClickListener itself so that the one onClick method handles every card,
 * plus/minus stepper and Next button registered in initView.
 */
class CourierService : BaseFragment(), AppConstants, View.OnClickListener {
    private lateinit var mapHomeBinding: CourierServiceBinding
    private lateinit var appSession: AppSession
    lateinit var utilities: Utilities
    lateinit var adRequest: AdRequest
    private lateinit var onlineSwitch: Switch
    /**
     * Booking data passed in under the "dto" argument, or an empty Datum when none is given; its
     * courierType is set on Next before it is forwarded.
     */
    var bookDTO = BookDTO.Datum()
    /**
     * Filled on each valid Next press with the chosen kind, quantity and total price, then
     * appended to Global.packageList.
     */
    private var itemDTO = ItemDTO()
    /**
     * Per-unit cost strings stay "" until a successful settings response fills all five together;
     * the Next branch parses the selected one with toInt().
     */
    var packageCost = ""
    var envelopeCost = ""
    var letterCost = ""
    var documentCost = ""
    var shoppingBagCost = ""
    /**
     * Empty until a card is tapped, then exactly one of "Package", "Envelope", "Letter",
     * "Document" or "Shopping Bag".
     */
    private var courierType = ""
    /**
     * Text of the selected kind's quantity field as read on the last Next press; isValid rejects
     * the exact value "0".
     */
    private var quantity = ""
    /**
     * Total for the selected kind, computed as unit cost times quantity; for example, a cost of
     * "50" and a quantity of "3" give 150.
     */
    private var price = 0
    /**
     * Reset to 0 in onResume and onDestroyView and raised by one in setValues.
     */
    private var counter = 0

    private var pickStatus: Boolean = false

    /**
     * Reads the booking DTO before any view exists, so bookDTO is ready for the Next branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("dto")) {
                // getParcelable returning null for a present key makes !! throw; an absent key
                // keeps the empty Datum.
                bookDTO = arguments!!.getParcelable("dto")!!
            }
        }
        // Without this the fragment would not receive onCreateOptionsMenu, and the online switch
        // would never be set up.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.courier_service, container, false)
        return mapHomeBinding.root
    }

    /**
     * appSession and utilities are lateinit and are read by initView's listeners, callSettingsApi
     * and the menu code, so they are assigned before those calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        // Fetches the unit costs as soon as the view exists, so Next can usually price an item
        // without waiting.
        callSettingsApi()
    }


    /**
     * Called from onViewCreated and again from onResume, so the bar is shown and recoloured each
     * time the fragment resumes.
     */
    private fun initToolBar() {
        // The cast throws ClassCastException if the host is not MainActivity, and the !! on the
        // next line throws if it has no support action bar.
        val actionBar = (requireActivity() as MainActivity).supportActionBar
        actionBar!!.show()
        (requireActivity() as MainActivity).createBackButton(getString(R.string.courier_service))

        val colorDrawable = ColorDrawable()
        // Solid primary-colour drawable used as the action bar background; the title is hidden and
        // only the back button text from createBackButton is used.
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        counter = 0
    }

    /**
     * Turns the online switch on when the stored user's onlineStatus is "1"; any other value, or
     * null, leaves the switch at its layout default.
     */
    private fun setValues() {
        // user and data are dereferenced with !!, so a session without a stored user throws here.
        if (appSession.user!!.data!!.onlineStatus != null) {
            if (appSession.user!!.data!!.onlineStatus.equals("1")) {
                onlineSwitch.isChecked = true
            }
        }
        // Runs on every call, whether or not the switch was changed.
        counter++
    }


    /**
     * Registers this fragment as listener for 16 views: five kind cards, Next, and a minus and
     * plus stepper for each kind.
     */
    private fun initView() {

        mapHomeBinding.cvPackage.setOnClickListener(this)
        mapHomeBinding.cvEnvelope.setOnClickListener(this)
        mapHomeBinding.cvLetter.setOnClickListener(this)
        mapHomeBinding.cvDocument.setOnClickListener(this)
        mapHomeBinding.cvShopping.setOnClickListener(this)
        mapHomeBinding.btnNext.setOnClickListener(this)
        mapHomeBinding.minusPackage.setOnClickListener(this)
        mapHomeBinding.minusEnvelope.setOnClickListener(this)
        mapHomeBinding.minusDocument.setOnClickListener(this)
        mapHomeBinding.minusLetter.setOnClickListener(this)
        mapHomeBinding.minusShopping.setOnClickListener(this)
        mapHomeBinding.plusPackage.setOnClickListener(this)
        mapHomeBinding.plusEnvelope.setOnClickListener(this)
        mapHomeBinding.plusDocument.setOnClickListener(this)
        mapHomeBinding.plusLetter.setOnClickListener(this)
        mapHomeBinding.plusShopping.setOnClickListener(this)

        // Loads a banner ad into the layout's adView with a default request.
        adRequest = AdRequest.Builder().build()
        val adview = mapHomeBinding.adView
        adview.loadAd(adRequest)
    }

    /**
     * Adds the online switch to the menu only for users whose type equals HELP_AIDE; other users
     * see the menu unchanged.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // userType!! throws if the session has no user type stored.
        if (appSession.userType!! == AppConstants.HELP_AIDE) {
            menu.findItem(R.id.menu_switch)
                .setVisible(true)
                .setActionView(R.layout.switch_file)
            // The switch lives in the action view just set from switch_file, so it can only be
            // found after setActionView.
            onlineSwitch =
                menu.findItem(R.id.menu_switch).actionView!!.findViewById(R.id.switch_online)
            // The stored status is applied before the listener is attached, so this programmatic
            // check does not reach the listener.
            setValues()
            onlineSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                    if (counter != 0) {
                    }
                }
            })
        }

    }

    /**
     * Dispatches on the clicked view id; ids not listed do nothing, and a null view makes v!!
     * throw.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_next -> {
                // Without the costs from the settings call, the call is made again instead of
                // pricing the item.
                if (courierType.isNotEmpty() && packageCost.isEmpty()) {
                    callSettingsApi()
                    return
                }
                // Each known kind reads its own quantity field and sets price from its own cost;
                // with no kind selected the else branch keeps the old quantity, and isValid then
                // reports the missing selection.
                quantity = if (courierType == "Package") {
                    mapHomeBinding.qtyPackage.text.toString()
                    // The cost strings stay "" until the settings call succeeds; the check above
                    // requests them again first. A quantity field that is not a plain integer
                    // still makes toInt() throw NumberFormatException here.
                    price = packageCost.toInt() * mapHomeBinding.qtyPackage.text.toString().toInt()
                    mapHomeBinding.qtyPackage.text.toString()
                } else if (courierType == "Envelope") {
                    price =
                        envelopeCost.toInt() * mapHomeBinding.qtyEnvelope.text.toString().toInt()
                    mapHomeBinding.qtyEnvelope.text.toString()
                } else if (courierType == "Letter") {
                    price = letterCost.toInt() * mapHomeBinding.qtyLetter.text.toString().toInt()
                    mapHomeBinding.qtyLetter.text.toString()
                } else if (courierType == "Document") {
                    price =
                        documentCost.toInt() * mapHomeBinding.qtyDocument.text.toString().toInt()
                    mapHomeBinding.qtyDocument.text.toString()
                } else if (courierType == "Shopping Bag") {
                    price =
                        shoppingBagCost.toInt() * mapHomeBinding.qtyShopping.text.toString().toInt()
                    mapHomeBinding.qtyShopping.text.toString()
                } else {
                    // Only reached when courierType is empty, because the card handlers set
                    // nothing else.
                    quantity
                }
                // A quantity of "0" still computes price as 0 above but is stopped here before
                // anything is added.
                if (isValid()) {
                    itemDTO.categoryName = courierType
                    itemDTO.subcategory = ""
                    itemDTO.quantity = quantity
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = price.toString()

                    // Appends to a shared global list, so items persist beyond this fragment for
                    // the later booking steps.
                    Global.packageList.add(itemDTO)
                    val bundle = Bundle()
                    // The chosen kind is copied onto the booking DTO so the next screen receives
                    // it with the rest of the booking data.
                    bookDTO.courierType = courierType
                    bundle.putParcelable("dto", bookDTO)
                    val courierAddItem = CourierAddItem()
                    courierAddItem.arguments = bundle
                    // The new fragment is added under the tag "BookingRequest" into
                    // container_main.
                    addFragmentWithoutRemove(
                        R.id.container_main,
                        courierAddItem,
                        "BookingRequest"
                    )
                }
            }
            // Each card handler sets courierType and gives only the tapped card the blue border,
            // resetting the other four to white, so one card appears selected at a time;
            // quantities are left as they are.
            R.id.cv_package -> {
                courierType = "Package"
                mapHomeBinding.cvPackage
                    .background = requireContext().resources.getDrawable(R.drawable.blue_border_bg)
                mapHomeBinding.cvEnvelope
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvLetter
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvDocument
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvShopping
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
            }
            R.id.cv_envelope -> {
                courierType = "Envelope"
                mapHomeBinding.cvPackage
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvEnvelope
                    .background = requireContext().resources.getDrawable(R.drawable.blue_border_bg)
                mapHomeBinding.cvLetter
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvDocument
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvShopping
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
            }
            R.id.cv_letter -> {
                courierType = "Letter"
                mapHomeBinding.cvPackage
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvEnvelope
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvLetter
                    .background = requireContext().resources.getDrawable(R.drawable.blue_border_bg)
                mapHomeBinding.cvDocument
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvShopping
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
            }
            R.id.cv_document -> {
                courierType = "Document"
                mapHomeBinding.cvPackage
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvEnvelope
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvLetter
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvDocument
                    .background = requireContext().resources.getDrawable(R.drawable.blue_border_bg)
                mapHomeBinding.cvShopping
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
            }
            R.id.cv_shopping -> {
                courierType = "Shopping Bag"
                mapHomeBinding.cvPackage
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvEnvelope
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvLetter
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvDocument
                    .background = requireContext().resources.getDrawable(R.drawable.white_background)
                mapHomeBinding.cvShopping
                    .background = requireContext().resources.getDrawable(R.drawable.blue_border_bg)
            }
            // Each minus stepper parses its field, so text that is not a plain integer throws
            // NumberFormatException; the floor is 0, for example "1" becomes "0" and pressing
            // again on "0" shows the minimum dialog.
            R.id.minus_package -> {
                var value = mapHomeBinding.qtyPackage.text.toString().toInt()
                if (value < 1) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.minimum_0),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    // The decremented value is written back as text, which the Next branch later
                    // reads as the quantity.
                    value -= 1
                    mapHomeBinding.qtyPackage.setText("" + value)
                }
            }
            R.id.minus_envelope -> {
                var value = mapHomeBinding.qtyEnvelope.text.toString().toInt()
                if (value < 1) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.minimum_0),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    value -= 1
                    mapHomeBinding.qtyEnvelope.setText("" + value)
                }
            }
            R.id.minus_letter -> {
                var value = mapHomeBinding.qtyLetter.text.toString().toInt()
                if (value < 1) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.minimum_0),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    value -= 1
                    mapHomeBinding.qtyLetter.setText("" + value)
                }
            }
            R.id.minus_document -> {
                var value = mapHomeBinding.qtyDocument.text.toString().toInt()
                if (value < 1) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.minimum_0),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    value -= 1
                    mapHomeBinding.qtyDocument.setText("" + value)
                }
            }
            R.id.minus_shopping -> {
                var value = mapHomeBinding.qtyShopping.text.toString().toInt()
                if (value < 1) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.minimum_0),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    value -= 1
                    mapHomeBinding.qtyShopping.setText("" + value)
                }
            }
            // Each plus stepper warns once the value is above its limit; for this one, "9" becomes
            // "10" and pressing again on "10" shows the maximum dialog.
            R.id.plus_package -> {
                val value = mapHomeBinding.qtyPackage.text.toString().toInt()
                if (value > 9) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.maximum),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    mapHomeBinding.qtyPackage.setText("" + (value + 1))
                }
            }
            R.id.plus_envelope -> {
                val value = mapHomeBinding.qtyEnvelope.text.toString().toInt()
                if (value > 1) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.maximum),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    mapHomeBinding.qtyEnvelope.setText("" + (value + 1))
                }
            }
            R.id.plus_letter -> {
                val value = mapHomeBinding.qtyLetter.text.toString().toInt()
                if (value > 9) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.maximum),
                        requireContext().getString(R.string.ok),
                        false
                    )
                } else {
                    mapHomeBinding.qtyLetter.setText("" + (value + 1))
                }
            }
            R.id.plus_document -> {
                val value = mapHomeBinding.qtyDocument.text.toString().toInt()
                if (value > 9) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.maximum),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    mapHomeBinding.qtyDocument.setText("" + (value + 1))
                }
            }
            R.id.plus_shopping -> {
                val value = mapHomeBinding.qtyShopping.text.toString().toInt()
                if (value > 9) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getString(R.string.maximum),
                        requireContext().getString(R.string.ok), false
                    )
                } else {
                    mapHomeBinding.qtyShopping.setText("" + (value + 1))
                }
            }
        }
    }

    /**
     * Checks the state left by the Next branch and shows one dialog for the first problem found,
     * returning false; otherwise it returns true.
     */
    fun isValid(): Boolean {
        when {
            // Trimming every character up to a space also makes a whitespace-only type fail here,
            // before any kind branch is tried.
            courierType.trim { it <= ' ' }.isEmpty() -> {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_select_courier),
                    getString(R.string.ok), false
                )
                return false
            }
            // Each kind branch fails only when quantity is exactly "0"; any other text, such as
            // "00", passes.
            courierType == "Package" -> {
                if (quantity == "0") {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_quantity),
                        getString(R.string.ok), false
                    )
                    return false
                }
            }
            courierType == "Envelope" -> {
                if (quantity == "0") {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_quantity),
                        getString(R.string.ok), false
                    )
                    return false
                }
            }
            courierType == "Letter" -> {
                if (quantity == "0") {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_quantity),
                        getString(R.string.ok), false
                    )
                    return false
                }
            }
            courierType == "Document" -> {
                if (quantity == "0") {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_quantity),
                        getString(R.string.ok), false
                    )
                    return false
                }
            }
            courierType == "Shopping Bag" -> {
                if (quantity == "0") {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_quantity),
                        getString(R.string.ok), false
                    )
                    return false
                }
            }
        }
        // Also reached for any courierType none of the branches names, since the when has no else.
        return true
    }


    /**
     * Re-applies the toolbar and resets counter every time the fragment comes back to the
     * foreground, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        initToolBar()
        counter = 0
    }

    /**
     * Loads the five per-unit costs from the settings endpoint and stores them only after every
     * one of them is present in the response.
     */
    private fun callSettingsApi() {
        // Offline, the request is skipped and the cost fields keep whatever they held, so they
        // stay "" if no earlier call succeeded.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            // Non-cancelable loader that blocks the screen until one of the callbacks dismisses
            // it.
            val mDialog = ProgressDialog.show(requireContext(), null, null)
            mDialog.setContentView(R.layout.progress_loader)
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.setCancelable(false)
            // Request parameters are the fixed app token and the current user's id; user and data
            // are dereferenced with !! and throw if no user is stored.
            val hashMap = HashMap<String, String>()
            hashMap[PN_APP_TOKEN] = APP_TOKEN
            hashMap[PN_USER_ID] = appSession.user!!.data!!.userId.toString()

            // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks
            // on the main thread, so they can touch views.
            APIClient.getClient().callSettingsApi(hashMap)
                .enqueue(object : Callback<OtherDTO> {
                    // Network or conversion failure: the loader is dismissed and a generic server
                    // error is shown.
                    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                        if (mDialog.isShowing) {
                            mDialog.dismiss()
                        }
                        // The loader is dismissed before this guard, so it never stays up; the
                        // guard stops requireContext() from throwing once the fragment is
                        // detached.
                        if (!isAdded) return
                        utilities.dialogOK(
                            requireContext(),
                            "",
                            requireContext().resources.getString(R.string.server_error),
                            requireContext().resources.getString(R.string.ok), false
                        )
                    }

                    // Only a successful HTTP status is handled; any other status dismisses the
                    // loader and shows nothing, leaving the costs unchanged.
                    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                        if (mDialog.isShowing) {
                            mDialog.dismiss()
                        }
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            try {
                                // The result is compared to "success" ignoring case; a null body
                                // makes !! throw into the catch below.
                                if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                    Log.e("check_price_1","vgbhn ${bookDTO.bookingType}")
                                    Log.e("check_price_2","vgbhn ${bookDTO.vehicleType}")
                                    Log.e("check_price_3","vgbhn ${bookDTO.numberOfStairs}")

                                    // The fields are all read first and any null throws into the
                                    // catch below before any cost is changed.
                                    val vehicle = response.body()!!.vehicle!!
                                    val newPackageCost = vehicle.courier_package!!
                                    val newEnvelopeCost = vehicle.courier_envelope!!
                                    val newLetterCost = vehicle.package_letters!!
                                    val newDocumentCost = vehicle.courier_document!!
                                    val newShoppingBagCost = vehicle.shopping_bag!!
                                    packageCost = newPackageCost
                                    envelopeCost = newEnvelopeCost
                                    letterCost = newLetterCost
                                    documentCost = newDocumentCost
                                    shoppingBagCost = newShoppingBagCost

                                } else {
                                    // Shows the server's message as the dialog text; a null
                                    // message appears as the text "null" through the string
                                    // template.
                                    utilities.dialogOK(
                                        requireContext(),
                                        "",
                                        "${response.body()!!.message}",
                                        requireContext().getString(R.string.ok), false
                                    )
                                }
                            } catch (e: Exception) {
                                // Any exception raised while reading the body, including a missing
                                // cost field, ends here with the generic server error dialog.
                                e.printStackTrace()
                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    requireContext().resources.getString(R.string.server_error),
                                    requireContext().resources.getString(R.string.ok), false
                                )
                            }
                        }
                    }
                })
        }
    }
}
