/*
 * Builds the parcel details screen for a courier booking, where the user attaches up to three
 * photos, picks a quantity with plus and minus buttons and types an instruction before moving to
 * the next step. onCreate takes the booking DTO from the arguments, and onViewCreated wires the
 * image list, the click listeners and the action bar. A tap on the parcel image asks MainActivity
 * to check permissions, and its callback opens a camera or gallery chooser. The result comes back
 * through onActivityResult under request code 121 or 122, is turned into a file path and is
 * appended to the list that the adapter shows.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.DocAndImageAdapter
import com.ellenia.packersmovers.databinding.CourierAddItemsBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.ads.AdLoader
import java.io.File

class CourierAddItem : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! everywhere else, so no other method may touch the views
     * before onCreateView has run.
     */
    private var needHelpBinding: CourierAddItemsBinding? = null
    private var instruction: String = ""
    private var category: String = ""
    /**
     * Stays a default Datum unless the arguments carry a "dto" entry, and it is the only value
     * passed on to the next fragment.
     */
    private var bookDTO : BookDTO.Datum = BookDTO.Datum()

    private lateinit var appSession: AppSession
    var background: ColorDrawable? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var utilities: Utilities? = null
    private var imageUri: Uri? = null
    /**
     * Each entry maps AppConstants.PN_NAME to AppConstants.IMAGE and AppConstants.PN_VALUE to a
     * file path. The adapter holds this same list instance, so an add followed by
     * notifyDataSetChanged is enough to show a new image.
     */
    private var newVehicleList: ArrayList<HashMap<String, String>>? = null
    private var docAndImageAdapter: DocAndImageAdapter? = null
    private var imagePath = ""
    /**
     * Used below API 33, where storage is requested through the READ and WRITE external storage
     * permissions.
     */
    internal var PERMISSIONS1 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Used from API 33 up, where READ_MEDIA_IMAGES takes the place of the external storage
     * permissions.
     */
    internal var PERMISSIONS2 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    private var adLoader: AdLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            if (containsKey("dto")) {
                // If the key is present but maps to null, the !! throws here while the fragment is
                // being created.
                bookDTO = getParcelable("dto")!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        needHelpBinding = DataBindingUtil.inflate(inflater, R.layout.courier_add_items, container, false)
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        initView()
        initToolBar()
    }

    private fun initView() {
        newVehicleList = arrayListOf()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        needHelpBinding!!.rvImages!!.layoutManager = linearLayoutManager
        newVehicleList = arrayListOf()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        needHelpBinding!!.rvImages!!.layoutManager = linearLayoutManager
        // This takes the list built by the second arrayListOf call above, so that instance is the
        // one onActivityResult must keep adding to.
        docAndImageAdapter = DocAndImageAdapter(requireContext()!!, newVehicleList!!, onItemClickCallback, true)
        needHelpBinding!!.rvImages!!.adapter = docAndImageAdapter

        needHelpBinding!!.ivBack.setOnClickListener(this)
        needHelpBinding!!.btnAdd.setOnClickListener(this)
        needHelpBinding!!.ivParcel.setOnClickListener(this)
        needHelpBinding!!.minusImageView.setOnClickListener(this)
        needHelpBinding!!.plusImageView.setOnClickListener(this)

        // A "Letter" booking hides the size choice entirely, though the three labels below are
        // still filled in.
        if (bookDTO.courierType.equals("Letter")){
            needHelpBinding!!.radioGroup.visibility =View.GONE
        }

        // The label is the courier type followed by the size, so a type of "Box" reads
        // "Box(Small)".
        needHelpBinding!!.radioSmall.text = "${bookDTO.courierType}(Small)"
        needHelpBinding!!.radioMedium.text = "${bookDTO.courierType}(Medium)"
        needHelpBinding!!.radioLarge.text = "${bookDTO.courierType}(Large)"
    }

    val onItemClickCallback: OnItemClickListener.OnItemClickCallback = object :
        OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {

        }
    }

    private fun initToolBar() {
        // Both the context and the activity are cast to MainActivity, so hosting this fragment in
        // any other activity throws ClassCastException.
        val actionBar = (context as MainActivity).supportActionBar!!
        actionBar.show()
        (activity as MainActivity).createBackButton(getString(R.string.add_items))
        val b = ColorDrawable()
        b.setColor(resources.getColor(R.color.colorPrimary))
        actionBar.setBackgroundDrawable(b)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_parcel ->{
                // The check is for exactly three entries, and entries are added only one at a
                // time, so the list cannot grow past three through this path.
                if (newVehicleList!!.size==3){
                    utilities!!.dialogOK(requireContext(), "", "Maximum three images are uploaded.", context!!.getString(R.string.ok), false)
                }
                else {
                    // The API 33 branch asks for the media permission set, and older versions ask
                    // for the storage set. Either way the chooser opens only through
                    // onTaskCompleted1.
                    if (Build.VERSION.SDK_INT >= 33) {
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
                // Text that is empty or not a number counts as 0. So 1 or 0 shows the minimum
                // dialog and leaves the text as it is, while 5 becomes 4.
                var number = needHelpBinding!!.qtyEditText!!.text.toString().trim().toIntOrNull() ?: 0
                // decrement the quantity
                if (number < 2) {
                    utilities!!.dialogOK(
                        context!!,"","${context!!.getString(R.string.minimum)}",context!!.getString(R.string.ok),false
                    )
                } else {
                    number--

                    needHelpBinding!!.qtyEditText!!.setText(number.toString())
                }
            }

            R.id.plusImageView -> {
                // Non-numeric text counts as 0 and becomes 1. A value of 9 steps to 10, and 10 or
                // more shows the maximum dialog, so the buttons keep the value within 1 to 10.
                var number = needHelpBinding!!.qtyEditText!!.text.toString().trim().toIntOrNull() ?: 0
                // increment the quantity
                if (number > 9) {
                    utilities!!.dialogOK(
                        context!!,"","${context!!.getString(R.string.maximum)}",context!!.getString(R.string.ok),false
                    )
                } else {
                    number++
                    needHelpBinding!!.qtyEditText!!.setText(number.toString())
                }
            }

            R.id.iv_back -> (requireContext() as MainActivity).openMenuDrawer()

            R.id.btn_add -> {
                val userSelectedDate = needHelpBinding!!.etInstruction.text!!
                // The instruction is copied into the field only here, and isValid reads that field
                // rather than the EditText.
                instruction = userSelectedDate.toString()
                Log.e("check_cat_0", "bhnjm ${category}")
                val bundle = Bundle()
                // Only the booking DTO goes into the bundle, under the same "dto" key that
                // onCreate reads. The images and the quantity are not included.
                bundle.putParcelable("dto", bookDTO)

                val addItemFrag = AideAndDriver()
                addItemFrag.arguments = bundle

                // The next screen goes into R.id.container_main under the tag "BookingRequest".
                addFragmentWithoutRemove(R.id.container_main, addItemFrag, "BookingRequest")
            }
        }
    }

    /**
     * The items are in the order gallery then camera, so index 0 means the gallery and any other
     * index means the camera.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>(getString(R.string.upload_from_gallery), getString(R.string.use_camera))
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(items) { dialog, item ->
            if (item != 0) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(
                    MediaStore.Images.Media.DESCRIPTION,
                    getString(R.string.from_your_camera)
                )
                // For the camera path, an empty MediaStore row is inserted first to get a target
                // URI. That URI is kept in imageUri because the result handler for 121 reads the
                // field and not the returned intent.
                imageUri = context!!.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // Request codes 121 and 122 are the only ones onActivityResult handles, so they
                // must match the branches there.
                startActivityForResult(intent, 121)
            } else {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                if (Build.VERSION.SDK_INT >= 18) {
                    intent.putExtra(Intent.ACTION_PICK, true)
                }
                startActivityForResult(intent, 122)
            }
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    /**
     * The response string is ignored, and every call MainActivity makes to this callback opens the
     * chooser dialog.
     */
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    /**
     * managedQuery leaves the cursor to the activity, so it is not closed here. Only the first
     * row's DATA value is returned, or the URI string when that value is missing.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        if (contentUri == null) return ""
        // The cursor belongs to the activity through managedQuery. A null cursor falls back to the
        // URI text.
        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null) ?: return contentUri.toString()
        // getColumnIndexOrThrow throws if the provider has no DATA column, while a null URI
        // returns an empty string before any query.
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (!cursor.moveToFirst()) return contentUri.toString()
        return cursor.getString(column_index) ?: contentUri.toString()
    }

    fun getRealPathFromURI(uri: Uri?): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // A null uri throws at !!. A null cursor returns the URI text before the cursor is used.
        val cursor: Cursor = activity!!.contentResolver.query(uri!!, proj, null, null, null) ?: return uri.toString()
        val hasRow = cursor.moveToFirst()
        val column_index: Int = cursor.getColumnIndex(proj[0])
        // The URI text is the fallback when there is no row, the DATA column is missing, or its
        // value is null. In every case the cursor is closed before returning.
        val result: String = if (hasRow && column_index >= 0) cursor.getString(column_index) ?: uri.toString() else uri.toString()
        cursor.close()
        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 121: photo taken with the camera
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == 121) {
            val realPath = getRealPathFromURI_1(imageUri)
            // An empty path happens only when imageUri is null, and in that case nothing is added
            // to the list.
            if (realPath.isEmpty()) return
            Log.e("check_result_2","vgbhn $realPath")
            val file = File(realPath)
            Log.e("check_result_3","vgbhn $file")

            val imagepath = file.toString()
            imagePath = imagepath
            Log.e("check_result_4","vgbhn $imagePath")

            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            requestOptions.override(150, 150)
            requestOptions.placeholder(R.drawable.default_img)
            requestOptions.error(R.drawable.default_img)

            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE

            // Each result adds one map to the shared list. Nothing is removed here, so the count
            // checked in onClick only goes up.
            val item = HashMap<String, String>()
            item[AppConstants.PN_NAME] = AppConstants.IMAGE
            item[AppConstants.PN_VALUE] = imagePath
            newVehicleList!!.add(item)
            docAndImageAdapter!!.notifyDataSetChanged()
            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE
        }

        // 122: image picked from the gallery
        else if (resultCode == AppCompatActivity.RESULT_OK && requestCode == 122) {
            // A gallery result is expected to carry the picked image URI. A result whose intent is
            // null throws at !!.
            val selectedImage = data!!.data
            // Unlike the camera branch, there is no empty-path check here, so the fallback URI
            // text can also end up stored as a path.
            val imgpath = getRealPathFromURI(selectedImage)
            val file = File(imgpath)
            val imagepath = file.toString()
            imagePath = imagepath

            Log.e("check_result_5","vgbhn $imagePath")

            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            requestOptions.override(150, 150)
            requestOptions.placeholder(R.drawable.default_img)
            requestOptions.error(R.drawable.default_img)

            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE

            val item = HashMap<String, String>()
            item[AppConstants.PN_NAME] = AppConstants.IMAGE
            item[AppConstants.PN_VALUE] = imagePath
            newVehicleList!!.add(item)
            docAndImageAdapter!!.notifyDataSetChanged()
            needHelpBinding!!.rvImages.visibility = View.VISIBLE
            needHelpBinding!!.ivParcel.visibility = View.VISIBLE

        }
    }

    /**
     * This check uses the instruction copied during the last btn_add click. The trim removes every
     * character up to and including a space, so input made only of whitespace or control
     * characters counts as empty, and focus moves back to the instruction field.
     */
    fun isValid(): Boolean {
        if (instruction.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_instruction),
                getString(R.string.ok), false
            )
            needHelpBinding!!.etInstruction.requestFocus()
            return false
        }
        return true
    }
}
