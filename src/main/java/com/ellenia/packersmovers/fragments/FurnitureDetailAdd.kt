/*
 * Collects the floor-access details of a furniture move and saves them on the booking before the
 * item category list opens. These details are the unit or apartment and number of stairs for
 * pickup and dropoff, plus staircase and elevator check boxes. The booking comes in as the "dto"
 * parcelable in the arguments, and its pickup and dropoff addresses are shown when the view is set
 * up. When the next button is pressed, onClick reads every input into fields and isValid checks
 * them, showing a dialog on the first failure. The booking is then filled in and passed as "dto"
 * to a new CategoryList added to the main container, while the toolbar is reset on view creation
 * and again on every resume.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.FurnitureDetailAddBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class FurnitureDetailAdd : BaseFragment(), View.OnClickListener {
    private lateinit var utilities: Utilities
    private lateinit var appSession: AppSession
    private lateinit var needHelpBinding: FurnitureDetailAddBinding
    /**
     * Fields without a suffix hold pickup input and fields ending in "2" hold dropoff input,
     * matching the pickup and dropoff stair messages used below; onClick refreshes them on each
     * click.
     */
    private var unitOrApartment: String = ""
    private var numberOfStairs: String = ""
    private var unitOrApartment2: String = ""
    private var numberOfStairs2: String = ""
    /**
     * Starts as an empty Datum and is replaced in onCreate only when the arguments carry "dto";
     * onClick writes into this same object before handing it on.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()
    /**
     * Check box states kept as the strings "1" or "0" rather than booleans, the form the booking
     * fields take.
     */
    private var staircase: String = ""
    private var elevators: String = ""
    private var staircase2: String = ""
    private var elevators2: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("dto")) {
                // The !! throws if the key is present but maps to null; a missing key leaves the
                // empty Datum, whose addresses then fill the address fields.
                bookDTO = arguments!!.getParcelable<BookDTO.Datum>("dto")!!
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        needHelpBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.furniture_detail_add,
            container,
            false
        )
        return needHelpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers must exist before initView registers the click listener, since onClick and
        // isValid call utilities.dialogOK.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }

    private fun initView() {
        needHelpBinding.btnNext.setOnClickListener(this)

        needHelpBinding.etPickupAddress.setText(bookDTO.pickupaddress)
        needHelpBinding.etDropoffLocation.setText(bookDTO.dropoffaddress)

    }

    private fun initToolBar() {
        // The host must be MainActivity with a support action bar, otherwise the cast or the !!
        // below throws.
        val activity = context as MainActivity
        (context as MainActivity).supportActionBar!!.show()
        val actionBar: ActionBar? = (activity).supportActionBar
        (activity as MainActivity).createBackButton(getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        // The primary color becomes the bar background, with the up arrow shown and the default
        // title hidden.
        actionBar!!.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        // Re-applies the whole toolbar setup each time the fragment resumes, not just the first
        // time its view is created.
        initToolBar()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                // Each check box maps to "1" when checked and "0" otherwise, so ticking pickup
                // staircase but not elevators gives staircase "1" and elevators "0".
                if (needHelpBinding.cbStaircase.isChecked) {
                    staircase = "1"

                } else {
                    staircase = "0"
                }
                if (needHelpBinding.cbElevators.isChecked) {
                    elevators = "1"

                } else {
                    elevators = "0"
                }
                if (needHelpBinding.cbStaircase2.isChecked) {
                    staircase2 = "1"

                } else {
                    staircase2 = "0"
                }

                if (needHelpBinding.cbElevators2.isChecked) {
                    elevators2 = "1"

                } else {
                    elevators2 = "0"
                }
                // Trimming makes whitespace-only input count as empty in every later check.
                unitOrApartment = needHelpBinding.etUnitApartment.text.toString().trim()
                numberOfStairs = needHelpBinding.etNumberStairs.text.toString().trim()
                unitOrApartment2 = needHelpBinding.etUnitApartment2.text.toString().trim()
                numberOfStairs2 = needHelpBinding.etNumberStairs2.text.toString().trim()
                // isValid never checks the dropoff stair count, so that is required only when the
                // dropoff staircase box is ticked, in the block below.
                if (isValid()) {

                    if (needHelpBinding.cbStaircase2.isChecked) {
                        // On a blank dropoff stair count the dialog shows, focus moves to that
                        // field and the return leaves the booking unchanged.
                        if (numberOfStairs2.trim().isEmpty()) {
                            utilities.dialogOK(
                                requireContext(),
                                getString(R.string.validation_title),
                                getString(R.string.please_enter_dropoff_number_of_stairs),
                                getString(R.string.ok),
                                false
                            )
                            needHelpBinding.etNumberStairs2.requestFocus()
                            return
                        }

                        Utilities.hideKeyboard(needHelpBinding.btnNext)
                        val bundle = Bundle()

                            // Store, seller and purchaser fields are cleared and itemPurchasedBy
                            // set to "1" for this furniture flow.
                            bookDTO.storeName = ""
                            bookDTO.sellerName = ""
                            bookDTO.sellerNumber = ""
                            bookDTO.itemPurchasedBy = "1"
                            bookDTO.purchaserName = ""
                            bookDTO.purchaserNumber = ""
                            bookDTO.staircase = staircase
                            bookDTO.unitOrApartment = unitOrApartment
                            // A blank stair count is stored as "0"; for example, an unticked
                            // pickup staircase with an empty field gives numberOfStairs "0".
                            if (numberOfStairs.trim().isEmpty()) {
                                bookDTO.numberOfStairs = "0"
                            } else {
                                bookDTO.numberOfStairs = numberOfStairs

                            }
                            bookDTO.elevators = elevators
                            bookDTO.unitOrApartment2 = unitOrApartment2
                            bookDTO.staircase2 = staircase2

                            if (numberOfStairs2.trim().isEmpty()) {
                                bookDTO.numberOfStairs2 = "0"
                            } else {
                                bookDTO.numberOfStairs2 = numberOfStairs2

                            }
                            bookDTO.elevators2 = elevators2
                            bookDTO.movingType = "Furniture"


                        // The mutated Datum is parceled under the same "dto" key this fragment
                        // reads, so CategoryList receives the updated booking.
                        bundle.putParcelable("dto", bookDTO)
                        val catlist = CategoryList()
                        catlist.arguments = bundle
                        addFragmentWithoutRemove(
                            R.id.container_main,
                            catlist,
                            "ItemsList"
                        )
                        // Returning here keeps the path below from adding a second CategoryList.
                        return

                    }

                    // Reached only when the dropoff staircase is unticked; the same assignments
                    // run, so an empty dropoff stair count becomes "0" here.
                    Utilities.hideKeyboard(needHelpBinding.btnNext)
                    val bundle = Bundle()

                        bookDTO.storeName = ""
                        bookDTO.sellerName = ""
                        bookDTO.sellerNumber = ""
                        bookDTO.itemPurchasedBy = "1"

                        bookDTO.purchaserName = ""
                        bookDTO.purchaserNumber = ""

                        bookDTO.staircase = staircase
                        bookDTO.unitOrApartment = unitOrApartment
                        if (numberOfStairs.trim().isEmpty()) {
                            bookDTO.numberOfStairs = "0"
                        } else {
                            bookDTO.numberOfStairs = numberOfStairs

                        }
                        bookDTO.elevators = elevators
                        bookDTO.unitOrApartment2 = unitOrApartment2
                        bookDTO.staircase2 = staircase2
                        if (numberOfStairs2.trim().isEmpty()) {
                            bookDTO.numberOfStairs2 = "0"
                        } else {
                            bookDTO.numberOfStairs2 = numberOfStairs2

                        }
                        bookDTO.elevators2 = elevators2
                        bookDTO.movingType = "Furniture"

                    bundle.putParcelable("dto", bookDTO)
                    val catlist = CategoryList()
                    catlist.arguments = bundle
                    addFragmentWithoutRemove(
                        R.id.container_main,
                        catlist,
                        "ItemsList"
                    )
                }
            }

        }
    }

    /**
     * Checks run in order and the first failure shows a dialog, focuses its field and returns
     * false; with both units filled, staircase ticked and stairs empty, the pickup stairs message
     * appears, while an unticked staircase returns true whatever the stair field holds.
     */
    fun isValid(): Boolean {
        return when {
            unitOrApartment.trim().isEmpty() -> {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_unit_apartment),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding.etUnitApartment.requestFocus()
                false
            }

            // Shows the same unit message as the pickup check, and only the focused field tells
            // the user which unit field is empty.
            unitOrApartment2.trim().isEmpty() -> {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_unit_apartment),
                    getString(R.string.ok),
                    false
                )
                needHelpBinding.etUnitApartment2.requestFocus()
                false
            }

            // A ticked pickup staircase makes this branch decide the result, so the else below is
            // reached only when the box is unticked.
            needHelpBinding.cbStaircase.isChecked -> {
                if (numberOfStairs.trim().isEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_enter_pickup_number_of_stairs),
                        getString(R.string.ok),
                        false
                    )
                    needHelpBinding.etNumberStairs.requestFocus()
                    false
                } else {
                    true
                }

            }

            else -> {
                true
            }
        }
    }



}
