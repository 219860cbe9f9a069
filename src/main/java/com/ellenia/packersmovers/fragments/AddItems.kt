/*
 * Builds one entry for a moving booking's item list. Typing an item name offers four size choices,
 * and picking one reveals the quantity row. The add button multiplies that size's unit price by
 * the quantity, appends an ItemDTO to Global.packageList and opens ItemsList with the same
 * booking. The unit prices come from callSettingsApi, which runs when the view is created and
 * picks the retail-store or online-market price set from bookDTO.bookingType. Separately, up to
 * three photos from the gallery or camera are collected into newVehicleList and shown in a
 * horizontal strip, once MainActivity's permission check calls back.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.annotation.SuppressLint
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
import android.text.Editable
import android.text.TextWatcher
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
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.AddItemsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.ItemDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Global
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment shown inside MainActivity's container_main; it handles all its view clicks itself
 * through onClick.
 */
class AddItems : BaseFragment(), View.OnClickListener {
    /**
     * Booking received under the "dto" argument: its bookingType selects the price set, and the
     * same object is passed on to ItemsList.
     */
    var bookDTO = BookDTO.Datum()
    private lateinit var needHelpBinding: AddItemsBinding
    private var contact = ""
    private var instruction = ""
    private var message = ""
    private var countryCode: String = ""
    private var phoneCode: String = ""
    private var email: String = ""
    private lateinit var appSession: AppSession
    private lateinit var docAndImageAdapter: DocAndImageAdapter
    /**
     * Photo list shared with docAndImageAdapter; each entry maps PN_NAME to IMAGE and PN_VALUE to
     * a file path, and the iv_parcel check caps it at three entries.
     */
    private lateinit var newVehicleList: ArrayList<HashMap<String, String>>
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Content Uri created in selectImage before the camera opens; onActivityResult reads it back
     * for request 121, so it must persist between the two calls.
     */
    private var imageUri: Uri? = null
    private lateinit var utilities: Utilities
    private var itemName = ""

    private var itemDTO = ItemDTO()
    private var imagePath = ""

    /**
     * Unit prices for the four sizes are kept as strings from the settings response; they stay
     * empty until that call succeeds, and toIntOrNull then yields null, so add does nothing.
     */
    var small = ""
    var medium = ""
    var large = ""
    var xlarge = ""
    /**
     * Line total, for example a unit price of "150" and a quantity of "3" give 450.
     */
    private var price = 0

    /**
     * Size chosen by the last tap on a size label; with no tap, the small price is used.
     */
    private var type = "small"

    /**
     * Permission set used below API 33. PERMISSIONS2 is used from API 33, where READ_MEDIA_IMAGES
     * replaces the storage permissions.
     */
    internal var PERMISSIONS1 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    internal var PERMISSIONS2 =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)


    /**
     * Reads the booking before the view exists; the !! throws if the key is present but holds no
     * BookDTO.Datum.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("dto")) {
                val gson = requireArguments().getParcelable<BookDTO.Datum>("dto")!!
                bookDTO = gson
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here, because the fragment manager attaches the
        // returned root itself.
        needHelpBinding = DataBindingUtil.inflate(
            inflater, R.layout.add_items, container, false
        )
        return needHelpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appSession and utilities must be set before callSettingsApi and any click, because both
        // use them.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        initView()
        initToolBar()

        // The call runs on every view creation, so prices are fetched again when the fragment
        // returns from the back stack.
        callSettingsApi()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        newVehicleList = ArrayList()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        needHelpBinding.rvImages.layoutManager = linearLayoutManager
        newVehicleList = ArrayList()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        needHelpBinding.rvImages.layoutManager = linearLayoutManager

        // The adapter holds the same newVehicleList instance, so every add or remove followed by
        // notifyDataSetChanged updates the strip.
        docAndImageAdapter =
            DocAndImageAdapter(requireContext(), newVehicleList, onItemClickCallback, true)
        needHelpBinding.rvImages.adapter = docAndImageAdapter

        needHelpBinding.ivBack.setOnClickListener(this)
        needHelpBinding.btnAdd.setOnClickListener(this)
        needHelpBinding.ivParcel.setOnClickListener(this)
        needHelpBinding.minusImageView.setOnClickListener(this)
        needHelpBinding.plusImageView.setOnClickListener(this)
        needHelpBinding.tvSmall.setOnClickListener(this)
        needHelpBinding.tvMedium.setOnClickListener(this)
        needHelpBinding.tvLarge.setOnClickListener(this)
        needHelpBinding.tvXlarge.setOnClickListener(this)


        // Each change to the search text shows the size list again and hides the quantity row.
        needHelpBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Labels are built from the typed text, for example "Sofa" becomes "Sofa (Small Item)"
            // and so on for the other three sizes.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                needHelpBinding.llItem.visibility = View.VISIBLE
                needHelpBinding.llQuantity.visibility = View.GONE
                needHelpBinding.tvSmall.setText("$s (Small Item)")
                needHelpBinding.tvMedium.setText("$s (Medium Item)")
                needHelpBinding.tvLarge.setText("$s (Large Item)")
                needHelpBinding.tvXlarge.setText("$s (X-Large Item)")
            }

        })

    }

    /**
     * Casts the host to MainActivity, so this throws under any other activity; it shows the action
     * bar in colorPrimary with an up arrow and no built-in title, and createBackButton supplies
     * the heading.
     */
    private fun initToolBar() {
        val actionBar = (context as MainActivity?)!!.supportActionBar!!
        actionBar.show()
        ((activity as MainActivity?)!!).createBackButton(getString(R.string.add_items))
        val background = ColorDrawable()
        background.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(background)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    /**
     * Applies the toolbar styling again on each resume, so it holds whenever this fragment comes
     * back to the front.
     */
    override fun onResume() {
        super.onResume()
        val actionBar = (requireContext() as MainActivity).supportActionBar!!
        actionBar.show()
        initToolBar()
    }

    override fun onClick(v: View) {
        when (v.id) {

            // The back icon opens the navigation drawer rather than popping the back stack.
            R.id.iv_back -> {
                (requireContext() as MainActivity).openMenuDrawer()
            }

            R.id.btn_add -> {
                val qty = needHelpBinding.qtyEditText.text.toString()
                val unitPrice = when (type) { "medium" -> medium; "large" -> large; "xlarge" -> xlarge; else -> small }.toIntOrNull()
                val count = qty.toIntOrNull()
                // Nothing is added until the settings call has filled the unit price and the
                // quantity field holds digits.
                if (unitPrice == null || count == null) return
                // Example: type "large", large "300" and quantity "2" give a price of 600.
                price = unitPrice * count

                instruction = needHelpBinding.etInstruction.text!!.toString()
                Utilities.hideKeyboard(needHelpBinding.btnAdd)
                // A new ItemDTO is created for each add, so entries already in Global.packageList
                // are not changed.
                itemDTO = ItemDTO()
                // After a size tap this is the full label, such as "Sofa (Large Item)", not only
                // the typed name.
                itemDTO.categoryName= needHelpBinding.etSearch.text.toString()
                itemDTO.subcategory= ""
                itemDTO.quantity= needHelpBinding.qtyEditText.text.toString()
                itemDTO.instruction= instruction
                itemDTO.extraSubcategory= ""
                itemDTO.price= price.toString()
                // Global.packageList is shared and outlives this fragment, so items build up
                // across visits.
                Global.packageList.add(itemDTO)

                val bundle = Bundle()
                bundle.putParcelable("dto", bookDTO)
                val pickUp = ItemsList()
                pickUp.arguments = bundle
                replaceFragmentWithBack(R.id.container_main,pickUp,"AideAndDriver","RetailDetailAdd")
            }

            R.id.iv_parcel -> {
                // The cap is checked before any permission request, so a fourth photo never
                // reaches the picker.
                if (newVehicleList.size == 3) {
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        "Maximum three images are uploaded.",
                        context!!.getString(R.string.ok),
                        false
                    )
                } else {
                    // API 33 and above request READ_MEDIA_IMAGES instead of the storage pair;
                    // either way, onTaskCompleted1 opens the picker when MainActivity reports
                    // back.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

            }

            R.id.minusImageView -> {
                // Empty or non-numeric text counts as 0. A value below 2 shows the minimum dialog,
                // so the quantity never drops below 1; for example 3 becomes 2 and 1 shows the
                // dialog.
                var quantity = needHelpBinding.qtyEditText.text.toString().toIntOrNull() ?: 0
                if (quantity < 2) {
                    utilities.dialogOK(
                        context!!,
                        "",
                        context!!.getString(R.string.minimum),
                        context!!.getString(R.string.ok),
                        false
                    )
                } else {
                    needHelpBinding.qtyEditText.setText("${--quantity}")
                }
            }

            R.id.plusImageView -> {
                // The ceiling is 10: 9 becomes 10, and 10 shows the maximum dialog. Non-numeric
                // text counts as 0 and becomes 1.
                var quantity = needHelpBinding.qtyEditText.text.toString().toIntOrNull() ?: 0
                if (quantity > 9) {
                    utilities.dialogOK(
                        context!!,
                        "",
                        context!!.getString(R.string.maximum),
                        context!!.getString(R.string.ok),
                        false
                    )
                } else {
                    needHelpBinding.qtyEditText.setText("${++quantity}")
                }
            }

            R.id.tv_small -> {
                // setText runs the TextWatcher at once, which shows llItem again; the visibility
                // lines must therefore come after it, or the size list would stay open.
                needHelpBinding.etSearch.setText(needHelpBinding.tvSmall.text.toString())
                needHelpBinding.llItem.visibility = View.GONE
                needHelpBinding.llQuantity.visibility = View.VISIBLE
                Utilities.hideKeyboard(needHelpBinding.tvSmall)
                // Only this assignment decides which unit price btn_add uses.
                type = "small"
            }

            R.id.tv_medium -> {
                needHelpBinding.etSearch.setText(needHelpBinding.tvMedium.text.toString())
                needHelpBinding.llItem.visibility = View.GONE
                needHelpBinding.llQuantity.visibility = View.VISIBLE
                Utilities.hideKeyboard(needHelpBinding.tvMedium)
                type = "medium"
            }

            R.id.tv_large -> {
                needHelpBinding.etSearch.setText(needHelpBinding.tvLarge.text.toString())
                needHelpBinding.llItem.visibility = View.GONE
                needHelpBinding.llQuantity.visibility = View.VISIBLE
                Utilities.hideKeyboard(needHelpBinding.tvLarge)
                type = "large"
            }

            R.id.tv_xlarge -> {
                needHelpBinding.etSearch.setText(needHelpBinding.tvXlarge.text.toString())
                needHelpBinding.llItem.visibility = View.GONE
                needHelpBinding.llQuantity.visibility = View.VISIBLE
                Utilities.hideKeyboard(needHelpBinding.tvXlarge)
                type = "xlarge"
            }
        }
    }

    /**
     * Trims every character up to a space, which covers spaces and control characters. If itemName
     * is then empty, it shows a dialog, focuses the search field and returns false.
     */
    fun isValidForItem(): Boolean {
        if (itemName.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_item_name),
                getString(R.string.ok),
                false
            )
            needHelpBinding.etSearch.requestFocus()
            return false
        }
        return true
    }

    /**
     * instruction is assigned only in the btn_add branch, so this checks the text read on the last
     * add; a blank value shows a dialog and focuses etInstruction.
     */
    fun isValid(): Boolean {
        if (instruction.trim { it <= ' ' }.isEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_instruction),
                getString(R.string.ok),
                false
            )
            needHelpBinding.etInstruction.requestFocus()
            return false
        }
        return true
    }

    private fun callSettingsApi() {
        // Without a network, no request is made and all four prices stay empty, so btn_add returns
        // early.
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            // A stock ProgressDialog is shown and its content is replaced by progress_loader on a
            // transparent window; it cannot be cancelled, so the screen waits for a callback.
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val params = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The !! calls throw if no user or user data is stored in the session.
            params[AppConstants.PN_USER_ID] = appSession.user!!.data!!.userId.toString()

            APIClient.getClient().callSettingsApi(params).enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    // Both callbacks dismiss the loader first, so it closes on every outcome; an
                    // unsuccessful HTTP status only closes it.
                    if (dialog.isShowing) dialog.dismiss()
                    if (response.isSuccessful) {
                        try {
                            // The result is compared ignoring case, so "Success" also counts.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {

                                Log.e("check_price_1", "vgbhn " + bookDTO.bookingType)
                                Log.e("check_price_2", "vgbhn " + bookDTO.vehicleType)
                                Log.e("check_price_3", "vgbhn " + bookDTO.numberOfStairs)
                                // Item prices depend on whether the booking is for a retail store or an online market
                                if (bookDTO.bookingType!! == "RetailStore"){
                                    small = response.body()!!.vehicle!!.retail_store_small!!
                                    medium = response.body()!!.vehicle!!.retail_store_medium!!
                                    large = response.body()!!.vehicle!!.retail_store_large!!
                                    xlarge = response.body()!!.vehicle!!.retail_store_xlarge!!
                                }else{
                                    small = response.body()!!.vehicle!!.online_market_small!!
                                    medium = response.body()!!.vehicle!!.online_market_medium!!
                                    large = response.body()!!.vehicle!!.online_market_large!!
                                    xlarge = response.body()!!.vehicle!!.online_market_xlarge!!
                                }

                            } else {
                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // A null body, vehicle or price field throws inside this try; the
                            // catch only prints it, and any prices assigned before the throw are
                            // kept.
                            e.printStackTrace()
                        }
                    }
                }

                // Transport or parsing failures end here and show the generic server_error
                // message.
                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (dialog.isShowing) dialog.dismiss()
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

    /**
     * Called by the adapter with the tapped photo's position, which removes that photo. When the
     * list becomes empty, the strip hides and only the add-photo icon remains.
     */
    val onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            newVehicleList.removeAt(position)
            docAndImageAdapter.notifyDataSetChanged()
            if (newVehicleList.size == 0) {
                needHelpBinding.rvImages.visibility = View.GONE
                needHelpBinding.ivParcel.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Item 0 opens the gallery and item 1 the camera; Cancel only dismisses the dialog.
     */
    private fun selectImage() {
        val items =
            arrayOf<CharSequence>(
                context!!.getString(R.string.upload_from_gallery),
                context!!.getString(R.string.use_camera)
            )
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(items) { dialog: DialogInterface?, item: Int ->
            if (item == 0) {

                val photoPickerIntent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    photoPickerIntent.putExtra(Intent.ACTION_PICK, true)
                }
                // 122: result of picking an image from the gallery
                startActivityForResult(photoPickerIntent, 122)

            } else {
                // An empty MediaStore row is inserted to get a content Uri, which is passed as
                // EXTRA_OUTPUT so the camera writes the full image there.
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.from_your_camera))
                imageUri = context!!.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // 121: result of taking a photo with the camera
                startActivityForResult(intent, 121)

            }
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The response string is ignored; any completion opens the image chooser.
     */
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    /**
     * Used for camera results. It reads the DATA column of the first row through managedQuery, so
     * the activity manages the cursor. getColumnIndexOrThrow throws if the column is missing.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Used for gallery results. It returns null when the DATA column is absent, and it closes the
     * cursor itself.
     */
    fun getRealPathFromURI(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor =
            activity!!.contentResolver.query(contentUri!!, proj, null, null, null)!!
        cursor.moveToFirst()
        val column_index = cursor.getColumnIndex(proj[0])
        val uploadImagePath = if (column_index >= 0) cursor.getString(column_index) else null
        cursor.close()
        return uploadImagePath
    }

    /**
     * Only RESULT_OK is handled: 121 is the camera result and 122 the gallery result, and a
     * cancelled pick adds nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            // A null path returns early, so no map entry is added.
            var realPath = getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2", "vgbhn $realPath")

            // File(realPath).toString() gives back the path as File normalises it.
            var file: File = File(realPath)
            Log.e("check_result_3", "vgbhn $file")
            imagePath = file.toString()
            Log.e("check_result_4", "vgbhn $imagePath")

            var options = RequestOptions()
            options.centerCrop()
            options.override(150, 150)
            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)

            // The add-photo icon stays visible next to the strip, so more photos can be added
            // until the cap of three in iv_parcel.
            needHelpBinding.rvImages.visibility = View.VISIBLE
            needHelpBinding.ivParcel.visibility = View.VISIBLE
            val map: HashMap<String, String> = HashMap()
            map[AppConstants.PN_NAME] = AppConstants.IMAGE
            map[AppConstants.PN_VALUE] = imagePath
            newVehicleList.add(map)
            docAndImageAdapter.notifyDataSetChanged()
            needHelpBinding.rvImages.visibility = View.VISIBLE
            needHelpBinding.ivParcel.visibility = View.VISIBLE
        } else if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            // A gallery pick carries the chosen image's Uri in data, which the !! assumes is
            // present.
            val selectedImage = data!!.data
            var realPath = getRealPathFromURI(selectedImage) ?: return
            imagePath = File(realPath).toString()
            Log.e("check_result_5", "vgbhn $imagePath")

            var options = RequestOptions()
            options.centerCrop()
            options.override(150, 150)
            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)

            needHelpBinding.rvImages.visibility = View.VISIBLE
            needHelpBinding.ivParcel.visibility = View.VISIBLE
            // Same entry shape as the camera branch, so the adapter and the remove callback treat
            // both sources alike.
            val map: HashMap<String, String> = HashMap()
            map[AppConstants.PN_NAME] = AppConstants.IMAGE
            map[AppConstants.PN_VALUE] = imagePath
            newVehicleList.add(map)
            docAndImageAdapter.notifyDataSetChanged()
            needHelpBinding.rvImages.visibility = View.VISIBLE
            needHelpBinding.ivParcel.visibility = View.VISIBLE
        }
    }

}
