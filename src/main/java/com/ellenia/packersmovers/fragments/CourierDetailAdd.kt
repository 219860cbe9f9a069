/*
 * Collects contact, unit and stair details for the two addresses of a courier booking and hands
 * them to the next screen. onCreate takes a BookDTO.Datum from the "dto" argument, and initView
 * shows its pickup and drop-off addresses. On Next, onClick copies every field into the string
 * fields and runs isValid on those copies. It then requires cbByMe or cbSomeone to be ticked and
 * writes the values into that same object. The object goes back into a bundle under "dto" for a
 * CourierService fragment, which is added through addFragmentWithoutRemove into
 * R.id.container_main. onViewCreated must set up the binding and Utilities before any click is
 * handled.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.CourierDetailAddBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

/**
 * Acts as its own click listener, but initView registers it only on btnNext, and onClick handles
 * only R.id.btn_next.
 */
class CourierDetailAdd : BaseFragment(), View.OnClickListener {

    /**
     * Stays null until onCreateView runs, and every later use goes through !!, so any method
     * touching it must run only while the view exists.
     */
    private var needHelpBinding: CourierDetailAddBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    private var contact = ""
    private var name = ""
    private var message = ""
    private var countryCode = ""
    private var phoneCode = ""
    private var email = ""
    /**
     * Filled from the text fields on each Next click, trimmed, so an entry of only spaces becomes
     * empty and fails isValid. The names ending in 2 hold the drop-off side's values.
     */
    private var sellerName = ""
    private var sellerNumber = ""
    private var unitOrApartment = ""
    private var numberOfStairs = ""
    private var sellerName2 = ""
    private var sellerNumber2 = ""
    private var unitOrApartment2 = ""
    private var numberOfStairs2 = ""
    /**
     * Checkbox states kept as the strings "1" for checked and "0" for unchecked, the form in which
     * they are written into bookDTO.
     */
    private var staircase = ""
    private var elevators = ""
    private var staircase2 = ""
    private var elevators2 = ""
    /**
     * Starts as an empty Datum, so the screen still opens without a "dto" argument. onCreate
     * replaces it when one is given, and this same instance is filled in and forwarded on Next.
     */
    private var bookDTO = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a present "dto" key replaces the default. Its value must be non-null, because !!
        // throws otherwise.
        if (arguments != null) {
            if (arguments!!.containsKey("dto")) {
                bookDTO = arguments!!.getParcelable("dto")!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        needHelpBinding = DataBindingUtil.inflate(inflater, R.layout.courier_detail_add, container, false)
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers need a context, so they are built here rather than in field initializers.
        // They exist before any click reaches onClick, which uses utilities for every validation
        // dialog.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }

    private fun initView() {
        needHelpBinding!!.btnNext.setOnClickListener(this)
        // Pre-fills the two address fields from the received object, or from the empty default
        // when no argument was passed.
        needHelpBinding!!.etPickupAddress.setText(bookDTO.pickupaddress)
        needHelpBinding!!.etDropoffLocation.setText(bookDTO.dropoffaddress)
    }

    private fun initToolBar() {

        // Both casts require the fragment to be hosted by MainActivity. Any other host throws a
        // ClassCastException.
        val actionBar = (context as MainActivity).supportActionBar!!
        actionBar.show()
        (activity as MainActivity).createBackButton(getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

    }

    override fun onResume() {
        super.onResume()

        // Runs initToolBar again on every resume, so the shared action bar gets back this screen's
        // colour, back button and hidden title. initToolBar also calls show, so that call happens
        // twice.
        val actionBar = (requireContext() as MainActivity).supportActionBar!!
        actionBar.show()
        initToolBar()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {

                // Each checkbox maps to "1" or "0". For example, staircase ticked with elevators
                // unticked gives staircase = "1" and elevators = "0".
                if (needHelpBinding!!.cbStaircase.isChecked) {
                    staircase = "1"
                } else {
                    staircase = "0"
                }

                if (needHelpBinding!!.cbElevators.isChecked) {
                    elevators = "1"
                } else {
                    elevators = "0"
                }

                if (needHelpBinding!!.cbStaircase2.isChecked) {
                    staircase2 = "1"
                } else {
                    staircase2 = "0"
                }

                if (needHelpBinding!!.cbElevators2.isChecked) {
                    elevators2 = "1"
                } else {
                    elevators2 = "0"
                }

                // All eight texts are captured before isValid runs, because isValid checks these
                // fields rather than the views.
                sellerName = needHelpBinding!!.etName.text.toString().trim()
                // The numbers are trimmed like the other fields, so bookDTO gets them without
                // surrounding spaces.
                sellerNumber = needHelpBinding!!.etNumber.text.toString().trim()
                unitOrApartment = needHelpBinding!!.etUnitApartment.text.toString().trim()
                numberOfStairs = needHelpBinding!!.etNumberStairs.text.toString().trim()
                sellerName2 = needHelpBinding!!.etName2.text.toString().trim()
                sellerNumber2 = needHelpBinding!!.etNumber2.text.toString().trim()
                unitOrApartment2 = needHelpBinding!!.etUnitApartment2.text.toString().trim()
                numberOfStairs2 = needHelpBinding!!.etNumberStairs2.text.toString().trim()

                if (isValid()) {
                    // This repeats the drop-off stair check that isValid() also performs.
                    if(needHelpBinding!!.cbStaircase2.isChecked){
                        if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                            utilities!!.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                getString(R.string.please_enter_dropoff_number_of_stairs),
                                getString(R.string.ok),
                                false
                            )
                            needHelpBinding!!.etNumberStairs2.requestFocus()
                            return
                        }else{
                            // Hides the keyboard before either the dialog below or the switch to
                            // the next screen.
                            Utilities.hideKeyboard(needHelpBinding!!.btnNext)
                            // Fails only when both boxes are unchecked; one ticked box is enough
                            // to continue.
                            if (!needHelpBinding!!.cbByMe.isChecked) {
                                if (!needHelpBinding!!.cbSomeone.isChecked) {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        getString(R.string.validation_title),
                                        getString(R.string.plz_accept_check_send),
                                        getString(R.string.ok),
                                        false
                                    )
                                    return
                                }
                            }
                            val args = Bundle()
                            // storeName is cleared and itemPurchasedBy is set to "1" whichever of
                            // cbByMe or cbSomeone is ticked. The second name and number are stored
                            // as the purchaser.
                            bookDTO.storeName = ""
                            bookDTO.sellerName = sellerName
                            bookDTO.sellerNumber = sellerNumber
                            bookDTO.itemPurchasedBy = 1.toString()
                            bookDTO.purchaserName = sellerName2
                            bookDTO.purchaserNumber = sellerNumber2
                            bookDTO.staircase = staircase
                            bookDTO.unitOrApartment = unitOrApartment
                            // An empty pickup stair count, which is allowed when cbStaircase is
                            // unchecked, is sent as "0". For example, "" becomes "0" and "12"
                            // stays "12".
                            if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                                bookDTO.numberOfStairs = 0.toString()
                            } else {
                                bookDTO.numberOfStairs = numberOfStairs
                            }
                            bookDTO.elevators = elevators
                            bookDTO.unitOrApartment2 = unitOrApartment2
                            bookDTO.staircase2 = staircase2
                            // Applies the same defaulting to the drop-off count, so "" becomes
                            // "0".
                            if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                                bookDTO.numberOfStairs2 = 0.toString()
                            } else {
                                bookDTO.numberOfStairs2 = numberOfStairs2
                            }
                            bookDTO.elevators2 = elevators2

                            // The mutated instance goes back under the same "dto" key that
                            // onCreate reads here.
                            args.putParcelable("dto", bookDTO)
                            val fragment = CourierService()
                            fragment.arguments = args
                            // Passes the tag "ItemsList" along with the container; the add itself
                            // is left to addFragmentWithoutRemove in BaseFragment.
                            addFragmentWithoutRemove(R.id.container_main, fragment, "ItemsList")

                        }

                    }else{
                        // Taken when the drop-off staircase box is unchecked. It repeats the other
                        // branch's steps without the stair check, so any change to the bookDTO
                        // mapping must be made in both branches.
                        Utilities.hideKeyboard(needHelpBinding!!.btnNext)
                        if (!needHelpBinding!!.cbByMe.isChecked) {
                            if (!needHelpBinding!!.cbSomeone.isChecked) {
                                utilities!!.dialogOK(
                                    requireContext(),
                                    getString(R.string.validation_title),
                                    getString(R.string.plz_accept_check_send),
                                    getString(R.string.ok),
                                    false
                                )
                                return
                            }
                        }
                        val args = Bundle()
                        bookDTO.storeName = ""
                        bookDTO.sellerName = sellerName
                        bookDTO.sellerNumber = sellerNumber
                        bookDTO.itemPurchasedBy = 1.toString()
                        bookDTO.purchaserName = sellerName2
                        bookDTO.purchaserNumber = sellerNumber2
                        bookDTO.staircase = staircase
                        bookDTO.unitOrApartment = unitOrApartment
                        if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                            bookDTO.numberOfStairs = 0.toString()
                        } else {
                            bookDTO.numberOfStairs = numberOfStairs
                        }
                        bookDTO.elevators = elevators
                        bookDTO.unitOrApartment2 = unitOrApartment2
                        bookDTO.staircase2 = staircase2
                        if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                            bookDTO.numberOfStairs2 = 0.toString()
                        } else {
                            bookDTO.numberOfStairs2 = numberOfStairs2
                        }
                        bookDTO.elevators2 = elevators2

                        args.putParcelable("dto", bookDTO)
                        val fragment = CourierService()
                        fragment.arguments = args
                        addFragmentWithoutRemove(R.id.container_main, fragment, "ItemsList")
                    }
                }
            }
        }
    }

    /**
     * Checks fields in a fixed order: first contact, its number, its unit, then the pickup
     * stair count and the second contact's fields, then the drop-off stair count. It stops at the
     * first failure, shows a dialog and focuses that field. It reads the values captured in
     * onClick, so it must run after them.
     */
    fun isValid(): Boolean {
        // trim with it <= ' ' drops every character whose code is at or below a space, control
        // characters included. The values were already trimmed, so empty here means the field was
        // blank.
        if (sellerName.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_name),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etName.requestFocus()
            return false
        } else if (sellerNumber.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etNumber.requestFocus()
            return false
        } else if (unitOrApartment.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_unit_apartment),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etUnitApartment.requestFocus()
            return false
        }
        // The pickup stair count is required only while cbStaircase is checked. Otherwise it may
        // stay empty and is later sent as "0".
        if (needHelpBinding!!.cbStaircase.isChecked) {
            if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_pickup_number_of_stairs),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding!!.etNumberStairs.requestFocus()
                return false
            }
        }
            // The second name, number and unit are always required.
            if (sellerName2.trim { it <= ' ' }.isEmpty()) {
                // Shows the same please_enter_name text as the first contact, so only the focused
                // field tells the user which contact is meant.
                utilities!!.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_name),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding!!.etName2.requestFocus()
                return false
            } else if (sellerNumber2.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_mobile_number),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding!!.etNumber2.requestFocus()
                return false
            } else if (unitOrApartment2.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_unit_apartment),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding!!.etUnitApartment2.requestFocus()
                return false
            }
        // With the box checked, the result depends only on the drop-off stair count. For example,
        // "" shows the dialog, focuses etNumberStairs2 and returns false, while "3" returns true.
        if (needHelpBinding!!.cbStaircase2.isChecked) {
            if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_dropoff_number_of_stairs),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding!!.etNumberStairs2.requestFocus()
                return false
            }else{
                return true
            }
        }
        // This is reached only when the drop-off staircase box is unchecked and all of the second
        // contact's fields are filled.
        return true
    }
}
