/*
 * Lets the user pick a subcategory of the booked category, set a quantity and an instruction,
 * attach up to three photos, and add the resulting item to the shared Global.packageList before
 * moving on to ItemsList. When the view is created, it asks the server for the subcategories of
 * bookDTO.categoryName and fills a vertical list. Tapping a row stores that subcategory's name and
 * unit price and swaps the item panel for the quantity panel; the add button then multiplies the
 * price by the typed quantity. Photos come from the camera or the gallery after a permission check
 * in MainActivity, arrive in onActivityResult, and are appended to the list behind the horizontal
 * image strip. The hosting activity must be MainActivity, because several methods cast to it.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.DocAndImageAdapter
import com.ellenia.packersmovers.adapter.SubcategoryAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.AddCategoryItemsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.ItemDTO
import com.ellenia.packersmovers.dto.SubcategoryDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCategoryItems : BaseFragment(), View.OnClickListener {
    private var appSession: AppSession? = null
    var needHelpBinding: AddCategoryItemsBinding? = null
    private var docAndImageAdapter: DocAndImageAdapter? = null
    var utilities: Utilities? = null
    private var instruction = ""
    private var itemName = ""
    private lateinit var linearLayoutManager: LinearLayoutManager
    var nearDeliveriesAdapter: SubcategoryAdapter? = null
    /**
     * Replaced with a fresh instance on every add, so entries already placed in Global.packageList
     * are never changed afterwards.
     */
    private var itemDTO: ItemDTO = ItemDTO()
    /**
     * MediaStore row that the camera writes into; it is kept across instance-state saves so that
     * the result for request 121 can still locate the photo.
     */
    private var imageUri: Uri? = null
    private var imagePath = ""
    /**
     * Picked images, each a map with PN_NAME set to IMAGE and PN_VALUE set to a file path; the
     * image adapter holds this same list, so adding to it followed by notifyDataSetChanged updates
     * the strip.
     */
    private lateinit var newVehicleList: ArrayList<HashMap<String, String>>
    /**
     * Null until the subcategory call succeeds; row positions from the list click callback index
     * into it.
     */
    var bookDTOList: ArrayList<SubcategoryDTO.Datum>? = null
    /**
     * Both stay empty until a subcategory row is tapped, which makes the add button return early
     * because an empty price fails toIntOrNull.
     */
    private var subcategory = ""
    private var subcategoryPrice = ""
    private var price = 0
    /**
     * Comes from the "dto" argument; its categoryName drives the API request, the search field and
     * the items built on add.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The camera app can take long enough for this fragment to be recreated; without restoring
        // the URI, getRealPathFromURI_1 would get null when the capture result arrives.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri")
        if (args != null) {
            // The !! throws if the key is present but holds null; when the key is absent, the
            // empty default Datum is kept.
            if (args.containsKey("dto")) bookDTO = args.getParcelable("dto")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imageUri", imageUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needHelpBinding = DataBindingUtil
                .inflate(
                        inflater, R.layout.add_category_items, container, false
                )
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(this.requireContext())
        initView()
        initToolBar()
        initAdapter()
        // Order matters: initView builds the image list and adapter, and the API call needs
        // utilities, appSession and the binding to be set up first.
        callSubCategoryListApi()
    }


    private fun initView() {
        newVehicleList = ArrayList()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        needHelpBinding!!.rvImages.layoutManager = linearLayoutManager
        newVehicleList = ArrayList()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        needHelpBinding!!.rvImages.layoutManager = linearLayoutManager
        // Passing the same list reference is what lets onActivityResult add images without handing
        // them to the adapter again.
        docAndImageAdapter = DocAndImageAdapter(requireContext(), newVehicleList, onItemClickCallback, true)
        needHelpBinding!!.rvImages.adapter = docAndImageAdapter
        // Prefills the search field with the booked category's name.
        needHelpBinding!!.etSearch.setText(bookDTO.categoryName)
        needHelpBinding!!.ivBack.setOnClickListener(this)
        needHelpBinding!!.btnAdd.setOnClickListener(this)
        needHelpBinding!!.ivParcel.setOnClickListener(this)
        needHelpBinding!!.ivClose.setOnClickListener(this)
        needHelpBinding!!.minusImageView.setOnClickListener(this)
        needHelpBinding!!.plusImageView.setOnClickListener(this)

    }

    /**
     * Only the layout manager is set here; rvOrder gets its adapter later, inside the subcategory
     * response callback.
     */
    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        needHelpBinding!!.rvOrder.layoutManager = linearLayoutManager
    }


    private fun initToolBar() {
        // Casting the context assumes the host is MainActivity; any other host would throw
        // ClassCastException here.
        val menuToolbar = (this.context as MainActivity).supportActionBar!!
        menuToolbar.show()
        (this.activity as MainActivity).createBackButton(getString(R.string.add_items))
        val color = ColorDrawable()
        color.color = resources.getColor(R.color.colorPrimary)
        menuToolbar.setBackgroundDrawable(color)
        menuToolbar.setDisplayHomeAsUpEnabled(true)
        menuToolbar.setDisplayShowTitleEnabled(false)
    }


    override fun onResume() {
        super.onResume()
        // initToolBar runs again on every resume, so the coloured bar and back button come back
        // when this fragment returns from the back stack.
        val menuToolbar = (requireContext() as MainActivity).supportActionBar!!
        menuToolbar.show()
        initToolBar()
    }

    /* Handle click events */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> (requireContext() as MainActivity).openMenuDrawer()
            R.id.btn_add -> {
                // Example: a unit price of "250" with a quantity of "3" gives a price of 750. A
                // non-numeric or empty field on either side ends the click without feedback.
                val qty = needHelpBinding!!.qtyEditText.text.toString()
                val unitPrice = subcategoryPrice.toIntOrNull()
                val count = qty.toIntOrNull()
                if (unitPrice == null || count == null) return
                price = (unitPrice * count)
                instruction = needHelpBinding!!.etInstruction.text!!.toString()
                Utilities.hideKeyboard(needHelpBinding!!.btnAdd)
                itemDTO = ItemDTO()
                itemDTO.categoryName = bookDTO.categoryName
                itemDTO.subcategory = subcategory
                // The quantity is stored as the raw text, so "03" stays "03" here while the price
                // was computed from 3.
                itemDTO.quantity = needHelpBinding!!.qtyEditText.text.toString()
                itemDTO.instruction = instruction
                itemDTO.extraSubcategory = ""
                itemDTO.price = price.toString()

                // Appends to a list shared through Global; each press adds a new entry, including
                // duplicates of the same subcategory.
                Global.packageList.add(itemDTO)
                val bundle = Bundle()
                bundle.putParcelable("dto", bookDTO)
                val fragment = ItemsList()
                fragment.arguments = bundle
                // Hands the same bookDTO on to ItemsList through the base-class helper with two
                // tags.
                replaceFragmentWithBack(
                    R.id.container_main,
                    fragment,
                    "AideAndDriver",
                    "RetailDetailAdd"
                )
            }
            // The strip is capped at three images. From Android 13 the media permission
            // READ_MEDIA_IMAGES replaces the storage permissions, so the permission array is
            // chosen by SDK level, and onTaskCompleted1 opens the chooser once MainActivity
            // reports back.
            R.id.iv_parcel -> {
                if (newVehicleList.size == 3) {
                    utilities!!.dialogOK(
                        requireContext(), "", "Maximum three images are uploaded.", this@AddCategoryItems.getString(
                            R.string.ok
                        ), false
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (requireContext() as MainActivity).checkForPermission(
                        onTaskCompleted1,
                        PERMISSIONS2
                    )
                } else {
                    (requireContext() as MainActivity).checkForPermission(
                        onTaskCompleted1,
                        PERMISSIONS1
                    )
                }

            }
            R.id.iv_close -> {
                val bundle = Bundle()
                bundle.putParcelable("dto", bookDTO)
                val fragment = CategoryList()
                fragment.arguments = bundle
                // CategoryList is added on top of this fragment without removing it, and it
                // receives the same bookDTO.
                addFragmentWithoutRemove(
                    R.id.container_main, fragment,
                    "ItemsList"
                )
            }
            R.id.minusImageView -> {
                // Empty or non-numeric text counts as 0. Values 0 and 1 show the minimum dialog,
                // so decrementing stops at 1; for example, 2 becomes 1 and 1 shows the dialog.
                var quantity = needHelpBinding!!.qtyEditText.text.toString().toIntOrNull() ?: 0
                if (quantity < 2) {
                    utilities!!.dialogOK(
                        this@AddCategoryItems.requireContext(),
                        "",
                        this@AddCategoryItems.getString(R.string.minimum),
                        this@AddCategoryItems.getString(R.string.ok),
                        false
                    )
                } else {
                    quantity--
                    needHelpBinding!!.qtyEditText.setText(quantity.toString())
                }
            }
            R.id.plusImageView -> {
                // Empty or non-numeric text counts as 0, so the first press gives 1. Values up to
                // 9 increment, so 9 becomes 10, and at 10 the maximum dialog appears.
                var quantity = needHelpBinding!!.qtyEditText.text.toString().toIntOrNull() ?: 0
                if (quantity > 9) {
                    utilities!!.dialogOK(
                        this@AddCategoryItems.requireContext(),
                        "",
                        this@AddCategoryItems.getString(R.string.maximum),
                        this@AddCategoryItems.getString(R.string.ok),
                        false
                    )
                } else {
                    quantity++
                    needHelpBinding!!.qtyEditText.setText(quantity.toString())
                }
            }
        }
    }

    /**
     * The callback is handed to both adapters; it shows the quantity panel and reads the name and
     * price at the tapped position, and the !! throws if either is null.
     */
    val onItemClickCallback = OnItemClickListener.OnItemClickCallback { view, position ->
        needHelpBinding!!.llQuantity.visibility = View.VISIBLE
        needHelpBinding!!.llItem.visibility = View.GONE
        subcategory = bookDTOList!![position].subCategory!!
        Log.e("check_error_0", "cvgbh $subcategory")
        subcategoryPrice = bookDTOList!![position].price!!
        Log.e("check_error_1", "cvgbh $subcategoryPrice")
    }


    fun isValid(): Boolean {
        // Checks the instruction captured at the last add press, not the current text in the
        // field. Trimming every char up to a space drops spaces and control characters, so "  \n"
        // counts as empty.
        val matcher1 = instruction.trim { it <= ' ' }.length

        if (matcher1 == 0) {
            utilities!!.dialogOK(
                this.requireContext(),
                this@AddCategoryItems.getString(R.string.validation_title),
                this@AddCategoryItems.getString(R.string.please_enter_instruction),
                this@AddCategoryItems.getString(R.string.ok), false
            )
            needHelpBinding!!.etInstruction.requestFocus()
            return false
        }
        return true
    }


    /**
     * Both options are matched by comparing the chosen label with the string resources, so the two
     * labels must differ.
     */
    private fun selectImage() {
        val options =
            arrayOf<CharSequence>(getString(R.string.upload_from_gallery), getString(R.string.use_camera))
        val builder: AlertDialog.Builder = AlertDialog.Builder(Objects.requireNonNull(context!!))
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(options) { dialog: DialogInterface?, item: Int ->
            when {
                options[item] == getString(R.string.use_camera) -> {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                    values.put(
                        MediaStore.Images.Media.DESCRIPTION,
                        getString(R.string.from_your_camera)
                    )
                    // Creates an empty image row in external media; its URI is passed as
                    // EXTRA_OUTPUT so the camera saves the full photo there rather than returning
                    // a thumbnail.
                    imageUri = Objects.requireNonNull(context!!).contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    val cameraImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    cameraImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    // Request code 121 marks a camera capture in onActivityResult.
                    startActivityForResult(
                        cameraImageIntent, 121
                    )
                }
                options[item] == getString(R.string.upload_from_gallery) -> {
                    val galleryImageIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        galleryImageIntent.putExtra(Intent.ACTION_PICK, true)
                    }
                    // Request code 122 marks a gallery pick in onActivityResult.
                    startActivityForResult(
                        galleryImageIntent,
                        122
                    )
                }
            }
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Reads the file path from the DATA column of the first row; the column lookup throws if the
     * provider does not expose DATA.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // managedQuery ties the cursor's lifecycle to the activity, which is why this method does
        // not close it.
        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Same lookup through a plain query; it returns null when the column is missing and always
     * closes the cursor itself.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver = activity!!.contentResolver
        // The !! calls throw on a null URI or a null cursor from the provider.
        val cursor = contentResolver.query(uri!!, projection, null, null, null)!!
        cursor.moveToFirst()
        val index = cursor.getColumnIndex(projection[0])
        val path = if (index >= 0) cursor.getString(index) else null
        cursor.close()
        return path
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera result is read from the saved imageUri rather than from data, because
        // EXTRA_OUTPUT was set and the photo lives at that URI.
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            // With no resolvable path the result is dropped, and nothing is added to the strip.
            val picturePath = getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2", "vgbhn $picturePath")
            val uri = File(picturePath)
            Log.e("check_result_3", "vgbhn $uri")
            imagePath = uri.toString()
            Log.e("check_result_4", "vgbhn $imagePath")
            val options = RequestOptions()
            options.centerCrop()
            options.override(150, 150)
            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)
            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE
            val hashMap = HashMap<String, String>()
            hashMap[AppConstants.PN_NAME] = AppConstants.IMAGE
            hashMap[AppConstants.PN_VALUE] = imagePath
            // Each success appends one map, and the three-image cap is enforced only when the
            // picker is opened.
            newVehicleList.add(hashMap)
            docAndImageAdapter!!.notifyDataSetChanged()
            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE
        } else if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            // For a gallery pick, the chosen image's content URI comes from the result intent; the
            // !! throws if data is null.
            val contentURI = data!!.data
            val uri = File(getRealPathFromURI(contentURI) ?: return)
            imagePath = uri.toString()
            Log.e("check_result_5", "vgbhn $imagePath")
            val options = RequestOptions()
            options.centerCrop()
            options.override(150, 150)
            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)
            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE
            val hashMap = HashMap<String, String>()
            hashMap[AppConstants.PN_NAME] = AppConstants.IMAGE
            hashMap[AppConstants.PN_VALUE] = imagePath
            newVehicleList.add(hashMap)
            docAndImageAdapter!!.notifyDataSetChanged()
            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE
        }
    }

    /**
     * Permissions requested below Android 13, where gallery access goes through the storage
     * permissions.
     */
    internal var PERMISSIONS1 = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Permissions requested on Android 13 and later, where image access needs READ_MEDIA_IMAGES.
     */
    internal var PERMISSIONS2 = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    )


    fun callSubCategoryListApi() {
        // Offline, only a dialog is shown and the subcategory list stays empty, so no row can be
        // chosen and the add button stays inert.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                    context!!,
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
            )
        } else {
            // The loader cannot be cancelled, so the screen stays blocked until onResponse or
            // onFailure dismisses it.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val jsonObjectRequest: MutableMap<String, String> = HashMap()
            val client = APIClient.client
            jsonObjectRequest[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The chained !! throws if the session has no stored user or user id.
            jsonObjectRequest[AppConstants.PN_DRIVER_ID] = appSession!!.getUser()!!.data!!.userId!!.toString()
            // Throws if bookDTO has no category name, for example when the fragment was opened
            // without a "dto" argument.
            jsonObjectRequest["category_name"] = bookDTO.categoryName!!

            val loginResponseCall = client.callSubCategoryApi(jsonObjectRequest)
            loginResponseCall.enqueue(object : Callback<SubcategoryDTO?> {
                override fun onResponse(
                        call: Call<SubcategoryDTO?>,
                        response: Response<SubcategoryDTO?>
                ) {
                    // The loader is dismissed first so that any outcome below, including an
                    // exception, leaves the screen usable.
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful) {
                        // A null body, a null list or requireContext on a detached fragment throws
                        // here and is only printed. A non-success result or an empty list leaves
                        // rvOrder as it is, with no message.
                        try {
                            // The result is matched against "success" ignoring case.
                            if (response.body()!!.result.equals("success", true)) {
                                bookDTOList = response.body()!!.deliverydata
                                if (bookDTOList!!.size > 0) {
                                    needHelpBinding!!.rvOrder.visibility = View.VISIBLE
                                    nearDeliveriesAdapter = SubcategoryAdapter(
                                            requireContext(),
                                            bookDTOList!!, onItemClickCallback
                                    )
                                    needHelpBinding?.rvOrder?.adapter = nearDeliveriesAdapter
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<SubcategoryDTO?>, t: Throwable) {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    // The fragment may already be detached when the failure arrives; in that case
                    // no dialog is shown.
                    val ctx = context ?: return
                    utilities!!.dialogOK(
                            ctx,
                            "",
                            ctx.resources.getString(R.string.server_error),
                            ctx.resources.getString(R.string.ok),
                            false
                    )
                }
            })
        }
    }

    /**
     * Passed to MainActivity.checkForPermission; when invoked it ignores the response string and
     * opens the image-source chooser.
     */
    var onTaskCompleted1 = OnTaskCompleted { response: String -> selectImage() }
}
