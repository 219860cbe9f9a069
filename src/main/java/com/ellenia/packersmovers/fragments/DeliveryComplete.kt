/*
 * Runs the screen where a user completes a delivery. It shows the booking passed in its arguments,
 * collects a finger-drawn signature and up to three extra photos, and uploads them in one
 * multipart request. Arguments are read in onCreate, then onViewCreated builds the toolbar, the
 * signature pad and the photo list, and fills in the booking fields. The start button checks that
 * the pad was touched, writes the pad to a PNG at StoredPath, and only then calls the delivery
 * API, which reads that file. The photo buttons ask MainActivity for permissions, and its callback
 * opens a gallery or camera chooser. onActivityResult then turns the chosen image into a file path
 * and appends it to newVehicleList, which the adapter shows and the upload sends.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.adapter.DocAndImageAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.CompleteLayoutBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.IMAGE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_DOCUMENT_IMAGE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_ORDER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_VALUE

/**
 * Implements View.OnClickListener itself, so the four clickable views wired in initView all reach
 * onClick and are told apart there by view id.
 */
class DeliveryComplete : BaseFragment(), AppConstants, View.OnClickListener {

    private lateinit var appSession: AppSession
    private lateinit var deliveryDetailsBinding: CompleteLayoutBinding
    lateinit var utilities: Utilities
    private var imageUri: Uri? = null
    /**
     * Signature form part, filled by callCompleteDeliveryApi and held on the fragment. It stays
     * null until a signature file has been turned into a part, and in that case null is what gets
     * passed to the API call.
     */
    var profileImage: MultipartBody.Part? = null
    /**
     * Photos chosen for upload, one map per photo, with PN_NAME set to IMAGE and PN_VALUE set to a
     * file path. The adapter renders this list and the upload turns each entry into a form part,
     * so the order of entries decides the part numbering.
     */
    private lateinit var newVehicleList: ArrayList<HashMap<String, String>>
    private lateinit var docAndImageAdapter: DocAndImageAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Created by Signature.save at the container's size on the first save and reused for every
     * later save.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set by any touch on the pad and reset by the clear button; isValid blocks the upload while
     * it is false.
     */
    private var signTaken = false

    private lateinit var mSignature: Signature
    private lateinit var viewSignature: View
    private val DIRECTORY = Environment.getExternalStorageDirectory().path + "/DCIM/BringDigitSign"
    /**
     * Stamp fixed when the fragment is constructed, so every save from one fragment instance
     * writes to the same file name.
     */
    private val pic_name = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
        Date()
    )
    /**
     * Signature.save and callCompleteDeliveryApi both use this exact string, so the upload reads
     * the file that the save just wrote.
     */
    private val StoredPath = DIRECTORY + pic_name + ".png"
    var backStatus = false

    /**
     * Starts as an empty Datum and is replaced in onCreate when the arguments carry one.
     */
    private var bookDTO: BookDTO.Datum = BookDTO.Datum()
    /**
     * Shared Glide options, mutated in place by initView before setValues loads any image with
     * them.
     */
    private val requestOptions = RequestOptions()

    /**
     * Replaces the default only when the arguments hold a bookDTO key; otherwise the fields of a
     * freshly built Datum are shown and sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if ((arguments as Bundle?)!!.containsKey("bookDTO")) {
                bookDTO = (arguments as Bundle?)!!.getParcelable("bookDTO") as BookDTO.Datum
            }
        }
    }

    /**
     * Inflates the layout through data binding and keeps the binding, so later steps reach views
     * as binding properties.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        deliveryDetailsBinding =
            DataBindingUtil.inflate(inflater, R.layout.complete_layout, container, false)
        return deliveryDetailsBinding.root
    }

    /**
     * Order matters here: setValues relies on the requestOptions set up in initView, and it
     * replaces the adapter that initView created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        Utilities.hideKeyboard(view)

        initToolBar()
        initView()
        setValues()
    }

    /**
     * Assumes the host is MainActivity, and the cast fails otherwise. It shows the action bar,
     * sets the back-button title and a primary-colour background, and hides the default title.
     * onResume calls it again, so this styling is reapplied each time the fragment comes back.
     */
    private fun initToolBar() {
        val actionBar = (context as MainActivity).supportActionBar
        actionBar!!.show()
        (activity as MainActivity).createBackButton(resources.getString(R.string.complete_trip))
        val cd = ColorDrawable()
        cd.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(cd)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

    }

    private fun initView() {
        // These 150 by 150 centre-crop settings apply to every Glide load in setValues.
        requestOptions.centerCrop()
        requestOptions.override(150, 150)

        // Reset so that a freshly created view starts with no signature recorded.
        signTaken = false
        deliveryDetailsBinding.tvClear.setOnClickListener(this)
        deliveryDetailsBinding.btnStart.setOnClickListener(this)
        deliveryDetailsBinding.tvText3.setOnClickListener(this)
        deliveryDetailsBinding.ivParcel.setOnClickListener(this)

        newVehicleList = arrayListOf()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        deliveryDetailsBinding.rvImages.layoutManager = linearLayoutManager

        // The pad is created in code and added to fill the container. viewSignature is that
        // container, and the container is what gets drawn into the PNG, so anything else inside it
        // is captured too.
        mSignature = Signature(requireContext())
        mSignature.setBackgroundColor(Color.WHITE)
        deliveryDetailsBinding.linearLayout.addView(mSignature, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        viewSignature = deliveryDetailsBinding.linearLayout

        // The list and layout manager are assigned again here. The adapter below is bound to this
        // second list, which is the one later code appends to.
        newVehicleList = arrayListOf()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        deliveryDetailsBinding.rvImages.layoutManager = linearLayoutManager
        // The last argument is true here; setValues later replaces this adapter with one built
        // with false over the same list.
        docAndImageAdapter =
            DocAndImageAdapter(requireContext(), newVehicleList, onItemClickCallback, true)
        deliveryDetailsBinding.rvImages.adapter = docAndImageAdapter
    }

    /**
     * Reapplies the toolbar styling each time the fragment resumes, for example after the gallery
     * or camera returns.
     */
    override fun onResume() {
        super.onResume()
        val actionBar = (requireContext() as MainActivity).supportActionBar
        actionBar!!.show()
        initToolBar()
    }

    /**
     * Checks only the signature flag. Photos are optional, and an empty list sends an empty part
     * array.
     */
    fun isValid(): Boolean {
        if (!signTaken) {
            utilities.dialogOK(context!!, "", getString(R.string.please_give_digital_signature), getString(R.string.ok), false)
            return false
        }
        return true
    }

    private fun callCompleteDeliveryApi() {
        try {
            // With no network, only a dialog is shown and nothing is uploaded.
            if (!utilities.isNetworkAvailable()) {
                utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
            } else {
                // Non-cancellable loader. The null order id branch, onResponse and onFailure each
                // dismiss it.
                val progressDialog = ProgressDialog.show(context, null, null)
                progressDialog.setContentView(R.layout.progress_loader)
                progressDialog.window!!
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressDialog.setCancelable(false)
                val params = HashMap<String, RequestBody>()

                // Local File reused first for the signature and then for each photo. It shadows
                // the profileImage property, which is why the property is reached through this.
                var profileImage: File
                // The signature part is built once a signature has been taken, on every Android
                // version.
                if (signTaken) {
                    if (StoredPath != "") {
                        try {
                            profileImage = File(StoredPath)
                            // create RequestBody instance from file
                            val requestBody = RequestBody.create(MediaType.parse("image/*"), profileImage)
                            // Stored on the property so the enqueue call below passes it. If
                            // creating the part throws, the property keeps whatever it held
                            // before.
                            this.profileImage = MultipartBody.Part.createFormData("signature_image", profileImage.name, requestBody)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Sized to the photo count, and a photo whose part throws leaves a null slot at
                // its index. Parts are named PN_DOCUMENT_IMAGE plus a 1-based index; for example,
                // the entry at k = 2 becomes PN_DOCUMENT_IMAGE + 3.
                val multipartArray = arrayOfNulls<MultipartBody.Part>(newVehicleList.size)
                if (newVehicleList.size > 0) {
                    for (k in 0 until newVehicleList.size) {
                        try {
                            profileImage = File(newVehicleList[k][PN_VALUE])
                            val requestBody = RequestBody.create(MediaType.parse("image/*"), profileImage)
                            multipartArray[k] = MultipartBody.Part.createFormData(PN_DOCUMENT_IMAGE + (k + 1), profileImage.name, requestBody)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Text fields go into params keyed by their PN_ constant names, and the app token
                // is always the first field added.
                var requestBody = RequestBody.create(MediaType.parse(PN_APP_TOKEN), APP_TOKEN)
                params[PN_APP_TOKEN] = requestBody

                // A missing order id stops the flow before any request is sent: it closes the
                // loader and shows the server error dialog.
                val orderId = bookDTO.orderId
                if (orderId == null) {
                    progressDialog.dismiss()
                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                    return
                }
                requestBody = RequestBody.create(MediaType.parse(PN_ORDER_ID), orderId)
                params[PN_ORDER_ID] = requestBody

                // The request runs asynchronously, and Retrofit delivers the callbacks below on
                // the Android main thread once the call finishes.
                APIClient.getClient().callDeliveredOrderAPI(params, this.profileImage,
                        multipartArray).enqueue(
                        object : Callback<OtherDTO> {
                            override fun onResponse(
                                    call: Call<OtherDTO>,
                                    response: Response<OtherDTO>
                            ) {
                                if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                                // A result of success, compared case-insensitively, clears the
                                // back stack through MainActivity and shows the deliveries list
                                // with no back entry. Any other result shows the server's message.
                                // An exception from a null body is caught and only logged.
                                if (response.isSuccessful) {
                                    try {
                                        if (response.body()!!.result.equals("success", true)) {
                                            (requireContext() as MainActivity).popAllFragment()
                                            replaceFragmentWithoutBack(R.id.container_main, YourDeliveriesFragment(), "YourDeliveriesFragment")
                                        } else {
                                            utilities.dialogOK(requireContext(), "", response.body()!!.message.toString(), context!!.getString(R.string.ok), false)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // Any non-2xx HTTP status shows a generic server error,
                                    // whatever the body holds.
                                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                                }
                            }

                            // Reached on network or conversion failure; it closes the loader and
                            // shows the same generic error.
                            override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                                if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                                utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                            }
                        })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each of the three parcel images loads into its view only when its URL is non-null and
     * non-empty; otherwise its card is hidden. For example, parcelImage2 = "" hides cvTwo while
     * the other two still load.
     */
    private fun setValues() {
        deliveryDetailsBinding.tvName.text = bookDTO.userName

        if (bookDTO.parcelImage1 != null) {
            if (bookDTO.parcelImage1 != "") {
                Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(bookDTO.parcelImage1).into(deliveryDetailsBinding.ivOne)
            } else {
                deliveryDetailsBinding.cvOne.visibility = View.GONE
            }
        } else {
            deliveryDetailsBinding.cvOne.visibility = View.GONE
        }

        if (bookDTO.parcelImage2 != null) {
            if (bookDTO.parcelImage2 != "") {
                Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(bookDTO.parcelImage2).into(deliveryDetailsBinding.ivTwo)
            } else {
                deliveryDetailsBinding.cvTwo.visibility = View.GONE
            }
        } else {
            deliveryDetailsBinding.cvTwo.visibility = View.GONE
        }

        if (bookDTO.parcelImage3 != null) {
            if (bookDTO.parcelImage3 != "") {
                Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(bookDTO.parcelImage3).into(deliveryDetailsBinding.ivThree)
            } else {
                deliveryDetailsBinding.cvThree.visibility = View.GONE
            }
        } else {
            deliveryDetailsBinding.cvThree.visibility = View.GONE
        }

        // The profile image is loaded with no null or empty check.
        Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(bookDTO.userImage).into(deliveryDetailsBinding.ivProfile)

        // Replaces the adapter set in initView, over the same list, with the flag now false; from
        // here on only this adapter is attached to rvImages.
        docAndImageAdapter = DocAndImageAdapter(requireContext(), newVehicleList, onItemClickCallback, false)
        deliveryDetailsBinding.rvImages.adapter = docAndImageAdapter
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_start -> {
                if (isValid()) {
                    // Drawing cache is enabled on the container just before saving; the save then
                    // draws the container into the shared bitmap.
                    viewSignature.isDrawingCacheEnabled = true
                    // The file must be written before the API call, because
                    // callCompleteDeliveryApi builds the signature part from StoredPath.
                    mSignature.save(viewSignature, StoredPath)
                    callCompleteDeliveryApi()
                }
            }

            R.id.iv_parcel -> {
                Utilities.hideKeyboard(deliveryDetailsBinding.ivParcel)
                // Adding is refused once exactly three photos are listed. Below that, the
                // permission set matching the OS level is requested, and when MainActivity calls
                // onTaskCompleted the chooser opens.
                if (newVehicleList.size == 3) {
                    utilities.dialogOK(requireContext(), "", "Maximum three images are uploaded.", context!!.getString(R.string.ok), false)
                } else {
                    // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES is requested in place of the
                    // two storage permissions in PERMISSIONS1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        (requireContext() as MainActivity).checkForPermission(onTaskCompleted, PERMISSIONS2)
                    } else {
                        (requireContext() as MainActivity).checkForPermission(onTaskCompleted, PERMISSIONS1)
                    }
                }
            }

            // Clearing empties the drawn path, and resetting signTaken makes isValid block the
            // upload again until the pad is touched. The shared bitmap and any file already
            // written are left as they are.
            R.id.tv_clear -> {
                Log.v("log_tag", "Panel Cleared")
                mSignature.clear()
                signTaken = false
            }

            // Same flow as the iv_parcel button, triggered from the text label.
            R.id.tv_text3 -> {
                Utilities.hideKeyboard(deliveryDetailsBinding.tvText3)
                if (newVehicleList.size == 3) {
                    utilities.dialogOK(requireContext(), "", "Maximum three images are uploaded.", context!!.getString(R.string.ok), false)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        (requireContext() as MainActivity).checkForPermission(onTaskCompleted, PERMISSIONS2)
                    } else {
                        (requireContext() as MainActivity).checkForPermission(onTaskCompleted, PERMISSIONS1)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Set used below Android 13: camera plus both external-storage permissions.
     */
    internal var PERMISSIONS1 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Set used from Android 13 on: camera plus the media-images permission.
     */
    internal var PERMISSIONS2 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    /**
     * Passed to MainActivity.checkForPermission. The response string is ignored, and each call
     * opens the chooser.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    /**
     * Item 0 opens the gallery picker. Any other item first inserts an empty MediaStore entry and
     * hands its uri to the camera as EXTRA_OUTPUT, so the photo is written there; onActivityResult
     * later reads its path back through imageUri.
     */
    private fun selectImage() {
        val options = arrayOf<CharSequence>(getString(R.string.upload_from_gallery), getString(R.string.use_camera))
        val builder =
                AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(options) { dialog, item ->
            if (item == 0) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                if (Build.VERSION.SDK_INT >= 18) {
                    intent.putExtra(Intent.ACTION_PICK, true)
                }
                // 122: pick from gallery
                startActivityForResult(intent, 122)
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.from_your_camera))
                // Kept in the field because the camera result is read back through imageUri, not
                // through the intent it returns.
                imageUri = context!!.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                // 121: take with camera
                startActivityForResult(takePicture, 121)
            }
        }

        // Cancel only closes the chooser, so nothing is added to the list.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Results with any other request code, or without RESULT_OK, are ignored, and the list is left
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        // Camera branch: resolves the MediaStore row created in selectImage to its DATA file path.
        // A null path returns early, so nothing is added.
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            val imagePath: String? = getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2", "vgbhn $imagePath")
            val imageFile = File(imagePath)
            Log.e("check_result_3", "vgbhn $imageFile")
            this.imagePath = imageFile.toString()
            Log.e("check_result_4", "vgbhn ${this.imagePath}")
            val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .override(150, 150).placeholder(R.drawable.default_img).error(R.drawable.default_img)

            deliveryDetailsBinding.rvImages.visibility = View.VISIBLE
            deliveryDetailsBinding.ivParcel.visibility = View.VISIBLE

            // Each successful result adds one entry and notifies the adapter so the thumbnail
            // appears; this count is what the three-photo limit checks.
            val map = HashMap<String, String>()
            map[PN_NAME] = IMAGE
            map[PN_VALUE] = this.imagePath
            newVehicleList.add(map)
            docAndImageAdapter.notifyDataSetChanged()

            deliveryDetailsBinding.rvImages.visibility = View.VISIBLE
            deliveryDetailsBinding.ivParcel.visibility = View.VISIBLE

        } else if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            // Gallery branch: the picked uri comes from the returned intent and is resolved
            // through getRealPathFromURI; a null path returns early.
            val selectedImage = imageReturnedIntent!!.data
            imagePath = File(getRealPathFromURI(selectedImage) ?: return).toString()
            Log.e("check_result_5", "vgbhn $imagePath")
            val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .override(150, 150).placeholder(R.drawable.default_img).error(R.drawable.default_img)

            deliveryDetailsBinding.rvImages.visibility = View.VISIBLE
            deliveryDetailsBinding.ivParcel.visibility = View.VISIBLE

            val map = HashMap<String, String>()
            map[PN_NAME] = IMAGE
            map[PN_VALUE] = imagePath
            newVehicleList.add(map)
            docAndImageAdapter.notifyDataSetChanged()

            deliveryDetailsBinding.rvImages.visibility = View.VISIBLE
            deliveryDetailsBinding.ivParcel.visibility = View.VISIBLE
        }
    }

    /**
     * Most recent resolved photo path, overwritten by each result; list entries keep their own
     * copy of the string.
     */
    private var imagePath = ""

    /**
     * Uses the activity-managed managedQuery, so the activity owns the cursor and it is not closed
     * here. Reads the DATA column of the first row and throws if that column is missing, unlike
     * getRealPathFromURI.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Closes its own cursor and returns null when the DATA column is absent; the !! operators
     * throw on a null uri or a null cursor.
     */
    fun getRealPathFromURI(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = activity!!.contentResolver.query(contentUri!!, proj, null, null, null)!!
        cursor.moveToFirst()
        val column_index: Int = cursor.getColumnIndex(proj[0])
        val path: String? = if (column_index >= 0) cursor.getString(column_index) else null
        cursor.close()
        return path
    }

    /**
     * Handed to both adapters this fragment builds.
     */
    val onItemClickCallback: OnItemClickListener.OnItemClickCallback =
            object : OnItemClickListener.OnItemClickCallback {
                override fun onItemClicked(view: View, position: Int) {
                    // Item clicks need no handling here.
                }
            }

    /**
     * Finger-drawing pad. Touches extend one Path, onDraw strokes it in black, and each event
     * invalidates only the area touched since the previous event. It is an inner class because it
     * writes the fragment's signTaken and bitmap.
     */
    inner class Signature(context: Context) : View(context) {
        private val paint = Paint()
        private val path = Path()
        private var lastTouchX = 0f
        private var lastTouchY = 0f
        private val dirtyRect: RectF = RectF()
        private val STROKE_WIDTH = 5f
        /**
         * Half the 5-pixel stroke, 2.5, pads the invalidated box so the edges of the stroke are
         * redrawn too.
         */
        private val HALF_STROKE_WIDTH = STROKE_WIDTH / 2

        init {
            paint.isAntiAlias = true
            paint.color = Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeWidth = STROKE_WIDTH
        }

        /**
         * Draws view v, the container passed from onClick and not only this pad, into the RGB_565
         * bitmap, then writes it as a PNG to path s. The bitmap takes its size from v on the first
         * save only. Quality 90 has no effect for lossless PNG. Exceptions are only logged, so the
         * upload still goes ahead.
         */
        fun save(v: View, s: String) {
            Log.v("log_tag", "Width: " + v.width)
            Log.v("log_tag", "Height: " + v.height)
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
            }
            val canvas = Canvas(bitmap!!)
            try {
                // Output the file, in a folder made first if the device has none
                File(s).parentFile?.mkdirs()
                val mFileOutStream = FileOutputStream(s)
                v.draw(canvas)

                // Convert the output file to Image such as .png
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 90, mFileOutStream)
                mFileOutStream.flush()
                mFileOutStream.close()
            } catch (e: Exception) {
                Log.v("log_tag", e.toString())
            }
        }

        /**
         * Empties the path and redraws the whole view; the caller resets signTaken.
         */
        fun clear() {
            path.reset()
            invalidate()
        }

        /**
         * Strokes every subpath drawn since the last clear, so separate pen lifts stay visible
         * together.
         */
        override fun onDraw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val eventX = event.x
            val eventY = event.y
            // Set before the action is checked, so any touch event reaching the view marks a
            // signature as taken, including ones the when below ignores.
            signTaken = true
            when (event.action) {
                // DOWN starts a new subpath at the touch point, keeping earlier strokes, and
                // returns without invalidating because no segment has been added yet.
                MotionEvent.ACTION_DOWN -> {
                    path.moveTo(eventX, eventY)
                    lastTouchX = eventX
                    lastTouchY = eventY
                    return true
                }

                // MOVE and UP replay the batched historical points before the current one, so fast
                // strokes follow the finger, and each point widens dirtyRect.
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP -> {
                    resetDirtyRect(eventX, eventY)
                    val historySize = event.historySize
                    for (i in 0 until historySize) {
                        val historicalX = event.getHistoricalX(i)
                        val historicalY = event.getHistoricalY(i)
                        expandDirtyRect(historicalX, historicalY)
                        path.lineTo(historicalX, historicalY)
                    }
                    path.lineTo(eventX, eventY)
                }

                else -> {
                    // Other actions, such as cancel, return false, so the event is not consumed.
                    debug("Ignored touch event: $event")
                    return false
                }
            }
            // Example: last touch (10,10), current (30,20), no history, gives dirtyRect 10..30 by
            // 10..20. After padding by 2.5 and truncating to Int, the invalidated area is 7..32 by
            // 7..22.
            invalidate(
                    (dirtyRect.left - HALF_STROKE_WIDTH).toInt(),
                    (dirtyRect.top - HALF_STROKE_WIDTH).toInt(),
                    (dirtyRect.right + HALF_STROKE_WIDTH).toInt(),
                    (dirtyRect.bottom + HALF_STROKE_WIDTH).toInt())
            // The current point becomes the start of the next segment, which resetDirtyRect
            // measures from.
            lastTouchX = eventX
            lastTouchY = eventY
            return true
        }

        private fun debug(string: String) {
            Log.v("log_tag", string)
        }

        /**
         * Grows the box to include one point. else-if is enough because resetDirtyRect leaves left
         * at or below right, so a point cannot lie on both sides at once.
         */
        private fun expandDirtyRect(historicalX: Float, historicalY: Float) {
            if (historicalX < dirtyRect.left) {
                dirtyRect.left = historicalX
            } else if (historicalX > dirtyRect.right) {
                dirtyRect.right = historicalX
            }
            if (historicalY < dirtyRect.top) {
                dirtyRect.top = historicalY
            } else if (historicalY > dirtyRect.bottom) {
                dirtyRect.bottom = historicalY
            }
        }

        /**
         * Starts the box as the segment from the previous touch to this one; min and max make it
         * the same whichever way the finger moved.
         */
        private fun resetDirtyRect(eventX: Float, eventY: Float) {
            dirtyRect.left = min(lastTouchX, eventX)
            dirtyRect.right = max(lastTouchX, eventX)
            dirtyRect.top = min(lastTouchY, eventY)
            dirtyRect.bottom = max(lastTouchY, eventY)
        }
    }
}
