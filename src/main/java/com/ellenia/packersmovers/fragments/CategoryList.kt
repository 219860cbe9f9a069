/*
 * Shows a vertical list of move categories fetched from the server. When the user taps one, it
 * copies that category into the booking DTO and opens AddCategoryItems with it. The DTO arrives as
 * the "dto" argument in onCreate, and onViewCreated then sets up the session, utilities, an empty
 * list, the toolbar and an empty adapter before the API request. The response replaces both the
 * list and the adapter, and the click callbacks read the same bookDTO and bookDTOList fields.
 * bookDTO is changed in place and then parcelled onward, so the next screen gets the category
 * fields set here.
 */
package com.ellenia.packersmovers.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.CategoryAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.CategoryListBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnItemClickListener1
import com.ellenia.packersmovers.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryList : BaseFragment(), View.OnClickListener {

    private var linearLayoutManager: LinearLayoutManager? = null
    var rvListBinding: CategoryListBinding? = null

    lateinit var nearDeliveriesAdapter: CategoryAdapter
    lateinit var bookDTOList: ArrayList<BookDTO.Datum>

    lateinit var utilities: Utilities
    private lateinit var appSession: AppSession
    /**
     * Starts as an empty Datum and is replaced in onCreate when a "dto" argument exists. The
     * request reads its movingType, and the click callbacks write category data into it.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey("dto"))
                bookDTO = it.getParcelable("dto")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        rvListBinding = DataBindingUtil.inflate(
            inflater, R.layout.category_list, container, false
        )
        return rvListBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order here matters: initView must run before initAdapter. The adapter is built on
        // bookDTOList, a lateinit that only initView assigns, and reading it earlier throws
        // UninitializedPropertyAccessException.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        initView()
        initToolBar()
        initAdapter()

        callCategoryListApi()
    }

    private fun initAdapter() {

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL
        rvListBinding!!.rvOrder.layoutManager = linearLayoutManager


        // Binds an adapter over the still-empty list, so the RecyclerView has an adapter before
        // the response arrives; a successful response swaps in a new one.
        nearDeliveriesAdapter = CategoryAdapter(
            requireContext(), bookDTOList, onItemClickCallback,
            onItemClickCallbackAccept, onItemClickCallbackDecline
        )
        rvListBinding!!.rvOrder.adapter = nearDeliveriesAdapter


    }

    private fun initView() {
        bookDTOList = ArrayList()
        Log.e("check_moving_0", "bghnj " + bookDTO.movingType)
    }

    private fun initToolBar() {
        // Casts the context to MainActivity, so this fragment can only be hosted by that activity;
        // any other host throws ClassCastException here.
        val supportActionBar = (context as MainActivity).supportActionBar
        supportActionBar!!.show()
        (activity as MainActivity).createBackButton(getString(R.string.add_items))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        supportActionBar.setBackgroundDrawable(colorDrawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
    }

    /**
     * Shows the action bar and applies the toolbar setup again on every resume, so it is restored
     * whenever this fragment comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
        }
    }

    /**
     * Used for taps that pass the category name, subcategory and price directly. All three
     * overwrite the matching bookDTO fields before AddCategoryItems is pushed with back-stack tag
     * "shipment".
     */
    val onItemClickCallback = object : OnItemClickListener1.OnItemClickCallback {
        override fun onItemClicked(
            view: View,
            position: Int,
            categoryName: String,
            subCategory: String,
            categoryPrice: String
        ) {
            Log.e("check_cat_0", "bghnj " + categoryName)
            Log.e("check_cat_1", "bghnj " + subCategory)
            Log.e("check_cat_2", "bghnj " + categoryPrice)

            val addCategoryItems = AddCategoryItems()
            val bundle = Bundle()
            bookDTO.categoryName = categoryName
            bookDTO.subcategory = subCategory
            bookDTO.price = categoryPrice
            bundle.putParcelable("dto", bookDTO)
            addCategoryItems.arguments = bundle
            replaceFragmentWithBack(R.id.container_main, addCategoryItems, "shipment", "Shipment")


        }
    }

    /**
     * Receives only a position. It copies just categoryName from bookDTOList[position], leaving
     * subcategory and price as they were in bookDTO. The position must index the list the current
     * adapter was built from, which is also the list bookDTOList holds after the last successful
     * response.
     */
    var onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                val addCategoryItems = AddCategoryItems()
                val bundle = Bundle()
                bookDTO.categoryName = bookDTOList[position].categoryName
                bundle.putParcelable("dto", bookDTO)
                addCategoryItems.arguments = bundle
                replaceFragmentWithBack(
                    R.id.container_main,
                    addCategoryItems,
                    "shipment",
                    "Shipment"
                )


            }

        }

    var onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {

            }

        }


    /**
     * With no network it shows an error dialog and sends nothing. Otherwise it shows a loader,
     * builds the request fields and enqueues the call asynchronously; the callbacks run later and
     * update the list views.
     */
    fun callCategoryListApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                context!!,
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            // The loader cannot be cancelled by the user. onResponse and onFailure both dismiss
            // it, so it closes however the call ends.
            val dialog = android.app.ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val map: HashMap<String, String> = HashMap()
            val apiClient = APIClient.getClient()
            // Every request carries the app token. The type keys below choose which categories the
            // server returns, for example "Moving" plus "Miscellaneous" for any move that is not
            // "Furniture".
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN

            // Furniture moves list furniture categories only; other moves list moving and miscellaneous ones
            if(bookDTO.movingType!!.equals("Furniture")) {
                map["type"] = "Furniture"
            }else{
                map["type"] = "Moving"
                map["type1"] = "Miscellaneous"

            }

            val call = apiClient.callCategoryApi(map)

            call.enqueue(object : Callback<BookDTO> {

                override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
                    if (dialog.isShowing)
                        dialog.dismiss()

                    // For a non-2xx response only the loader is dismissed; the list, the no-record
                    // view and the adapter keep their previous state.
                    if (response.isSuccessful) {

                        // A null body or null data throws at the !! operators inside this block.
                        // The exception is caught and printed, so the views stay as they were.
                        try {
                            if (response.body()!!.result.equals("success", true)) {
                                // The list field is reassigned rather than filled, so the earlier
                                // adapter still holds the old list. That is why a new adapter is
                                // created and bound below instead of notifying the old one.
                                bookDTOList = response.body()!!.data!!
                                if (bookDTOList.size > 0) {
                                    rvListBinding!!.rvOrder.visibility = View.VISIBLE
                                    rvListBinding!!.tvNoRecord.visibility = View.GONE

                                    nearDeliveriesAdapter = CategoryAdapter(
                                        requireContext(), bookDTOList, onItemClickCallback,
                                        onItemClickCallbackAccept, onItemClickCallbackDecline
                                    )

                                    rvListBinding?.rvOrder?.apply {
                                        adapter = nearDeliveriesAdapter
                                    }


                                } else {
                                    rvListBinding!!.rvOrder.visibility = View.GONE
                                    rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                                }
                            } else {
                                // A result other than "success" (compared ignoring case) shows the
                                // same no-record view as an empty list.
                                rvListBinding!!.rvOrder.visibility = View.GONE
                                rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }

                // Called when the request could not complete or its body could not be converted.
                // After dismissing the loader it shows the server-error dialog, and the list is
                // left unchanged.
                override fun onFailure(call: Call<BookDTO>, t: Throwable) {
                    if (dialog.isShowing)
                        dialog.dismiss()

                    utilities.dialogOK(
                        context!!,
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
