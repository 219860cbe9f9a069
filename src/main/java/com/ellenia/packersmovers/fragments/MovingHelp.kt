/*
 * Lets the user pick a home size for a move (studio, one bedroom or two bedroom), shows each
 * size's price from a settings API call, and passes the choice on to the next booking screen. A
 * BookDTO.Datum comes in under the "dto" argument in onCreate. When Next is tapped it gets
 * movingType and movingPrice, and it is handed to MovingCategory under the same key. onViewCreated
 * wires the clicks, loads the banner ad, styles the toolbar, then starts the settings call whose
 * callback fills the three price fields. For HELP_AIDE users the options menu also shows an online
 * switch, set from the session user's onlineStatus.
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
import com.ellenia.packersmovers.databinding.MovingHelpBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.ads.AdRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.HELP_AIDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID

/**
 * Acts as its own click listener for the three size cards and the Next button, all dispatched
 * through onClick by view id.
 */
class MovingHelp : BaseFragment(), AppConstants, View.OnClickListener {

    var mapHomeBinding: MovingHelpBinding? = null
    private var appSession: AppSession? = null
    var utilities: Utilities? = null
    private var onlineSwitch: Switch? = null
    // Counts setValues() calls; reset when the view is recreated or resumed
    private var valuesSetCount = 0
    /**
     * Defaults to "Studio" to match the card highlighted in initView, so tapping Next without
     * choosing still sends a studio move.
     */
    private var movingType = "Studio"
    /**
     * These three prices stay empty strings until the settings call succeeds, so a card tapped
     * before then stores an empty movingPrice.
     */
    var studioPrice = ""
    var oneBedroomPrice = ""
    var twoBedroomPrice = ""
    var movingPrice = ""
    /**
     * Used as-is when the fragment is created without a "dto" argument.
     */
    var bookDTO: BookDTO.Datum = BookDTO.Datum()

    private var adRequest: AdRequest? = null

    /**
     * Returns the request built in initView, or null before the view has been created.
     */
    fun getAdRequest(): AdRequest? {
        return adRequest
    }

    fun setAdRequest(adRequest: AdRequest?) {
        this.adRequest = adRequest
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key check avoids replacing the default, but if "dto" is present and maps to null,
        // the !! throws.
        if (arguments != null && arguments!!.containsKey("dto")) {
            bookDTO =
                requireArguments().getParcelable("dto")!!
        }
        // Enables onCreateOptionsMenu, which dereferences appSession, a field assigned only in
        // onViewCreated.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.moving_help, container, false)

        return mapHomeBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers must exist before the calls below, because callSettingsApi reads utilities
        // and appSession immediately.
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        callSettingsApi()
    }

    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity; it is run
     * again from onResume so the title, back button and primary colour are reapplied each time the
     * fragment resumes.
     */
    private fun initToolBar() {
        (requireContext() as MainActivity).supportActionBar!!.show()
        (requireActivity() as MainActivity).createBackButton(getString(R.string.moving_help))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (requireContext() as MainActivity).supportActionBar!!.setBackgroundDrawable(
            colorDrawable
        )
        (requireContext() as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (requireContext() as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restarts the counter along with the view, so the next menu setup counts from zero.
        valuesSetCount = 0
    }

    /**
     * Checks the switch only when onlineStatus is exactly "1"; null or any other value leaves the
     * switch unchanged. Each call bumps the counter the switch listener reads.
     */
    private fun setValues() {
        if (appSession!!.user!!.data!!.onlineStatus != null) {
            if (appSession!!.user!!.data!!.onlineStatus == "1") {
                onlineSwitch!!.isChecked = true
            }
        }
        valuesSetCount++
    }


    private fun initView() {
        // Highlights the studio card up front so the UI agrees with the default movingType.
        mapHomeBinding!!.cvBedroom.background = requireContext().resources.getDrawable(R.drawable.blue_border_bg)
        mapHomeBinding!!.cvBedroom.setOnClickListener(this)
        mapHomeBinding!!.cvKitchen.setOnClickListener(this)
        mapHomeBinding!!.cvLiving.setOnClickListener(this)
        mapHomeBinding!!.btnNext.setOnClickListener(this)
        // A new ad request is built and loaded each time the view is created.
        adRequest = AdRequest.Builder().build()

        mapHomeBinding!!.adView.loadAd(adRequest!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The !! throws if the session has no userType; other user types never see the switch.
        if (appSession!!.userType!! == HELP_AIDE) {
            val menuItem = menu.findItem(R.id.menu_switch).setVisible(true)
            // Inflates the switch layout into the menu item before the switch can be looked up
            // inside it.
            menuItem.setActionView(R.layout.switch_file)
            onlineSwitch = menuItem.actionView!!.findViewById(R.id.switch_online)
            // Runs before the listener is attached, so setting the initial checked state here does
            // not reach the listener.
            setValues()
            onlineSwitch!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (valuesSetCount > 1) {

                }
            }
        }
    }

    /**
     * The three cards act as a single choice. The tapped card gets the blue border and the other
     * two get the white background. Note the id-to-type mapping: cv_kitchen means "1 Bedroom" and
     * cv_living means "2 Bedroom".
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cv_bedroom -> {
                movingType = "Studio"
                // Copies whatever price is held at tap time. Tapping the studio card before the
                // API answers stores "", and a later success resets movingPrice to the studio
                // price.
                movingPrice = studioPrice
                mapHomeBinding!!.cvBedroom!!.background = requireContext().resources.getDrawable(
                    R.drawable.blue_border_bg
                )
                mapHomeBinding!!.cvKitchen!!.background = requireContext().resources.getDrawable(
                    R.drawable.white_background
                )
                mapHomeBinding!!.cvLiving!!.background = requireContext().resources.getDrawable(
                    R.drawable.white_background
                )

            }
            R.id.cv_kitchen -> {
                movingType = "1 Bedroom"
                movingPrice = oneBedroomPrice
                mapHomeBinding!!.cvBedroom!!.background = requireContext().resources.getDrawable(
                    R.drawable.white_background
                )
                mapHomeBinding!!.cvKitchen!!.background = requireContext().resources.getDrawable(
                    R.drawable.blue_border_bg
                )
                mapHomeBinding!!.cvLiving!!.background = requireContext().resources.getDrawable(
                    R.drawable.white_background
                )
            }
            R.id.cv_living -> {
                movingType = "2 Bedroom"
                movingPrice = twoBedroomPrice
                mapHomeBinding!!.cvBedroom!!.background = requireContext().resources.getDrawable(
                    R.drawable.white_background
                )
                mapHomeBinding!!.cvKitchen!!.background = requireContext().resources.getDrawable(
                    R.drawable.white_background
                )
                mapHomeBinding!!.cvLiving!!.background = requireContext().resources.getDrawable(
                    R.drawable.blue_border_bg
                )
            }
            R.id.btn_next -> {
                Log.e("check_m1", "bhnjm " + movingType)
                var bundle = Bundle()
                // Writes the choice into the same bookDTO instance that arrived in the arguments,
                // then sends it forward under "dto" for MovingCategory to read.
                bookDTO.movingType = movingType
                bookDTO.movingPrice = movingPrice
                bundle.putParcelable("dto", bookDTO)
                val movingCategory = MovingCategory()
                movingCategory.arguments = bundle
                // Replaces the main container and adds to the back stack, so pressing back returns
                // here and onResume runs again.
                replaceFragmentWithBack(
                    R.id.container_main,
                    movingCategory,
                    "BookingRequest",
                    "MovingHelp"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
        // Resets the switch counter on each resume, alongside the toolbar refresh.
        valuesSetCount = 0


    }

    /**
     * Without a network it only shows an error dialog and makes no request, so the prices stay
     * empty. Otherwise it shows a loader, posts the app token and user id, and fills the prices
     * from the response's vehicle block.
     */
    private fun callSettingsApi() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                requireContext().getString(R.string.ok), false
            )
        } else {
            val progressDialog =
                ProgressDialog.show(requireContext(), null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The loader cannot be dismissed by the user; only the response and failure callbacks
            // close it.
            progressDialog.setCancelable(false)
            val params: MutableMap<String, String> = HashMap()
            params[PN_APP_TOKEN] = APP_TOKEN
            // Takes the id from the stored session user; each !! throws if no user data is stored.
            params[PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()
            val responseCall: Call<OtherDTO> = APIClient.client.callSettingsApi(params)
            responseCall!!.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // For a non-2xx response, the loader is closed and nothing else happens: no
                    // message is shown.
                    if (response.isSuccessful) {
                        // A null body, vehicle or price makes a !! throw, and the catch only
                        // prints the trace. Fields already assigned keep their new values; for
                        // example, with studio present and bedroom1 null, studioPrice updates
                        // while the labels stay blank.
                        try {
                            // The comparison ignores case, so "Success" or "SUCCESS" also count as
                            // success.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                Log.e("check_price_1", "vgbhn " + bookDTO.bookingType)
                                Log.e("check_price_2", "vgbhn " + bookDTO.vehicleType)
                                Log.e("check_price_3", "vgbhn " + bookDTO.numberOfStairs)

                                studioPrice = response.body()!!.vehicle!!.studio!!
                                oneBedroomPrice = response.body()!!.vehicle!!.bedroom1!!
                                twoBedroomPrice = response.body()!!.vehicle!!.bedroom2!!
                                movingPrice = studioPrice

                                // Each label is the raw API string with "$" in front; for example,
                                // "120" shows as "$120".
                                mapHomeBinding!!.tvStudioPrice!!.text =
                                    "$" + response.body()!!.vehicle!!.studio!!
                                mapHomeBinding!!.tv1bedroomPrice!!.text =
                                    "$" + response.body()!!.vehicle!!.bedroom1!!
                                mapHomeBinding!!.tv2bedroomPrice!!.text =
                                    "$" + response.body()!!.vehicle!!.bedroom2!!

                            }else{
                                // Any result other than success shows the server's message in an
                                // OK dialog.
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    requireContext().getString(R.string.ok), false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // Skips the dialog once the fragment is detached, since requireContext() would
                    // throw.
                    if (!isAdded) return
                    utilities!!.dialogOK(requireContext(), "", requireContext().resources.getString(R.string.server_error), requireContext().resources.getString(R.string.ok), false)
                }

            })
        }
    }

}
