/*
 * Collects seller, purchaser and building-access details for an online-market purchase, merges
 * them into a booking record and passes that record on to the AddItems screen. The record arrives
 * under the "dto" argument in onCreate, and its pickup and drop-off addresses prefill the form
 * once the view exists. The Next tap copies the form into private string fields, checks them with
 * isValid, writes them into the record and opens AddItems with the record as its argument. The
 * toolbar is styled on view creation and again on every resume.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.databinding.OnlineMarketDetailBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities

class OnlineMarketDetail : BaseFragment(), View.OnClickListener {

    private lateinit var needHelpBinding: OnlineMarketDetailBinding
    /**
     * Set to "1" for the by-me choice or "2" for the someone-else choice, and stays empty until
     * one of those checkboxes is tapped.
     */
    private var purchasedBy:String = ""
    private var purchaserName:String = ""
    private var purchaserNumber:String = ""
    private var unitOrApartment:String = ""
    private var numberOfStairs:String = ""
    private var sellerName:String = ""
    private var sellerNumber:String = ""
    private var staircase:String = ""
    private var elevators:String = ""
    /**
     * Stays an empty Datum when no "dto" argument is given; otherwise it is replaced in onCreate
     * and then updated in place on Next before being passed on.
     */
    private var bookDTO : BookDTO.Datum = BookDTO.Datum()
    private lateinit var appSession: AppSession
    private lateinit var utilities: Utilities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {

                if (bundle!!.containsKey("dto")) {
                    bookDTO = bundle!!.getParcelable("dto")as BookDTO.Datum
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        needHelpBinding = DataBindingUtil.inflate(inflater, R.layout.online_market_detail, container, false)
        return needHelpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        // Must be assigned before any click, because onClick and isValid show their dialogs
        // through it; initView attaches the listeners only after this line, which keeps that
        // order.
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
    }

    private fun initView() {
        needHelpBinding.btnNext.setOnClickListener(this)
        needHelpBinding.cbByMe.setOnClickListener(this)
        needHelpBinding.cbSomeone.setOnClickListener(this)
        needHelpBinding.etPickupAddress.setText(bookDTO.pickupaddress)
        needHelpBinding.etDropoffLocation.setText(bookDTO.dropoffaddress)

    }

    /**
     * Casts the host to MainActivity, so this fragment needs that activity; it shows the action
     * bar with a "details" back button, the primary-color background and the up arrow, and hides
     * the default title.
     */
    private fun initToolBar() {
        (context as MainActivity).supportActionBar!!.show()
        (requireActivity() as MainActivity).createBackButton(getString(R.string.details))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (context as MainActivity).supportActionBar!!.setBackgroundDrawable(colorDrawable)

        (context as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (context as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        (context as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The two purchaser checkboxes behave as a radio pair: a tap forces the tapped box on
            // and the other off, so tapping an already checked box leaves it checked.
            R.id.cb_by_me->{needHelpBinding.cbByMe.isChecked = true
            needHelpBinding.cbSomeone.isChecked = false
                purchasedBy = "1"
            }
            R.id.cb_someone->{
                needHelpBinding.cbByMe.isChecked = false
                needHelpBinding.cbSomeone.isChecked = true
                purchasedBy = "2"
            }
            R.id.btn_next->{


                // The checkbox states are stored as "1" or "0" strings, the form the record fields
                // take.
                if (needHelpBinding.cbStaircase.isChecked){staircase="1"}else{staircase="0"}
                if (needHelpBinding.cbElevators.isChecked){elevators="1"}else{elevators="0"}

                sellerName =needHelpBinding.etSellerName.text.toString().trim()
                sellerNumber =needHelpBinding.etSellerPhone.text.toString().trim()
                purchaserName = needHelpBinding.etPurchaserName.text.toString().trim()
                purchaserNumber = needHelpBinding.etPurchaserNumber.text.toString().trim()
                unitOrApartment = needHelpBinding.etUnitApartment.text.toString().trim()
                numberOfStairs = needHelpBinding.etNumberStairs.text.toString().trim()

                // isValid reads the private strings captured just above rather than the views, so
                // those captures must come first.
                if (isValid()){
                    Utilities.hideKeyboard(needHelpBinding.btnNext)
                    // A purchaser choice is required even when every text field passes; without
                    // one, the user gets a dialog and stays on this screen.
                    if (needHelpBinding.cbByMe.isChecked || needHelpBinding.cbSomeone.isChecked){
                        val bundle = Bundle()

                        bookDTO.storeName = ""
                        bookDTO.sellerName = sellerName
                        bookDTO.sellerNumber = sellerNumber
                        bookDTO.itemPurchasedBy = purchasedBy
                        bookDTO.purchaserName = needHelpBinding.etPurchaserName.text.toString().trim()
                        bookDTO.purchaserNumber = needHelpBinding.etPurchaserNumber.text.toString().trim()
                        bookDTO.staircase = staircase
                        bookDTO.unitOrApartment = needHelpBinding.etUnitApartment.text.toString().trim()
                        // A blank stairs count becomes "0". For example, with the staircase box
                        // unchecked and the field empty, the record gets "0", while a field
                        // holding " 12 " gives "12".
                        bookDTO.numberOfStairs = if (numberOfStairs.trim { it <= ' ' }.isEmpty()) "0" else needHelpBinding.etNumberStairs.text.toString().trim()
                        bookDTO.elevators = elevators
                        // The second-location fields and storeName are reset here, so any values
                        // the incoming record carried for them are overwritten.
                        bookDTO.unitOrApartment2= ""
                        bookDTO.staircase2= ""
                        bookDTO.numberOfStairs2= "0"
                        bookDTO.elevators2= ""
                        bundle.putParcelable("dto",bookDTO)

                        val additemsfragment:Fragment = AddItems()
                        additemsfragment.arguments = bundle
                        // The record is passed in place of this screen, with a back-stack entry,
                        // so Back returns to this filled form.
                        replaceFragmentWithBack(R.id.container_main, additemsfragment, "shipment", "Shipment")
                    }else{

                            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.plz_accept_check), getString(R.string.ok), false)

                    }
                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order: seller name, seller number, purchaser name, purchaser
     * number, unit, then stairs. For the first blank one it shows one dialog, moves focus to that
     * field and returns false. The stairs count is required only while the staircase box is
     * checked. trim { it <= ' ' } also strips control characters, so a field holding only spaces
     * counts as empty.
     */
    fun isValid(): Boolean {
        if (sellerName.trim { it <= ' ' }.isEmpty()){
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_seller_name), getString(R.string.ok), false)
            needHelpBinding.etSellerName.requestFocus()
        }else if (sellerNumber.trim { it <= ' ' }.isEmpty()){
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_seller_number), getString(R.string.ok), false)
            needHelpBinding.etSellerPhone.requestFocus()
        }else if (purchaserName.trim { it <= ' ' }.isEmpty()){
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_purchaser_name), getString(R.string.ok), false)
            needHelpBinding.etPurchaserName.requestFocus()
        }else if (purchaserNumber.trim { it <= ' ' }.isEmpty()){
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_purchaser_number), getString(R.string.ok), false)
            needHelpBinding.etPurchaserNumber.requestFocus()
        }else if (unitOrApartment.trim { it <= ' ' }.isEmpty()){
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_unit_apartment), getString(R.string.ok), false)
            needHelpBinding.etUnitApartment.requestFocus()
        }else if (needHelpBinding.cbStaircase.isChecked && numberOfStairs.trim { it <= ' ' }.isEmpty()){
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_number_of_stairs), getString(R.string.ok), false)
            needHelpBinding.etNumberStairs.requestFocus()
        }
            else{
            return true
        }
        // Every failing branch falls through to here after showing its dialog; only the final else
        // returns true.
        return false

    }

}
