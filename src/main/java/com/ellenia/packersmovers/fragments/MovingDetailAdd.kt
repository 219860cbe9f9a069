/*
 * Collects unit or apartment, stair and elevator details for the pickup and drop-off addresses of
 * a booking, then passes the booking on to MovingHelp. onCreate takes the booking from the "dto"
 * argument, onCreateView inflates the layout, and onViewCreated sets up appSession, utilities and
 * the prefilled address fields, which must happen before any click is handled. When Next is
 * pressed, onClick copies the checkbox and text values into fields and isValid checks them,
 * showing a dialog for the first problem it finds. Only when the form is valid are the values
 * written onto the booking, which is bundled as "dto" for the MovingHelp fragment that is then
 * added.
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
import com.ellenia.packersmovers.databinding.MovingDetailAddBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

/**
 * Listens for its own button clicks; onClick is the only entry point for saving the form.
 */
class MovingDetailAdd : BaseFragment(), View.OnClickListener {
    private lateinit var needHelpBinding: MovingDetailAddBinding
    private lateinit var appSession: AppSession
    private var contact = ""
    private var name = ""
    private var message = ""
    private lateinit var utilities: Utilities
    private var countryCode = ""
    private var phoneCode = ""
    private var email = ""
    /**
     * These fields hold a snapshot of the form taken on each Next click; names ending in 2 are for
     * the drop-off address and the others are for pickup, matching the validation messages.
     */
    private var unitOrApartment = ""
    private var numberOfStairs = ""
    private var unitOrApartment2 = ""
    private var numberOfStairs2 = ""
    /**
     * Staircase and elevator flags are stored as the strings "1" when checked and "0" when not,
     * never as booleans.
     */
    private var staircase = ""
    private var elevators = ""
    private var staircase2 = ""
    private var elevators2 = ""

    /**
     * Starts as an empty Datum, so initView still has an object to read when no "dto" argument is
     * given.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("dto")) {
                // The cast throws at runtime if the stored value is null or not a BookDTO.Datum.
                bookDTO = requireArguments().getParcelable<Parcelable>("dto") as BookDTO.Datum
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        needHelpBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.moving_detail_add,
            container,
            false
        )
        return needHelpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onClick and isValid depend on utilities being set here; a click before onViewCreated
        // would hit an uninitialised lateinit.
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }

    private fun initView() {
        needHelpBinding.btnNext.setOnClickListener(this)
        // Prefills both address fields from the booking received in onCreate.
        needHelpBinding.etPickupAddress.setText(bookDTO.pickupaddress)
        needHelpBinding.etDropoffLocation.setText(bookDTO.dropoffaddress)
    }

    private fun initToolBar() {
        // Requires the host to be MainActivity with an action bar; the !! throws if there is no
        // action bar.
        val supportActionBar = (context as MainActivity).supportActionBar!!
        supportActionBar.show()
        (activity as MainActivity?)!!.createBackButton(getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        supportActionBar.setBackgroundDrawable(colorDrawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                // Each checkbox maps to "1" when checked and "0" otherwise.
                staircase = if (needHelpBinding.cbStaircase.isChecked) {
                    "1"
                } else {
                    "0"
                }
                elevators = if (needHelpBinding.cbElevators.isChecked) {
                    "1"
                } else {
                    "0"
                }
                staircase2 = if (needHelpBinding.cbStaircase2.isChecked) {
                    "1"
                } else {
                    "0"
                }
                elevators2 = if (needHelpBinding.cbElevators2.isChecked) {
                    "1"
                } else {
                    "0"
                }

                // trim with it <= ' ' strips spaces and control characters from both ends, so "
                // 12 " becomes "12"; the text!! throws if the field returns null text.
                unitOrApartment = needHelpBinding.etUnitApartment.text!!.toString().trim { it <= ' ' }
                numberOfStairs = needHelpBinding.etNumberStairs.text!!.toString().trim { it <= ' ' }
                unitOrApartment2 = needHelpBinding.etUnitApartment2.text!!.toString().trim { it <= ' ' }
                numberOfStairs2 = needHelpBinding.etNumberStairs2.text!!.toString().trim { it <= ' ' }

                // isValid shows its own dialog, so a false result just leaves the booking
                // unchanged and keeps the user on this screen.
                if (isValid()) {
                    if (needHelpBinding.cbStaircase2.isChecked) {
                        if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                            utilities.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                getString(R.string.please_enter_dropoff_number_of_stairs),
                                getString(R.string.ok),
                                false
                            )
                            needHelpBinding.etNumberStairs2.requestFocus()
                        } else {
                            // Store, seller and purchaser fields are always cleared and
                            // itemPurchasedBy is set to "1", whatever the booking held before.
                            Utilities.hideKeyboard(needHelpBinding.btnNext)
                            val extras = Bundle()
                            bookDTO.storeName = ""
                            bookDTO.sellerName = ""
                            bookDTO.sellerNumber = ""

                            bookDTO.itemPurchasedBy = "1"
                            bookDTO.purchaserName = ""
                            bookDTO.purchaserNumber = ""

                            bookDTO.staircase = staircase
                            bookDTO.unitOrApartment = unitOrApartment
                            // A blank stair count is saved as "0"; for example, an unchecked
                            // staircase with an empty field gives numberOfStairs "0".
                            if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                                bookDTO.numberOfStairs = "0"
                            } else {
                                bookDTO.numberOfStairs = numberOfStairs
                            }
                            bookDTO.elevators = elevators

                            bookDTO.unitOrApartment2 = unitOrApartment2
                            bookDTO.staircase2 = staircase2
                            if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                                bookDTO.numberOfStairs2 = "0"
                            } else {
                                bookDTO.numberOfStairs2 = numberOfStairs2
                            }
                            bookDTO.elevators2 = elevators2

                            // The same Datum instance that was received is modified and then put
                            // back under the "dto" key, which MovingHelp then reads from its
                            // arguments.
                            extras.putParcelable("dto", bookDTO)
                            val fhelp = MovingHelp()
                            fhelp.arguments = extras
                            addFragmentWithoutRemove(R.id.container_main, fhelp, "ItemsList")
                        }
                    } else {
                        // The save path used when the drop-off staircase is unchecked; it writes
                        // the same fields as the branch above.
                        Utilities.hideKeyboard(needHelpBinding.btnNext)
                        val extras = Bundle()
                        bookDTO.storeName = ""
                        bookDTO.sellerName = ""
                        bookDTO.sellerNumber = ""

                        bookDTO.itemPurchasedBy = "1"
                        bookDTO.purchaserName = ""
                        bookDTO.purchaserNumber = ""

                        bookDTO.staircase = staircase
                        bookDTO.unitOrApartment = unitOrApartment
                        if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                            bookDTO.numberOfStairs = "0"
                        } else {
                            bookDTO.numberOfStairs = numberOfStairs
                        }
                        bookDTO.elevators = elevators

                        bookDTO.unitOrApartment2 = unitOrApartment2
                        bookDTO.staircase2 = staircase2
                        if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                            bookDTO.numberOfStairs2 = "0"
                        } else {
                            bookDTO.numberOfStairs2 = numberOfStairs2
                        }
                        bookDTO.elevators2 = elevators2

                        extras.putParcelable("dto", bookDTO)
                        val fhelp = MovingHelp()
                        fhelp.arguments = extras
                        addFragmentWithoutRemove(R.id.container_main, fhelp, "ItemsList")
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Runs the checks in a fixed order: pickup unit, drop-off unit, pickup stairs when cbStaircase
     * is checked, and then drop-off stairs when cbStaircase2 is checked. The first check that
     * fails shows a dialog, moves focus to its field and returns false. For example, a unit of
     * "4B" with an empty drop-off unit fails on the second check and focuses etUnitApartment2. It
     * reads the trimmed fields set in onClick, so it must run after they are copied.
     */
    fun isValid(): Boolean {
        if (unitOrApartment.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_unit_apartment),
                getString(R.string.ok),
                false
            )
            needHelpBinding.etUnitApartment.requestFocus()
            return false
        } else if (unitOrApartment2.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_unit_apartment),
                getString(R.string.ok),
                false
            )
            needHelpBinding.etUnitApartment2.requestFocus()
            return false
        } else if (needHelpBinding.cbStaircase.isChecked) {
            if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_pickup_number_of_stairs),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding.etNumberStairs.requestFocus()
                return false
            }
        }
        // This check sits outside the else-if chain, so it runs whenever the checks above pass,
        // whether or not the pickup staircase is checked.
        if (needHelpBinding.cbStaircase2.isChecked) {
            if (numberOfStairs2.trim { it <= ' ' }.isEmpty()) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_dropoff_number_of_stairs),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding.etNumberStairs2.requestFocus()
                return false
            } else {
                return true
            }
        }
        return true
    }
}
