/*
 * Serves as the home screen fragment that turns a tap on one of five service cards into a new
 * booking flow. onClick builds an empty BookDTO.Datum, sets its booking type string, passes it
 * under the "dto" key to a new AddLocation fragment, and adds that fragment on top of this one in
 * container_main. The view is inflated through data binding in onCreateView. onViewCreated then
 * creates the session and utilities helpers before wiring the cards and the action bar. For
 * HELP_AIDE users the options menu shows a switch whose starting state comes from the stored
 * user's online status.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.HomeBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.Utilities

class Home : BaseFragment(), View.OnClickListener, AppConstants {
    /**
     * Set in onCreateView and read by initView, so the card listeners can only be wired after the
     * layout is inflated.
     */
    private lateinit var mapHomeBinding: HomeBinding
    private var setValuesCount = 0
    private var utilities: Utilities? = null
    /**
     * Assigned in onViewCreated. onCreateOptionsMenu reads it, so building the menu before that
     * point throws UninitializedPropertyAccessException for this lateinit field.
     */
    private lateinit var appSession: AppSession
    /**
     * Assigned only in onCreateOptionsMenu and only for HELP_AIDE users. setValues uses it, so
     * setValues is called there right after the assignment.
     */
    private lateinit var switchOnline: Switch
    private var countDownTimer: CountDownTimer? = null
    private var PICK_STATUS = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey(AppConstants.PN_NAME)) {
                // Only the presence of the PN_NAME key matters here. Its value is never read.
                PICK_STATUS = true
            }
        }
        setHasOptionsMenu(true)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.home, container, false)
        return mapHomeBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers need a context, so they are built here rather than at construction.
        // context!! throws if the fragment is not attached.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        initView()
        initToolBar()
    }

    private fun initToolBar() {
        // Requires the host to be MainActivity with a support action bar, or the cast or the !!
        // throws.
        val bar: ActionBar = (context as MainActivity).supportActionBar!!
        bar.show()
        (activity as MainActivity).createMenuButton(
            this.getString(
                R.string.home
            )
        )
        val colorDrawable = ColorDrawable()
        colorDrawable.setColor(resources.getColor(R.color.colorPrimary))
        bar.setBackgroundDrawable(colorDrawable)
        bar.setDisplayHomeAsUpEnabled(true)
        bar.setDisplayShowTitleEnabled(false)
        // Up is enabled with the menu drawable as its indicator, and the built-in title is hidden.
        bar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setValuesCount = 0
    }

    private fun setValues() {
        // Only the exact string "1" checks the switch. Null or any other value leaves it as
        // inflated, and nothing here unchecks it. getUser() and its data must be non-null, or the
        // !! throws.
        if (appSession.getUser()!!.data!!.onlineStatus != null) {
            if (appSession.getUser()!!.data!!.onlineStatus == "1") {
                switchOnline.setChecked(true)
            }
        }
        setValuesCount++
    }

    private fun initView() {
        // Empties the shared Global.packageList each time this view is created. The !! throws if
        // the list was never assigned.
        Global.packageList!!.clear()
        mapHomeBinding.cvRetailStore.setOnClickListener(this)
        mapHomeBinding.cvOnlineMarket.setOnClickListener(this)
        mapHomeBinding.cvFurnitureDelivery.setOnClickListener(this)
        mapHomeBinding.cvMovingHelp.setOnClickListener(this)
        mapHomeBinding.cvCourierService.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Reads appSession, so it depends on onViewCreated having run first. The menu_switch item
        // stays as declared for every other user type.
        if (appSession.getUserType()!! == AppConstants.HELP_AIDE) {
            val item: MenuItem = menu.findItem(R.id.menu_switch).setVisible(true)
            item.setActionView(R.layout.switch_file)
            val view: View = item.getActionView()!!
            switchOnline = view.findViewById<Switch>(R.id.switch_online)
            setValues()
            switchOnline.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                }
            })
        }
    }

    override fun onClick(v: View) {
        // The branches differ only in the bookingType string, and an unmatched id does nothing.
        // For example, tapping cv_moving_help hands AddLocation a Datum whose bookingType is
        // "MovingHelp".
        when (v.getId()) {
            R.id.cv_courier_service -> {
                val dto = BookDTO.Datum()
                val bundleAdd: Bundle = Bundle()
                dto.bookingType = "CourierService"
                bundleAdd.putParcelable("dto", dto)
                val addLoc: AddLocation = AddLocation()
                addLoc.setArguments(bundleAdd)
                // This fragment stays in place beneath AddLocation, and all five branches use the
                // same "BookingRequest" tag.
                addFragmentWithoutRemove(R.id.container_main, addLoc, "BookingRequest")
            }
            R.id.cv_furniture_delivery -> {
                val dto1 = BookDTO.Datum()
                val bundleAdd1: Bundle = Bundle()
                dto1.bookingType = "FurnitureDelivery"
                bundleAdd1.putParcelable("dto", dto1)
                val addLoc1: AddLocation = AddLocation()
                addLoc1.setArguments(bundleAdd1)
                addFragmentWithoutRemove(R.id.container_main, addLoc1, "BookingRequest")
            }
            R.id.cv_moving_help -> {
                val dto2 = BookDTO.Datum()
                val bundleAdd2: Bundle = Bundle()
                dto2.bookingType = "MovingHelp"
                bundleAdd2.putParcelable("dto", dto2)
                val addLoc2: AddLocation = AddLocation()
                addLoc2.setArguments(bundleAdd2)
                addFragmentWithoutRemove(R.id.container_main, addLoc2, "BookingRequest")
            }
            R.id.cv_online_market -> {
                val dto3 = BookDTO.Datum()
                val bundleAdd3: Bundle = Bundle()
                dto3.bookingType = "OnlineMarket"
                bundleAdd3.putParcelable("dto", dto3)
                val addLoc3: AddLocation = AddLocation()
                addLoc3.setArguments(bundleAdd3)
                addFragmentWithoutRemove(R.id.container_main, addLoc3, "BookingRequest")
            }
            R.id.cv_retail_store -> {
                val dto4 = BookDTO.Datum()
                val bundleAdd4: Bundle = Bundle()
                dto4.bookingType = "RetailStore"
                bundleAdd4.putParcelable("dto", dto4)
                val addLoc4: AddLocation = AddLocation()
                addLoc4.setArguments(bundleAdd4)
                addFragmentWithoutRemove(R.id.container_main, addLoc4, "BookingRequest")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the action bar setup, so the toolbar is configured both at view creation and
        // on each resume.
        initToolBar()
        setValuesCount = 0
    }
}
