/*
 * Collects the retail pickup details for a booking, checks them, and forwards them to the items
 * screen. The booking arrives as a parcelable under "dto", and the same object is updated and
 * passed on. onCreate reads that booking. onViewCreated builds the helpers, fills the address
 * fields, wires the click listeners and styles the action bar, which onResume styles again. On
 * Next, onClick copies the trimmed field text into fields, isValid checks them, and one of the two
 * purchaser checkboxes must be selected before AddItems is shown.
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
import com.ellenia.packersmovers.databinding.RetailDetailAddBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class RetailDetailAdd : BaseFragment(), View.OnClickListener {
    /**
     * Null until onCreateView runs, and every use unwraps it with !!, so no method here may run
     * before the view exists.
     */
    private var needHelpBinding: RetailDetailAddBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var contact = ""
    private var name = ""
    private var message = ""
    private var countryCode = ""
    private var phoneCode = ""
    private var email = ""
    /**
     * Set only by the two checkbox clicks, to "1" for by me or "2" for someone else, and stays
     * empty until one is tapped.
     */
    private var purchasedBy = ""
    private var storeName = ""
    private var purchaserName = ""
    private var purchaserNumber = ""
    private var unitOrApartment = ""
    private var numberOfStairs = ""
    private var staircase = ""
    private var elevators = ""
    /**
     * This default is kept when no "dto" argument is given; otherwise it is replaced, and this
     * same instance is filled in and forwarded.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("dto")) {
                // The !! and the cast throw if the key holds null or some other Parcelable type.
                bookDTO = arguments!!.getParcelable<Parcelable>("dto")!! as BookDTO.Datum
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needHelpBinding = DataBindingUtil.inflate(inflater, R.layout.retail_detail_add, container, false)
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers are created here, so isValid and onClick depend on onViewCreated having run
        // first.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }

    private fun initView() {
        needHelpBinding!!.btnNext.setOnClickListener(this)
        needHelpBinding!!.cbByMe.setOnClickListener(this)
        needHelpBinding!!.cbSomeone.setOnClickListener(this)

        // Only the pickup and dropoff addresses from the incoming booking are shown; the other
        // fields start blank.
        needHelpBinding!!.etPickupAddress.setText(bookDTO.pickupaddress)
        needHelpBinding!!.etDropoffLocation.setText(bookDTO.dropoffaddress)
    }

    private fun initToolBar() {
        // Casts the host to MainActivity, which throws if the fragment is placed in any other
        // activity.
        val supportActionBar = (context as MainActivity).supportActionBar
        supportActionBar!!.show()
        (activity as MainActivity).createBackButton(getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        supportActionBar.setBackgroundDrawable(colorDrawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on the first display right after onViewCreated, so the toolbar is set
        // up twice then, and again on every return to this screen.
        val supportActionBar = (requireContext() as MainActivity).supportActionBar
        supportActionBar!!.show()
        initToolBar()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_next -> {
                // Checkbox states are stored as "1" or "0" strings.
                staircase = if(needHelpBinding!!.cbStaircase.isChecked) "1" else "0"
                elevators = if(needHelpBinding!!.cbElevators.isChecked) "1" else "0"

                // The trim predicate strips spaces and control characters from both ends, so "
                // Acme\t" becomes "Acme" and a blank entry becomes empty.
                storeName = needHelpBinding!!.etStoreName.text!!.toString().trim({ it <= ' ' })
                purchaserName =
                    needHelpBinding!!.etPurchaserName.text!!.toString().trim({ it <= ' ' })
                purchaserNumber =
                    needHelpBinding!!.etPurchaserNumber.text!!.toString().trim({ it <= ' ' })
                unitOrApartment =
                    needHelpBinding!!.etUnitApartment.text!!.toString().trim({ it <= ' ' })
                numberOfStairs =
                    needHelpBinding!!.etNumberStairs.text!!.toString().trim({ it <= ' ' })

                // isValid reads the fields captured just above, so those captures must come first.
                if (isValid()) {
                    Utilities.hideKeyboard(needHelpBinding!!.btnNext)
                    // The purchaser choice is checked only after the text fields pass, so a
                    // missing field is reported before a missing checkbox.
                    if (needHelpBinding!!.cbByMe.isChecked || needHelpBinding!!.cbSomeone.isChecked) {
                        val bundle = Bundle()
                        bookDTO.storeName = needHelpBinding!!.etStoreName.text!!.toString().trim({ it <= ' ' })
                        // Seller fields and the second set of unit, staircase and elevator values
                        // are reset on every Next, because this screen fills in only the first
                        // set.
                        bookDTO.sellerName = ""
                        bookDTO.sellerNumber = ""
                        bookDTO.itemPurchasedBy = purchasedBy
                        bookDTO.purchaserName = needHelpBinding!!.etPurchaserName.text!!.toString().trim({ it <= ' ' })
                        bookDTO.purchaserNumber = needHelpBinding!!.etPurchaserNumber.text!!.toString().trim({ it <= ' ' })
                        bookDTO.staircase = staircase
                        bookDTO.unitOrApartment = needHelpBinding!!.etUnitApartment.text!!.toString().trim({ it <= ' ' })
                        // A blank stair count is saved as "0". This happens only when the
                        // staircase box is unchecked, since isValid otherwise rejects a blank
                        // count.
                        if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                            bookDTO.numberOfStairs = "0"
                        } else {
                            bookDTO.numberOfStairs = needHelpBinding!!.etNumberStairs.text!!.toString().trim({ it <= ' ' })
                        }
                        bookDTO.elevators = elevators
                        bookDTO.unitOrApartment2 = ""
                        bookDTO.staircase2 = ""
                        bookDTO.numberOfStairs2 = "0"
                        bookDTO.elevators2 = ""
                        // The booking is forwarded under the same "dto" key this fragment reads in
                        // onCreate.
                        bundle.putParcelable("dto", bookDTO)
                        val fragmentAddItems = AddItems()
                        fragmentAddItems.arguments = bundle
                        replaceFragmentWithBack(R.id.container_main, fragmentAddItems, "shipment", "shipment")
                    } else {
                        utilities!!.dialogOK(
                            requireContext(), getString(R.string.validation_title),
                            getString(R.string.plz_accept_check), getString(R.string.ok), false
                        )
                    }
                }
            }
            // The tap has already toggled the box, so both states are forced here. The pair then
            // acts like radio buttons, and tapping the checked box leaves it checked.
            R.id.cb_by_me -> {
                needHelpBinding!!.cbByMe.isChecked=true
                needHelpBinding!!.cbSomeone.isChecked=false
                purchasedBy="1"
            }
            R.id.cb_someone -> {
                needHelpBinding!!.cbByMe.isChecked=false
                needHelpBinding!!.cbSomeone.isChecked=true
                purchasedBy="2"
            }
        }
    }

    /**
     * Checks run in a fixed order. The first empty field shows a dialog, takes focus and returns
     * false, so only one problem is reported per tap.
     */
    fun isValid(): Boolean {
        if (storeName.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_store_name), getString(
                    R.string.ok), false)
            needHelpBinding!!.etStoreName.requestFocus()
            return false
        }else if (purchaserName.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_purchaser_name), getString(R.string.ok), false)
            needHelpBinding!!.etPurchaserName.requestFocus()
            return false
        }else if (purchaserNumber.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_purchaser_number), getString(R.string.ok), false)
            needHelpBinding!!.etPurchaserNumber.requestFocus()
            return false
        }else if (unitOrApartment.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_unit_apartment), getString(R.string.ok), false)
            needHelpBinding!!.etUnitApartment.requestFocus()
            return false
        }else if (needHelpBinding!!.cbStaircase.isChecked){
            if (numberOfStairs.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_number_of_stairs), getString(R.string.ok), false)
                needHelpBinding!!.etNumberStairs.requestFocus()
                return false
            }
        }
        return true
    }
}
