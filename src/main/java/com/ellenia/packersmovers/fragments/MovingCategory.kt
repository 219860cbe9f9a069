/*
 * Shows a step of the booking flow where the user says whether appliances are moving and, if so,
 * ticks which ones. When the view is created, the settings API returns a price for each appliance.
 * Those prices are stored in the six string fields and shown beside the boxes. Tapping Next writes
 * matching entries into the shared Global.packageList and opens ItemsList with the same booking
 * object. If Next is tapped before the prices arrive, the items carry the fields' initial values.
 * The fragment records the entries it added, so repeated taps replace them instead of stacking
 * copies.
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
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.MovingCategoryBinding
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

class MovingCategory : BaseFragment(), AppConstants, View.OnClickListener{
    private lateinit var appSession: AppSession
    lateinit var mapHomeBinding: MovingCategoryBinding
    var utilities: Utilities? = null
    /**
     * callSettingsApi fills these six price strings from the response's vehicle object. onClick
     * copies them unchanged into each ticked appliance item.
     */
    var dishwasher:String = ""
    var refrigerator:String = ""
    var washer:String = ""
    var dryer:String = ""
    var oven:String = ""
    var other:String = ""
    private var movingCategoryPrice:String = ""
    /** The appliance items that the last Next tap added to the package list. */
    private val applianceItems = ArrayList<ItemDTO>()
    private var resumeCount = 0
    var adRequest: AdRequest? = null
    /**
     * This starts as an empty Datum and is replaced in onCreate only when the arguments carry a
     * "dto" entry. onClick passes it on to ItemsList under the same key.
     */
    var bookDTO: BookDTO.Datum = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "dto" argument, bookDTO stays the default instance, so its movingType is
        // whatever an empty Datum holds.
        if (arguments != null && arguments!!.containsKey("dto")) {
            bookDTO = arguments!!.getParcelable("dto")!!
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.moving_category, container, false)
        return mapHomeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appSession and utilities must be set before callSettingsApi runs, because it reads both:
        // appSession for the user id and utilities for the network check and dialogs.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        initView()
        initToolBar()
        // This runs on every view creation, including a return from the back stack, so the prices
        // are fetched again each time.
        callSettingsApi()
    }

    private fun initToolBar() {
        // The cast assumes the host is MainActivity. Any other host throws ClassCastException
        // here, on every call from onViewCreated and onResume.
        val actionBar = (context as MainActivity).supportActionBar
        actionBar!!.show()
        (activity as MainActivity).createBackButton(getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    private fun initView() {
        mapHomeBinding.btnNext.setOnClickListener(this)


        // Yes and No act as a pair. Checking one unchecks the other and shows or hides
        // llCategories. Unchecking does nothing, so if both end up clear, the list keeps its last
        // visibility.
        mapHomeBinding.cbYes.setOnCheckedChangeListener(object  : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(
                buttonView: CompoundButton?,
                isChecked: Boolean
            ) {
                if (isChecked){

                    mapHomeBinding.cbNo.isChecked = false
                    mapHomeBinding.llCategories.visibility = View.VISIBLE
                }
            }
        })
        mapHomeBinding.cbNo.setOnCheckedChangeListener(object  : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(
                buttonView: CompoundButton?,
                isChecked: Boolean
            ) {
                if (isChecked){
                    mapHomeBinding.cbYes.isChecked = false
                    mapHomeBinding.llCategories.visibility = View.GONE
                }
            }
        })
        // One ad request is built and loaded each time the view is created.
        adRequest = AdRequest.Builder().build()
        mapHomeBinding.adView.loadAd(adRequest!!)
    }

    /**
     * on next click add the checked items to the package list and go to item list screen.
     */
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.btn_next -> {
                // This seeds an empty package list with a base entry named after the booking's
                // moving type, with price "0". It happens only when the list is empty and
                // movingType is non-empty. The entry is not recorded in applianceItems, so later
                // taps keep it.
                if (Global.packageList!!.size == 0 && !bookDTO.movingType.equals("")) {
                    Log.e("check_m1", "bhnjm " + bookDTO.movingType)
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName = bookDTO.movingType
                    itemDTO.subcategory = "Includes:"
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = "0"
                    Global.packageList.add(itemDTO)
                }
                // The items of an earlier tap are taken out first, so going back and tapping Next
                // again does not add them twice. Boxes count only while Yes shows llCategories.
                Global.packageList.removeAll(applianceItems)
                // This index marks where this tap's appliance entries begin. For example, if only
                // the base entry remains, the size is 1. Ticking washer and oven then appends them
                // at indices 1 and 2, and subList(1, 3) later records exactly those two.
                val firstAppliance = Global.packageList.size
                // When No is checked, llCategories is hidden. Ticked boxes are then ignored and no
                // appliance entries are added.
                val appliances = mapHomeBinding.llCategories.visibility == View.VISIBLE
                // Each box adds at most one item with quantity 1, in the fixed order dishwasher,
                // refrigerator, washer, dryer, oven, other. That order is the order the items take
                // in packageList.
                if (appliances && mapHomeBinding.cbDishwasher.isChecked) {
                    Log.e("check_1", "bhnjm " + mapHomeBinding.cbDishwasher.text)
                    movingCategoryPrice = dishwasher
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName = mapHomeBinding.cbDishwasher.text.toString()
                    itemDTO.subcategory = ""
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = dishwasher
                    Global.packageList.add(itemDTO)
                }
                if (appliances && mapHomeBinding.cbRefrigerator.isChecked) {
                    movingCategoryPrice = refrigerator
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName = mapHomeBinding.cbRefrigerator.text.toString()
                    itemDTO.subcategory = ""
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = refrigerator
                    Global.packageList.add(itemDTO)
                }
                if (appliances && mapHomeBinding.cbWasher.isChecked) {
                    movingCategoryPrice = washer
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName =mapHomeBinding.cbWasher.text.toString()
                    itemDTO.subcategory = ""
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = washer
                    Global.packageList.add(itemDTO)
                }
                if (appliances && mapHomeBinding.cbDryer.isChecked) {
                    movingCategoryPrice = dryer
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName = mapHomeBinding.cbDryer.text.toString()
                    itemDTO.subcategory = ""
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = dryer
                    Global.packageList.add(itemDTO)
                }
                if (appliances && mapHomeBinding.cbOven.isChecked) {
                    movingCategoryPrice = oven
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName = mapHomeBinding.cbOven.text.toString()
                    itemDTO.subcategory = ""
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = oven
                    Global.packageList.add(itemDTO)
                }
                if (appliances && mapHomeBinding.cbOther.isChecked) {
                    movingCategoryPrice = other
                    val itemDTO = ItemDTO()
                    itemDTO.categoryName = mapHomeBinding.cbOther.text.toString()
                    itemDTO.subcategory = ""
                    itemDTO.quantity = "1"
                    itemDTO.instruction = ""
                    itemDTO.extraSubcategory = ""
                    itemDTO.price = other
                    Global.packageList.add(itemDTO)
                }
                // The record is cleared first so it holds only this tap's entries. addAll copies
                // the elements out of the subList view, so later changes to packageList do not
                // alter the record.
                applianceItems.clear()
                applianceItems.addAll(Global.packageList.subList(firstAppliance, Global.packageList.size))
                val bundle = Bundle()
                bundle.putParcelable("dto", bookDTO)
                val fragBooknow = ItemsList()
                fragBooknow.arguments = bundle
                // ItemsList receives a bundle holding the same bookDTO and is placed in
                // container_main.
                replaceFragmentWithBack(R.id.container_main, fragBooknow, "AideAndDriver", "RetailDetailAdd")

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on resume, so its title, back button and colour return when
        // the user comes back to this screen.
        initToolBar()
        resumeCount = 0
    }

    /**
     * hit api to find different cost of various items.
     */
    private fun callSettingsApi() {
        // With no network, only a dialog is shown. No request is made, and the price fields keep
        // their earlier values.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(requireContext(), "",context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            // A transparent, non-cancelable loader blocks the screen. Each callback path dismisses
            // it before doing anything else.
            val pd: ProgressDialog = ProgressDialog.show(context, null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            // The request sends the app token and the session user's id. It requires a logged-in
            // user with data in AppSession.
            val params =  hashMapOf<String,String>( PN_APP_TOKEN to APP_TOKEN,PN_USER_ID to appSession.user!!.data!!.userId.toString())
            APIClient.getClient().callSettingsApi(params).enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    if (pd.isShowing) pd.dismiss()
                    // An unsuccessful HTTP status is dropped silently once the loader is closed.
                    // Neither the prices nor a dialog are changed.
                    if (response.isSuccessful) {
                        try {
                            // The body's result is compared with "success" ignoring case. Any
                            // other value shows the server's message instead.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                Log.e("check_price_1", "vgbhn " + bookDTO.bookingType)
                                Log.e("check_price_2", "vgbhn " + bookDTO.vehicleType)
                                Log.e("check_price_3", "vgbhn " + bookDTO.numberOfStairs)
                                // Each value is read with !!, and any null throws into the catch
                                // below. The fields assigned before the null keep their new
                                // values, while the rest and all six labels keep their previous
                                // ones.
                                dishwasher = response.body()!!.vehicle!!.dishwasher!!
                                refrigerator = response.body()!!.vehicle!!.refrigerator!!
                                washer = response.body()!!.vehicle!!.washer!!
                                dryer = response.body()!!.vehicle!!.dryer!!
                                oven = response.body()!!.vehicle!!.oven!!
                                other = response.body()!!.vehicle!!.other!!

                                // Each label shows the raw price string prefixed with "$". No
                                // number formatting is applied, so the text is exactly what the
                                // server sent.
                                mapHomeBinding.tvDishwasher.text = "$"+response.body()!!.vehicle!!.dishwasher!!
                                mapHomeBinding.tvRefrigerator.text = "$"+response.body()!!.vehicle!!.refrigerator!!
                                mapHomeBinding.tvWasher.text = "$"+response.body()!!.vehicle!!.washer!!
                                mapHomeBinding.tvDryer.text = "$"+response.body()!!.vehicle!!.dryer!!
                                mapHomeBinding.tvOven.text = "$"+response.body()!!.vehicle!!.oven!!
                                mapHomeBinding.tvOther.text = "$"+response.body()!!.vehicle!!.other!!
                            } else {
                                // When the result is not "success", the server's message is shown
                                // in a dialog with no title, and the prices stay as they were.
                                utilities!!.dialogOK(requireContext(), "",response.body()!!.message.toString(),context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // On a transport failure, the loader is closed and a generic server error dialog
                // is shown. The price fields are left untouched.
                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (pd.isShowing) {
                        pd.dismiss()
                    }
                    utilities!!.dialogOK(
                        requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

}
