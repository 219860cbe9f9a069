/*
 * Shows the booking's item list from Global.packageList and sends the user on to the next step.
 * onCreate reads the booking from the "dto" argument. onViewCreated then sets up the helpers,
 * fills the RecyclerView, totals the quantities and styles the action bar. The booking type picks
 * the adapter that draws the rows and the screens that the Add and Next buttons open. Every
 * forward step passes the same booking in a Bundle under "dto". An empty list opens AddItems by
 * itself at most once per fragment instance.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.ItemsAdapter
import com.ellenia.packersmovers.adapter.ItemsAdapter1
import com.ellenia.packersmovers.databinding.ItemListBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.Utilities

class ItemsList : BaseFragment(), View.OnClickListener {
    private var packageAdapter: ItemsAdapter? = null
    private var packageAdapter1: ItemsAdapter1? = null
    private var packageBinding: ItemListBinding? = null
    private lateinit var utilities: Utilities
    /**
     * Starts as an empty Datum and is replaced only when the arguments hold "dto". Without it,
     * every bookingType check falls through to the else branches.
     */
    private var bookDTO = BookDTO.Datum()
    private lateinit var appSession: AppSession
    /**
     * Reset to zero at the start of each initView, so redrawing the view recomputes the total
     * instead of adding to the old one.
     */
    private var quantity_count: Int = 0
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Plain instance field that is not saved to the state Bundle. Once set, a later initView on
     * the same instance does not jump to AddItems again, even if the list is still empty.
     */
    private var addItemsOpened = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("dto")) {
                // The double-bang and the cast mean that a "dto" entry which is null or not a
                // BookDTO.Datum throws here.
                bookDTO = requireArguments().getParcelable<Parcelable>("dto")!! as BookDTO.Datum
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        packageBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_list,
            container,
            false
        )

        return packageBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit helpers are set only here, so they cannot be read before the view exists.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        initView()
        initToolBar()
    }

    private fun initView() {

        // Global.packageList must be non-null by the time the view is built, or this throws. The
        // adapters get this same list object rather than a snapshot.
        val package_list = Global.packageList!!
        Log.e("package_list_0", "bhnjm $package_list")
        quantity_count = 0
        packageBinding!!.btnNext.setOnClickListener(this)
        packageBinding!!.btnNext.setOnClickListener(this)
        packageBinding!!.btnAdd.setOnClickListener(this)


        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        packageBinding!!.rvPackage.layoutManager = linearLayoutManager

        // MovingHelp and FurnitureDelivery both draw rows with ItemsAdapter1. Any other value,
        // including null, uses ItemsAdapter.
        if (bookDTO.bookingType == "MovingHelp") {
            packageAdapter1 = ItemsAdapter1(requireContext(), Global.packageList!!, onItemClickCallback)
            packageBinding!!.rvPackage.adapter = packageAdapter1
            packageAdapter1!!.notifyDataSetChanged()

        } else if(bookDTO.bookingType == "FurnitureDelivery") {
            packageAdapter1 = ItemsAdapter1(requireContext(), Global.packageList!!, onItemClickCallback)
            packageBinding!!.rvPackage.adapter = packageAdapter1
            packageAdapter1!!.notifyDataSetChanged()
        }else {
            packageAdapter = ItemsAdapter(requireContext(), Global.packageList!!, onItemClickCallback)
            packageBinding!!.rvPackage.adapter = packageAdapter
            packageAdapter!!.notifyDataSetChanged()
        }


        Log.e("check_dto_1","edrft ${bookDTO.deliveryType}")
        Log.e("check_dto_2","tgyhb ${bookDTO.pickupLat}")
        Log.e("check_dto_3","wsedr ${bookDTO.pickupLong}")
        Log.e("check_dto_4","mkljh ${bookDTO.pickupaddress}")

        // No items yet on first display: go straight to the add-items screen
        if (Global.packageList!!.size == 0 && !addItemsOpened){
            // The flag is set before navigating, so a re-entry during the replace cannot trigger a
            // second jump.
            addItemsOpened = true
            var bundle = Bundle()
            bundle.putParcelable("dto", bookDTO)
            var fragment: Fragment =  AddItems()
            fragment.arguments=bundle
            replaceFragmentWithBack(R.id.container_main,fragment, "shipment","Shipment")
        }

        // Sums the quantity of every item, and each quantity must be non-null. For example, items
        // with quantities 2 and 3 show a total of 5.
        for (i in 0 until Global.packageList!!.size) {
            Log.e("list_si_2", "vbghy " + Global.packageList!!.size)
            quantity_count += Global.packageList!![i].quantity!!.toInt()
        }
        packageBinding!!.totalQuantity.text = quantity_count.toString()


    }

    /**
     * The callback ignores both the view and the position, so tapping a row starts no action from
     * this fragment.
     */
    val onItemClickCallback =
        OnItemClickListener.OnItemClickCallback { view, position ->


        }

    private fun initToolBar() {
        // This assumes the host is MainActivity with a support action bar; the cast or the
        // double-bang throws otherwise.
        val actionBar: androidx.appcompat.app.ActionBar = (context as MainActivity).supportActionBar!!
        actionBar.show()
        (activity as MainActivity).createBackButton(getString(R.string.add_items))
        val colorDrawable = ColorDrawable()
        colorDrawable.setColor(resources.getColor(R.color.colorPrimary))
        actionBar.setBackgroundDrawable(colorDrawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onClick(v: View?) {
        // Only btn_next and btn_add are registered in initView. Other ids match no branch and do
        // nothing.
        when (v!!.id) {
            R.id.btn_next -> {
                Utilities.hideKeyboard(packageBinding!!.btnNext)
                // Next opens CourierAddItem only for MovingHelp. Every other type,
                // FurnitureDelivery included, opens AideAndDriver under its own tag pair.
                if (bookDTO.bookingType == "MovingHelp") {
                    var bundle = Bundle()
                    bundle.putParcelable("dto", bookDTO)
                    var fragment: Fragment = CourierAddItem()
                    fragment.arguments=bundle
                    replaceFragmentWithBack(R.id.container_main,fragment, "shipment","Shipment")
                }else{
                    var bundle = Bundle()
                    bundle.putParcelable("dto", bookDTO)
                    var fragment=  AideAndDriver()
                    fragment.arguments=bundle
                    replaceFragmentWithBack(R.id.container_main,fragment, "AideAndDriver","RetailDetailAdd")
                }
            }
            R.id.btn_add -> {
                // Add opens a different screen for each type: CategoryList for FurnitureDelivery,
                // MovingCategory for MovingHelp, and AddItems for the rest. AddItems is also the
                // screen the empty-list jump opens.
                if (bookDTO.bookingType=="FurnitureDelivery") {
                    var bundle = Bundle()
                    bundle.putParcelable("dto", bookDTO)
                    var fragment: Fragment = CategoryList()
                    fragment.arguments=bundle
                    replaceFragmentWithBack(R.id.container_main,fragment, "shipment","Shipment")
                }else if(bookDTO.bookingType=="MovingHelp"){
                    var bundle = Bundle()
                    bundle.putParcelable("dto", bookDTO)
                    var fragment: Fragment =MovingCategory()
                    fragment.arguments=bundle
                    replaceFragmentWithBack(R.id.container_main,fragment, "shipment","Shipment")

                }else {
                    var bundle = Bundle()
                    bundle.putParcelable("dto", bookDTO)
                    var fragment: Fragment = AddItems()
                    fragment.arguments=bundle
                    replaceFragmentWithBack(R.id.container_main,fragment, "shipment","Shipment")
                }

            }

        }
    }


}
