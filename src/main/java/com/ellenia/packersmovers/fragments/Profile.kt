/*
 * Shows the signed-in user's profile inside MainActivity, lets the user edit it, and sends the
 * changes to the server. onViewCreated sets up the session and utilities, switches the inflated
 * layout into edit mode, and then fetches the profile details; a successful reply is stored in
 * AppSession, and setInfo fills the form from it. Tapping the picture asks MainActivity for
 * permissions, selectImage offers the gallery or the camera, and onActivityResult turns the chosen
 * image into a file path in imagePath and previews it. The update button copies the form into
 * fields, checks them with isValid, and posts them through callUpdateApi; a successful reply
 * replaces the session user and refreshes MainActivity's profile.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SelectAddress
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.ProfileBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.ads.AdLoader

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Profile : BaseFragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView; every view access goes through this binding with !!, so no method
     * here may run before onCreateView.
     */
    var signUpBinding: ProfileBinding? = null
    /**
     * Filled from the form only when the update button is tapped; isValid and callUpdateApi read
     * these copies, not the views.
     */
    private var email: String = ""
    private var countryCode: String = ""
    private var contact: String = ""
    private var phoneCode: String = ""
    /**
     * Created in onViewCreated; callers use getUser()!!.data!!, so a user must already be stored
     * in the session.
     */
    lateinit var appSession: AppSession
    /**
     * Glide defaults set once in initView (150x150 centre-crop with default_img as placeholder and
     * error) and used by setInfo.
     */
    val requestOptions = RequestOptions()
    lateinit var utilities: Utilities
    private var registrationList: ArrayList<HashMap<String, String>>? = null
    /**
     * Local file path of the image picked in this visit; callUpdateApi attaches an image part only
     * when this is non-empty.
     */
    private var imagePath: String = ""
    /**
     * Set only from the SelectAddress result as decimal strings; a missing extra there becomes
     * "0.0", not an empty string.
     */
    private var pickupLat: String = ""
    private var pickupLong: String = ""
    private var address: String = ""
    private var imageStatus: String = ""
    /**
     * MediaStore row created before the camera launches; the camera writes into it, and request
     * 121 reads the photo back through it, so it is saved and restored across recreation.
     */
    private var imageUri: Uri? = null
    /**
     * Built in callUpdateApi from imagePath and passed to callUpdateUser as the file part; it
     * stays null until an image part is built.
     */
    var profileImage: MultipartBody.Part? = null
    var background: ColorDrawable? = null
    private var firstName: String = ""
    private var lastName: String = ""
    private var adLoader: AdLoader? = null
    /**
     * Used below Android 13; PERMISSIONS2 replaces the storage permissions with READ_MEDIA_IMAGES
     * from Android 13 (TIRAMISU) on.
     */
    internal var PERMISSIONS1 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    internal var PERMISSIONS2 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )
    /**
     * Handed to MainActivity.checkForPermission; the response string is ignored, and the chooser
     * opens only when MainActivity invokes this.
     */
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restore runs only when imageUri is still null, so a value already held by this
        // instance is not overwritten.
        if (savedInstanceState != null && imageUri == null) {
            imageUri = savedInstanceState.getParcelable("image_uri")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the camera target Uri if the activity is destroyed while the camera app is in
        // front; onCreate reads it back under the same key.
        outState.putParcelable("image_uri", imageUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root
        // view.
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.profile, container, false)
        return signUpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // appSession and utilities must be set before callProfileDetail, which uses both right
        // away.
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        callProfileDetail()
    }

    private fun initToolBar() {
        // Casts the context to MainActivity, so this fragment works only when hosted there.
        val actionBar = (context as MainActivity).supportActionBar!!
        actionBar.show()
        (activity as MainActivity?)!!.createMenuButton(resources.getString(R.string.profile))
        val drawable = ColorDrawable()
        drawable.color = resources.getColor(R.color.colorPrimary)
        actionBar.setBackgroundDrawable(drawable)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        // The menu icon replaces the up arrow, and the title is hidden because createMenuButton
        // supplies the profile heading.
        actionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        // Called again on resume so that the toolbar look is restored after another screen changed
        // it.
        initToolBar()
    }

    /**
     * Reads everything from the session, so it runs after callProfileDetail stores the server's
     * user; a null data or countryCode throws, and the country picker is set by the stored name
     * code.
     */
    fun setInfo() {
        Glide.with(requireContext()).setDefaultRequestOptions(requestOptions)
            .load(appSession.getUser()!!.data!!.profileImage).into(signUpBinding!!.ivProfile)
        signUpBinding!!.etFirstName.setText(appSession.getUser()!!.data!!.firstname)
        signUpBinding!!.etLastName.setText(appSession.getUser()!!.data!!.lastname)
        signUpBinding!!.etEmail.setText(appSession.getUser()!!.data!!.email)
        signUpBinding!!.etPhone.setText(appSession.getUser()!!.data!!.phone)
        signUpBinding!!.etAddress.setText(appSession.getUser()!!.data!!.address)
        signUpBinding!!.ccp.setCountryForNameCode(appSession.getUser()!!.data!!.countryCode!!)
    }

    /**
     * Hides the password rows, the extra app bars and the heading text, relabels the button as
     * update and shows the address row, then routes four views' clicks to onClick.
     */
    private fun initView() {
        registrationList = ArrayList()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
        signUpBinding!!.appBarProfile.visibility = View.GONE
        signUpBinding!!.tvText.visibility = View.GONE
        signUpBinding!!.appBar.visibility = View.GONE
        signUpBinding!!.btnSignUp.text = getString(R.string.update)
        signUpBinding!!.llPass.visibility = View.GONE
        signUpBinding!!.llConfPass.visibility = View.GONE
        signUpBinding!!.llAddress.visibility = View.VISIBLE
        signUpBinding!!.btnSignUp.setOnClickListener(this)
        signUpBinding!!.ivBackProfile.setOnClickListener(this)
        signUpBinding!!.ivProfile.setOnClickListener(this)
        signUpBinding!!.etAddress.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Dispatches on the clicked view's id; views not registered in initView never reach here.
        when (view.id) {
            R.id.btn_sign_up -> {
                Utilities.hideKeyboard(signUpBinding!!.btnSignUp)
                // The numeric dialling code and the ISO name code both come from the country
                // picker's current selection.
                phoneCode = signUpBinding!!.ccp.selectedCountryCode
                countryCode = signUpBinding!!.ccp.selectedCountryNameCode
                email = signUpBinding!!.etEmail.text!!.toString()
                firstName = signUpBinding!!.etFirstName.text!!.toString()
                lastName = signUpBinding!!.etLastName.text!!.toString()
                // Only the phone number is trimmed before being sent; the other values go to the
                // server exactly as typed, since isValid trims only for its checks.
                contact = signUpBinding!!.etPhone.text!!.toString().trim()
                address = signUpBinding!!.etAddress.text.toString()
                // isValid has side effects: on the first failing check it shows a dialog and
                // focuses that field.
                if (isValid) {
                    callUpdateApi()
                }
            }
            R.id.et_address -> try {
                // Request code 223 pairs with the resultCode 2 branch in onActivityResult, which
                // reads the address and coordinates.
                startActivityForResult(Intent(requireContext(), SelectAddress::class.java), 223)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            R.id.iv_back_profile -> (context as MainActivity?)!!.openMenuDrawer()
            R.id.iv_profile -> {
                imageStatus = ""
                // Chooses the permission set by SDK level; the image chooser opens only through
                // onTaskCompleted1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (requireContext() as MainActivity).checkForPermission(
                        onTaskCompleted1,
                        PERMISSIONS2
                    )
                } else
(requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)

            }
        }
    }

    /**
     * Item 0 starts the gallery with request 122, and item 1 starts the camera with request 121;
     * onActivityResult resolves each to a file path.
     */
    private fun selectImage() {
        val items =
            arrayOf<CharSequence>(getString(R.string.upload_from_gallery), getString(R.string.use_camera))

        val builder = AlertDialog.Builder(
            Objects.requireNonNull(context!!)
        )
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(items) { dialog: DialogInterface, item: Int ->
            if (item == 0) {
                val intent1 = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // Sets an extra keyed by the ACTION_PICK string, only on API 18
                    // (JELLY_BEAN_MR2) and above.
                    intent1.putExtra(Intent.ACTION_PICK, true)
                }
                startActivityForResult(intent1, 122)
            } else {
                // The camera branch first inserts an empty MediaStore image row titled and
                // described from string resources; its Uri goes to the camera as EXTRA_OUTPUT and
                // is kept in imageUri.
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.from_your_camera))
                imageUri = Objects.requireNonNull(context!!)
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(intent, 121)
            }
        }

        // Cancel only dismisses the dialog, so imagePath and imageUri keep their earlier values.
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog: DialogInterface, item: Int -> dialog.dismiss() }

        builder.show()
    }

    /**
     * Used for the camera result: it queries the DATA column for the Uri through the activity's
     * managed query, moves to the first row and returns that row's path; a missing column throws.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Used for the gallery result: it queries the DATA column, returns null when the column is
     * absent (index -1), and closes the cursor before returning; a null Uri or query result
     * throws.
     */
    fun getRealPathFromURI(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursorLoader = activity!!.contentResolver.query(contentUri!!, proj, null, null, null)!!
        cursorLoader.moveToFirst()

        val index = cursorLoader.getColumnIndex(proj[0])
        val directory = if (index >= 0) cursorLoader.getString(index) else null
        cursorLoader.close()
        return directory
    }

    /**
     * Handles three cases: 223 with resultCode 2 (address), 121 with RESULT_OK (camera) and 122
     * with RESULT_OK (gallery); anything else, such as a cancelled camera, is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 223) {
            // The coordinates are read only when an address came back; for example, latitude 12.5
            // is stored as "12.5", and a missing latitude becomes "0.0".
            if (data!!.hasExtra("address")) {
                signUpBinding!!.etAddress.setText(data.getStringExtra("address"))
                pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            // A null path returns early, leaving imagePath and the preview as they were.
            val realPath = getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2", "vgbhn $realPath")
            val file1 = File(realPath)
            Log.e("check_result_3", "vgbhn $file1")

            // Stores the path as a String; callUpdateApi later rebuilds a File from it for the
            // upload.
            imagePath = file1.toString()
            Log.e("check_result_4", "vgbhn $imagePath")
            // Fresh options with the same settings as initView, so the preview matches the loaded
            // profile picture.
            val requestOptions1 = RequestOptions()
            requestOptions1.centerCrop()
            requestOptions1.override(150, 150)
            requestOptions1.placeholder(R.drawable.default_img)
            requestOptions1.error(R.drawable.default_img)
            Glide.with(context!!).setDefaultRequestOptions(requestOptions1).load(imagePath)
                .into(signUpBinding!!.ivProfile)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            // The picker's content Uri must be present, because data is dereferenced with !!.
            val realUri = data!!.data
            val actualPath = getRealPathFromURI(realUri) ?: return

            val file = File(actualPath)
            imagePath = file.toString()
            Log.e("check_result_5", "vgbhn $imagePath")
            val requestOptions1 = RequestOptions()
            requestOptions1.centerCrop()
            requestOptions1.override(150, 150)
            requestOptions1.placeholder(R.drawable.default_img)
            requestOptions1.error(R.drawable.default_img)
            Glide.with(context!!).setDefaultRequestOptions(requestOptions1)
                .load(imagePath).into(signUpBinding!!.ivProfile)
        }
    }

    /**
     * With no network it shows a dialog and sends nothing; otherwise it shows a non-cancellable
     * loader, builds the multipart map and enqueues callUpdateUser. Any exception thrown while
     * building the request is caught and only printed.
     */
    private fun callUpdateApi() {
        try {
            if (!utilities.isNetworkAvailable()) {
                utilities.dialogOK(
                    requireContext(),
                    "",
                    requireContext().resources.getString(R.string.network_error),
                    getString(R.string.ok),
                    false
                )
            } else {
                val alertDialog = ProgressDialog.show(context, null, null)
                alertDialog!!.setContentView(R.layout.progress_loader)
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                alertDialog.setCancelable(false)
                val map: MutableMap<String, RequestBody> = HashMap()

                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val fileRequestBody =
                            RequestBody.create(MediaType.parse("image/*"), file)
                        profileImage = MultipartBody.Part.createFormData(
                            AppConstants.PN_PROFILE_PIC,
                            file.name, fileRequestBody
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Each text field is wrapped in its own RequestBody keyed by its parameter name,
                // and every value is added even when the user did not change it.
                map[AppConstants.PN_APP_TOKEN] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
                map[AppConstants.PN_EMAIL] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
                map[AppConstants.PN_ADDRESS] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_ADDRESS),
                    address
                )
                // The coordinates go only with an address picked during this visit, so an unchanged
                // address keeps the stored ones.
                if (pickupLat != "") {
                    map[AppConstants.PN_LATITUDE] = RequestBody.create(
                        MediaType.parse(AppConstants.PN_LATITUDE),
                        pickupLat
                    )
                    map[AppConstants.PN_LONGITUDE] = RequestBody.create(
                        MediaType.parse(AppConstants.PN_LONGITUDE),
                        pickupLong
                    )
                }
                map[AppConstants.PN_FIRST_NAME] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_FIRST_NAME),
                    firstName
                )
                map[AppConstants.PN_LAST_NAME] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_LAST_NAME),
                    lastName
                )
                map[AppConstants.PN_PHONE] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_PHONE),
                    contact
                )
                // The user id always comes from the stored session user, not from the form.
                map[AppConstants.PN_USER_ID] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_USER_ID),
                    appSession.getUser()!!.data!!.userId.toString()
                )
                // The call runs asynchronously; the loader stays up until either callback
                // dismisses it.
                APIClient.getClient().callUpdateUser(
                    map,
                    profileImage
                ).enqueue(object :
                    Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        // The loader is dismissed first, so it closes for every outcome, including
                        // a non-2xx reply, which shows no message.
                        if (alertDialog!!.isShowing) {
                            alertDialog.dismiss()
                        }
                        if (response.isSuccessful) {
                            try {
                                // The result string is compared ignoring case, so "SUCCESS" also
                                // counts.
                                if (response.body()!!.result.equals("success", true)) {
                                    // The session user is replaced before setProfile so that
                                    // MainActivity reads the updated data; the server's message is
                                    // then shown.
                                    appSession.setUser(response.body())
                                    (requireContext() as MainActivity).setProfile()
                                    utilities.dialogOK(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        requireContext().getString(R.string.ok),
                                        false
                                    )
                                } else {
                                    utilities.dialogOK(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        requireContext().getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // Exceptions such as a null body are printed and swallowed,
                                // leaving the form unchanged.
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        if (alertDialog!!.isShowing) {
                            alertDialog.dismiss()
                        }
                        // Stops before requireContext, which throws once the fragment is detached.
                        if (!isAdded) return
                        utilities.dialogOK(
                            requireContext(),
                            "",
                            requireContext().getResources().getString(R.string.server_error),
                            requireContext().getResources().getString(R.string.ok), false
                        )
                    }

                })


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends only the app token and the session user id; on success it stores the returned user and
     * fills the form through setInfo, and any other result shows the server's message.
     */
    private fun callProfileDetail() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(
                requireContext(),
                "",
                requireContext().resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {
            val alertDialog = ProgressDialog.show(context, null, null)
            alertDialog!!.setContentView(R.layout.progress_loader)
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            alertDialog.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_USER_ID] = appSession.getUser()!!.data!!.userId.toString()
            // Logs only the map's keys, not its values.
            Log.e("check_map_0", "vgbhn ${map.keys}")
            APIClient.getClient().callProfileDetail(
                map
            ).enqueue(object :
                Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    if (alertDialog!!.isShowing) {
                        alertDialog.dismiss()
                    }
                    // A non-2xx reply just closes the loader, leaving the form empty.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", true)) {
                                appSession.setUser(response.body())
                                setInfo()
                            } else {
                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    requireContext().getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    if (alertDialog!!.isShowing) {
                        alertDialog.dismiss()
                    }
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        requireContext().getResources().getString(R.string.server_error),
                        requireContext().getResources().getString(R.string.ok), false
                    )
                }

            })


        }
    }

    /**
     * Checks first name, last name, email presence, email format, phone and address in that order
     * and stops at the first failure; each trim removes leading and trailing characters up to ' ',
     * so "  \t" counts as empty and shows the first-name message.
     */
    val isValid: Boolean
        get() {
            if (firstName.trim { it <= ' ' }.length == 0) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_first_name),
                    getString(R.string.ok),
                    false
                )
                signUpBinding!!.etFirstName.requestFocus()
                return false
            } else if (lastName.trim { it <= ' ' }.length == 0) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_last_name),
                    getString(R.string.ok),
                    false
                )
                signUpBinding!!.etLastName.requestFocus()
                return false
            } else if (email.trim { it <= ' ' }.length == 0) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_email),
                    getString(R.string.ok),
                    false
                )
                signUpBinding!!.etEmail.requestFocus()
                return false
            } else if (!utilities.checkEmail(email)) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_email),
                    getString(R.string.ok),
                    false
                )
                signUpBinding!!.etEmail.requestFocus()
                return false
            } else if (contact.trim { it <= ' ' }.length == 0) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_mobile_number),
                    getString(R.string.ok),
                    false
                )
                signUpBinding!!.etPhone.requestFocus()
                return false
            } else if (address.trim { it <= ' ' }.length == 0) {
                utilities.dialogOK(
                    requireContext(),
                    getString(R.string.validation_title),
                    getString(R.string.please_enter_address),
                    getString(R.string.ok),
                    false
                )
                signUpBinding!!.etAddress.requestFocus()
                return false
            }
            // Reached only when every field passed, and no dialog was shown.
            return true
        }
}
