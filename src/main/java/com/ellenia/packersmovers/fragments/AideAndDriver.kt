/*
 * Collects two choices in a booking flow (a driver alone or a driver plus an aide, and one of five
 * vehicle kinds) and passes them on to the next screen. A BookDTO.Datum arrives under the "dto"
 * argument in onCreate, the layout is inflated in onCreateView, and listeners and the toolbar are
 * set up in onViewCreated, so the binding exists before initView runs. Every tap on a row or a
 * radio button lands in onClick, which keeps each group of buttons exclusive by hand and records
 * the choice in two string fields. The next button checks both fields through isValid, writes them
 * into the DTO and hands it to a DateTime fragment under the same "dto" key.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.AideAndDriverBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class AideAndDriver : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and null before that; every later access uses !!, so any method
     * touching it must run only after the view has been created.
     */
    private var needHelpBinding: AideAndDriverBinding? = null
    /**
     * Empty until a driver option is tapped, then "driver" or "driverPlusAide"; isValid treats
     * empty or whitespace-only as no choice made.
     */
    private var aide_and_driver: String = ""
    /**
     * Empty until a vehicle is picked, then one of "Car", "Mini van", "Cargo van", "Pickup truck"
     * or "Box truck".
     */
    private var vehicleType: String = ""
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Starts as a fresh Datum, so the next button still has an object to fill when no "dto"
     * argument was passed.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Replaces the default only when the key is present; the !! throws if the key maps to
            // null, and the cast throws if the stored Parcelable is some other type.
            if (arguments!!.containsKey("dto")) bookDTO =
                arguments!!.getParcelable<Parcelable>("dto")!! as BookDTO.Datum
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needHelpBinding = DataBindingUtil.inflate(
            inflater, R.layout.aide_and_driver,
            container, false
        )
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        // initView reads the binding built in onCreateView, which has already run by the time
        // onViewCreated is called.
        initView()
        initToolBar()
    }

    private fun initView() {
        // This fragment is the single listener for every clickable view; onClick tells them apart
        // by view id.
        needHelpBinding!!.ivBack.setOnClickListener(this)
        needHelpBinding!!.btnNext.setOnClickListener(this)

        // Both the row layouts and their radio buttons are wired, so tapping the row or the button
        // itself produces the same selection.
        needHelpBinding!!.llDriver.setOnClickListener(this)
        needHelpBinding!!.llDriverAide.setOnClickListener(this)
        needHelpBinding!!.radioDriver.setOnClickListener(this)
        needHelpBinding!!.radioDriverAide.setOnClickListener(this)

        needHelpBinding!!.rlCar.setOnClickListener(this)
        needHelpBinding!!.rlMiniVan.setOnClickListener(this)
        needHelpBinding!!.rlCargoVan.setOnClickListener(this)
        needHelpBinding!!.rlPickupTruck.setOnClickListener(this)
        needHelpBinding!!.rlBoxTruck.setOnClickListener(this)

        needHelpBinding!!.radioCar.setOnClickListener(this)
        needHelpBinding!!.radioMiniVan.setOnClickListener(this)
        needHelpBinding!!.radioCargoVan.setOnClickListener(this)
        needHelpBinding!!.radioPickupTruck.setOnClickListener(this)
        needHelpBinding!!.radioBoxTruck.setOnClickListener(this)

    }

    /**
     * Assumes the host is MainActivity; the casts throw otherwise. It shows the action bar with a
     * colorPrimary background and an up arrow, and hides the default title.
     */
    private fun initToolBar() {
        (context as MainActivity).supportActionBar!!.show()
        (activity as MainActivity).createBackButton(getString(R.string.aide_and_driver))

        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (context as MainActivity).supportActionBar!!.setBackgroundDrawable(colorDrawable)

        (context as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true) //show back button
        (context as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        // Reapplies the toolbar setup every time the fragment resumes, not only when its view is
        // first created.
        initToolBar()
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; ids that match no branch are ignored.
        when (v!!.id) {
            // When isValid fails, its dialog is the only effect. Otherwise both choices are copied
            // into the DTO just before it is parceled, so the DateTime fragment receives them.
            R.id.btn_next -> if (isValid) {
                val bundle = Bundle()
                bookDTO.aideAndDriver = aide_and_driver
                bookDTO.vehicleType = vehicleType
                bundle.putParcelable("dto", bookDTO)
                val fragment = DateTime()
                fragment.arguments = bundle
                replaceFragmentWithBack(R.id.container_main, fragment, "AideAndDriver", "RetailDetailAdd")
            }
            R.id.iv_back -> (requireContext() as MainActivity).openMenuDrawer()
            // The code does not group these buttons, so each branch clears the sibling itself. For
            // example, tapping radio_driver_aide after radio_driver leaves only the aide button
            // checked and sets aide_and_driver to "driverPlusAide".
            R.id.radio_driver -> {
                needHelpBinding!!.radioDriver.isChecked = true
                needHelpBinding!!.radioDriverAide.isChecked = false
                aide_and_driver = "driver"
            }
            R.id.radio_driver_aide -> {
                needHelpBinding!!.radioDriver.isChecked = false
                needHelpBinding!!.radioDriverAide.isChecked = true
                aide_and_driver = "driverPlusAide"
            }
            // Each vehicle branch checks one of five buttons and clears the other four. Adding a
            // vehicle means touching every vehicle branch here and in the row branches below.
            R.id.radio_car -> {
                needHelpBinding!!.radioCar.isChecked = true
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Car"
            }
            R.id.radio_mini_van -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = true
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Mini van"
            }
            R.id.radio_cargo_van -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = true
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Cargo van"
            }
            R.id.radio_pickup_truck -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = true
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Pickup truck"
            }
            R.id.radio_box_truck -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = true
                vehicleType = "Box truck"
            }

            // Layout Click
            R.id.ll_driver -> {
                needHelpBinding!!.radioDriver.isChecked = true
                needHelpBinding!!.radioDriverAide.isChecked = false
                aide_and_driver = "driver"
            }
            R.id.ll_driver_aide -> {
                needHelpBinding!!.radioDriver.isChecked = false
                needHelpBinding!!.radioDriverAide.isChecked = true
                aide_and_driver = "driverPlusAide"
            }
            R.id.rl_car -> {
                needHelpBinding!!.radioCar.isChecked = true
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Car"
            }
            R.id.rl_mini_van -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = true
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Mini van"
            }
            R.id.rl_cargo_van -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = true
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Cargo van"
            }
            R.id.rl_pickup_truck -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = true
                needHelpBinding!!.radioBoxTruck.isChecked = false
                vehicleType = "Pickup truck"
            }
            R.id.rl_box_truck -> {
                needHelpBinding!!.radioCar.isChecked = false
                needHelpBinding!!.radioMiniVan.isChecked = false
                needHelpBinding!!.radioCargoVan.isChecked = false
                needHelpBinding!!.radioPickupTruck.isChecked = false
                needHelpBinding!!.radioBoxTruck.isChecked = true
                vehicleType = "Box truck"
            }
        }
    }

    /**
     * The driver choice is checked first, so when both are empty only its dialog shows. For
     * example, aide_and_driver "driver" with vehicleType "" shows the second dialog and returns
     * false.
     */
    val isValid: Boolean
        get() {
            // The trim predicate strips spaces and ASCII control characters, so a value made only
            // of these counts as empty.
            if (aide_and_driver.trim { it <= ' ' }.isEmpty()) {
                // utilities is set in onViewCreated, so calling isValid before the view exists
                // throws on the !!.
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_select_aide_driver), getString(R.string.ok), false
                )
                return false
            } else if (vehicleType.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_select_gender), getString(R.string.ok), false
                )
                return false
            }
            return true
        }

}
