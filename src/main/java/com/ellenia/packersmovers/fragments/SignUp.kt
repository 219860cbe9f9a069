/*
 * Collects a new account's details, validates them and posts them to the server as a multipart
 * sign-up request. When opened with social-login arguments, it prefills the name and email fields
 * and hides the password inputs. Otherwise the user types a password. Pressing sign-up first
 * checks the location permissions. If they are granted, onTaskCompleted copies every input into
 * fields, runs isValid and then callSignUpApi. If not, a bottom sheet asks first, and on allow the
 * host SplashActivity requests the permissions with onTaskCompleted as the callback. The address
 * comes back from SelectAddress and the photo path from the gallery or camera, both through
 * onActivityResult. A successful response is stored in AppSession and MainActivity is started.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SelectAddress
import com.ellenia.packersmovers.activities.SplashActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.SignUpBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.CustomSpinnerForAll
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging

import java.io.File
import java.util.Objects

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens for clicks on its own address, sign-up and back views. Several handlers cast the context
 * to SplashActivity, so this fragment must be hosted by that activity.
 */
class SignUp : BaseFragment(), View.OnClickListener {

    /**
     * Created in onViewCreated. It supplies the stored FCM token and, after a successful sign-up,
     * receives the user and the login flag.
     */
    var appSession: AppSession? = null
    private var customSpinnerForAll: CustomSpinnerForAll? = null
    private var dialog: BottomSheetDialog? = null
    private var imageUri: Uri? = null
    /**
     * Built from imagePath in callSignUpApi and passed as the image part of the request. It stays
     * null until an image path has been set.
     */
    var profileImage: MultipartBody.Part? = null
    private var registrationList: ArrayList<HashMap<String, String>>? = null
    /**
     * Set in onCreateView. Every view access goes through it with !!, so the methods that touch
     * views may only run after inflation.
     */
    var signUpBinding: SignUpBinding? = null
    var utilities: Utilities? = null
    /**
     * The form values below are copied from the inputs by onTaskCompleted just before validation.
     * email, firstName and lastName may also come from the fragment arguments.
     */
    private var email = ""
    /**
     * Starts as "91" and is replaced by the picker's selectedCountryNameCode when the user presses
     * sign-up.
     */
    private var countryCode = "91"
    /**
     * Filled from the picker's selectedCountryCode and sent as its own part, separate from
     * countryCode.
     */
    private var phoneCode = ""
    private var password = ""
    private var contact = ""
    private var firstName = ""
    private var lastName = ""
    private var imagePath = ""
    var confirmPassword = ""
    private var imageStatus = ""
    /**
     * Text forms of the coordinates returned by SelectAddress. Both stay empty until an address is
     * picked, and are sent as they are.
     */
    private var pickupLat = ""
    private var pickupLong = ""

    private var registerType = ""
    private var businessName = ""
    /**
     * FCM token, read from AppSession or fetched from Firebase in initView, and sent as the device
     * token.
     */
    private var notiificationId: String = ""
    /**
     * A non-empty value switches the form to social mode: initView hides the password inputs and
     * isValid skips the three password checks.
     */
    private var socialID = ""
    private var socialType = ""
    private var address = ""



    /**
     * Location permissions. hasPermissions tests them before sign-up, and they are requested on
     * devices below Q.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Location permissions requested on Q and later.
     */
    internal var PERMISSIONS_Q = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Camera and storage permissions requested before picking a profile image below API 33.
     */
    internal var PERMISSIONS1 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Camera and media-image permissions requested before picking a profile image on API 33 and
     * later.
     */
    internal var PERMISSIONS2 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Prefill happens only when the arguments contain PN_SOCIAL_ID. In that case all five keys
     * must hold non-null strings, because each getString is asserted with !! and throws otherwise.
     * Without that key the fields stay empty and the form works as a regular sign-up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = arguments
            if (bundle!!.containsKey(AppConstants.PN_SOCIAL_ID)) {

                email = bundle.getString(AppConstants.PN_EMAIL)!!
                firstName = bundle.getString(AppConstants.PN_FIRST_NAME)!!
                lastName = bundle.getString(AppConstants.PN_LAST_NAME)!!
                socialID = bundle.getString(AppConstants.PN_SOCIAL_ID)!!
                socialType = bundle.getString(AppConstants.PN_SOCIAL_TYPE)!!

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View
        // Inflated through data binding without attaching to the container; the fragment manager
        // attaches the returned root.
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.sign_up, container, false)

        rootView = signUpBinding!!.root

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are set here, before initView runs, because initView reads the FCM token
        // from the session.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()

        signUpBinding!!.cbTerms.setOnCheckedChangeListener { buttonView, isChecked -> }


    }

    /**
     * Wires the click listeners, makes sure a push token exists and prefills the inputs from the
     * session or from the social arguments.
     */
    private fun initView() {

        registrationList = ArrayList()

        signUpBinding!!.btnSignUp.setOnClickListener(this)
        signUpBinding!!.ivBack.setOnClickListener(this)
        signUpBinding!!.etAddress.setOnClickListener(this)


        // The stored token is asserted non-null. An empty string, rather than null, is what
        // triggers the Firebase fetch below.
        notiificationId = appSession!!.fcmToken!!


        if (notiificationId.equals("")) {

            // The fetch completes asynchronously and stores the result in both the field and the
            // session. A sign-up sent before it finishes carries the empty token.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure the token simply stays empty.
                        return@OnCompleteListener
                    }
                    if (task.result != null) {
                        notiificationId = task.result!!
                        appSession!!.fcmToken = notiificationId
                    }
                })
        }

        // A non-empty SplashActivity.status makes this screen copy the email and phone of the user
        // already held in the session; user and data are asserted non-null. The status is then
        // cleared so the prefill is not repeated on the next visit.
        if (!SplashActivity.status.equals("")) {
            signUpBinding!!.etEmail.setText(appSession!!.user!!.data!!.email)
            signUpBinding!!.etPhone.setText(appSession!!.user!!.data!!.phone)
            SplashActivity.status = ""
        }

        // Social mode shows the provider's email and names and hides every password input. isValid
        // skips the matching checks.
        if (!socialID.equals("")) {

            signUpBinding!!.etEmail.setText(email)
            signUpBinding!!.etFirstName.setText(firstName)
            signUpBinding!!.etLastName.setText(lastName)
            signUpBinding!!.llPass.visibility = View.GONE
            signUpBinding!!.etPassword.visibility = View.GONE
            signUpBinding!!.etConfirmPassword.visibility = View.GONE
            signUpBinding!!.tvPasswordText.visibility = View.GONE
            signUpBinding!!.tvConfirmPasswordText.visibility = View.GONE

        }


    }

    /**
     * Dispatches on the clicked view's id. Only ids with a registered listener ever reach this
     * method.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Opens the address picker with request code 223. The result is read in
            // onActivityResult only when its result code is 2.
            R.id.et_address -> try {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        SelectAddress::class.java
                    ), 223
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // If location permission is already held, the sign-up callback runs straight away with
            // an empty argument. This is the same path SplashActivity takes after a permission
            // request.
            R.id.btn_sign_up -> {
                Utilities.hideKeyboard(signUpBinding!!.btnSignUp)

                if (hasPermissions(context, PERMISSIONS)) {
                    onTaskCompleted.onTaskCompleted("")
                } else {
                    openLocationPopup()
                }


            }

            // Goes back by popping this fragment through the hosting SplashActivity.
            R.id.iv_back -> {
                (context as SplashActivity).popFragment()
            }
            // Chooses the permission set by SDK level (READ_MEDIA_IMAGES from API 33 on).
            // onTaskCompleted1 then opens the image chooser.
            R.id.iv_profile -> {
                imageStatus = ""
                if (Build.VERSION.SDK_INT >= 33) {
                    (requireContext() as SplashActivity).checkForPermission(
                        onTaskCompleted1,
                        PERMISSIONS2
                    )
                } else {
                    (requireContext() as SplashActivity).checkForPermission(
                        onTaskCompleted1,
                        PERMISSIONS1
                    )
                }

            }
        }
    }

    /**
     * Shared entry point for sign-up, run from onClick or passed to
     * SplashActivity.checkForPermission. It ignores its argument and copies every input into
     * fields, so isValid and callSignUpApi work on the same values.
     */
    var onTaskCompleted =
        OnTaskCompleted { response ->

            email = signUpBinding!!.etEmail.text.toString()
            // Passwords are trimmed, so surrounding spaces do not count toward the length check; "
            // abc123  " becomes "abc123", six characters, which passes.
            password = signUpBinding!!.etPassword.text.toString().trim()
            confirmPassword = signUpBinding!!.etConfirmPassword.text.toString().trim()
            phoneCode = signUpBinding!!.ccp.selectedCountryCode
            countryCode = signUpBinding!!.ccp.selectedCountryNameCode
            contact = signUpBinding!!.etPhone.text.toString().trim()
            address = signUpBinding!!.etAddress.text.toString().trim()
            firstName = signUpBinding!!.etFirstName.text.toString().trim()
            lastName = signUpBinding!!.etLastName.text.toString().trim()


            // The request is sent only when every check in isValid passes; otherwise isValid has
            // already shown its message.
            if (isValid()) {
                callSignUpApi()
            }
        }


    /**
     * Callback for the image permission request; it only opens the gallery-or-camera chooser.
     */
    var onTaskCompleted1 =
        OnTaskCompleted { response -> selectImage() }

    /**
     * Returns false at the first permission not granted. Below M, or with a null context, it
     * returns true without checking anything. With coarse location denied, the first element fails
     * and false is returned at once.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {

                if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * Bottom sheet that explains the location request. Only the allow button leads on to sign-up;
     * don't allow just closes the sheet, so nothing is sent.
     */
    fun openLocationPopup() {
        val view = layoutInflater.inflate(R.layout.location_popup, null)

        dialog = BottomSheetDialog(context!!)
        dialog!!.setContentView(view)


        val btn_allow = dialog!!.findViewById<Button>(R.id.btn_allow)
        val btn_dont_allow = dialog!!.findViewById<Button>(R.id.btn_dont_allow)

        btn_allow!!.setOnClickListener { view ->
            dialog!!.dismiss()

            // Q and later use PERMISSIONS_Q, earlier versions PERMISSIONS. In both cases
            // onTaskCompleted is the callback that continues the sign-up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted, PERMISSIONS_Q)
            } else {
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted, PERMISSIONS)
            }

        }

        btn_dont_allow!!.setOnClickListener { view -> dialog!!.dismiss() }

        dialog!!.show()


    }


    /**
     * Without a network it shows an error dialog and sends nothing. Otherwise it shows a loader,
     * builds one text part per field plus the optional image and enqueues the call; both callbacks
     * close the loader. Any exception thrown while building is caught and printed.
     */
    private fun callSignUpApi() {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(), "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
            } else {

                // A non-cancelable loader with a custom layout and transparent window, so the
                // screen cannot be used until a callback dismisses it.
                val dialog = ProgressDialog.show(context, null, null)

                dialog.setContentView(R.layout.progress_loader)


                val window = dialog.window
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)

                // Maps each part name to its body. Every body is built with MediaType.parse of the
                // same key constant.
                val map = HashMap<String, RequestBody>()

                // The image is attached only when imagePath is set. If building the part fails,
                // the error is printed and profileImage keeps whatever value it had before.
                if (!imagePath.equals("")) {

                    try {
                        val file = File(imagePath)
                        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                        profileImage = MultipartBody.Part.createFormData(
                            AppConstants.PN_PROFILE_PIC,
                            file.name,
                            requestBody
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Every field is sent, even when empty; a regular sign-up, for example, sends
                // empty social id and social type parts.
                val reqAppToken = RequestBody.create(
                    MediaType.parse(AppConstants.PN_APP_TOKEN),
                    AppConstants.APP_TOKEN
                )
                map[AppConstants.PN_APP_TOKEN] = reqAppToken
                val reqEmail =
                    RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
                map[AppConstants.PN_EMAIL] = reqEmail
                val reqFirstname =
                    RequestBody.create(MediaType.parse(AppConstants.PN_FIRST_NAME), firstName)
                map[AppConstants.PN_FIRST_NAME] = reqFirstname
                val reqLastName =
                    RequestBody.create(MediaType.parse(AppConstants.PN_LAST_NAME), lastName)
                map[AppConstants.PN_LAST_NAME] = reqLastName
                val reqPassword =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PASSWORD), password)
                map[AppConstants.PN_PASSWORD] = reqPassword
                val reqContact =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PHONE), contact)
                map[AppConstants.PN_PHONE] = reqContact
                 val reqAddress =
                RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), address)
                 map[AppConstants.PN_ADDRESS] = reqAddress
                val reqLatitude =
                    RequestBody.create(MediaType.parse(AppConstants.PN_LATITUDE), pickupLat)
                map[AppConstants.PN_LATITUDE] = reqLatitude
                val reqLongitude =
                    RequestBody.create(MediaType.parse(AppConstants.PN_LONGITUDE), pickupLong)
                map[AppConstants.PN_LONGITUDE] = reqLongitude
                val reqDeviceType = RequestBody.create(
                    MediaType.parse(AppConstants.PN_DEVICE_TYPE),
                    AppConstants.DEVICE_TYPE
                )
                map[AppConstants.PN_DEVICE_TYPE] = reqDeviceType
                val reqNotificationId =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_DEVICE_TOKEN),
                        notiificationId
                    )
                map[AppConstants.PN_DEVICE_TOKEN] = reqNotificationId

                // For a regular sign-up these social parts carry empty strings.
                val reqSocialId =
                    RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_ID), socialID)
                map[AppConstants.PN_SOCIAL_ID] = reqSocialId
                val reqSocialType =
                    RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_TYPE), socialType)
                map[AppConstants.PN_SOCIAL_TYPE] = reqSocialType
                val reqCountryCode =
                    RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode)
                map[AppConstants.PN_COUNTRY_CODE] = reqCountryCode

                val reqPhoneCode =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE), phoneCode)
                map[AppConstants.PN_PHONE_CODE] = reqPhoneCode
     

                // The map and the possibly null image part go to the client's sign-up call.
                val call = APIClient.getClient().callSignUpAPI(map, profileImage)

                call.enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(
                        call: Call<LoginDTO>,
                        response: Response<LoginDTO>
                    ) {
                        // The loader is closed before the response is inspected.
                        if (dialog.isShowing) dialog.dismiss()
                        // A non-successful HTTP status only closes the loader; no message is
                        // shown.
                        if (response.isSuccessful) {
                            try {
                                val loginDTO = response.body()
                                // A "success" result, in any letter case, stores the returned
                                // user, sets the login flag, opens MainActivity and finishes the
                                // host activity. Any other result shows the server's message in a
                                // dialog.
                                if (loginDTO!!.result.equals("success", ignoreCase = true)) {
                                    appSession!!.user = response.body()
                                    appSession!!.user = response.body()
                                    appSession!!.login = true
                                    startActivity(
                                        Intent(
                                            context,
                                            MainActivity::class.java
                                        )
                                    )
                                    activity!!.finish()
                                } else {
                                    utilities!!.dialogOK(
                                        requireContext(), "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // Exceptions from this block, such as a null body hitting !!, are
                                // caught and printed.
                                e.printStackTrace()
                            }
                        }
                    }

                    // Transport failures close the loader and show the generic server error
                    // dialog.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        if (dialog.isShowing) dialog.dismiss()
                        utilities!!.dialogOK(
                            requireContext(), "",
                            context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok),
                            false
                        )

                    }
                })


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Choice 0 opens the gallery with request code 122. Any other choice starts the camera with
     * request code 121.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>(
            getString(R.string.upload_from_gallery), getString(
                R.string.use_camera
            )
        )
        val builder = AlertDialog.Builder(context!!.let { Objects.requireNonNull(it) })
        builder.setTitle(getString(R.string.choose_image))

        builder.setItems(items) { dialog, item ->
            if (item == 0) {

                val pickPhoto =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    pickPhoto.putExtra(Intent.ACTION_PICK, true)
                }
                // The result comes back to onActivityResult under 122, where the path is read from
                // the returned data URI.
                startActivityForResult(pickPhoto, 122)
            } else {

                // A MediaStore entry is created before launching the camera, and the camera writes
                // its photo there. imageUri keeps the entry so onActivityResult can find the file
                // with code 121.
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.from_your_camera))
                imageUri = context!!.let { Objects.requireNonNull(it) }.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePictureIntent, 121)


            }
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            dialog.dismiss()

        }

        builder.show()
    }



    /**
     * Used for camera results. It reads the file path from the DATA column of the first row that
     * managedQuery returns for the given URI.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)

        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }



    /**
     * Used for gallery results. It returns null when the DATA column is absent and closes the
     * cursor before returning.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.contentResolver.query(uri!!, projection, null, null, null)
        cursor!!.moveToFirst()
        val columnIndex = cursor.getColumnIndex(projection[0])
        val picturePath = if (columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        return picturePath
    }




    /**
     * Handles three results: the address picker (223 with result code 2), a camera photo (121) and
     * a gallery pick (122). Anything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address picker must return result code 2 and an "address" extra; RESULT_OK under 223
        // is not handled here.
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                signUpBinding!!.etAddress.setText(data.getStringExtra("address"))
                // Missing coordinates default to 0.0 and become "0.0"; a latitude of 28.61 becomes
                // "28.61".
                pickupLat = java.lang.Double.valueOf(data.getDoubleExtra("latitude", 0.0)).toString()
                pickupLong = java.lang.Double.valueOf(data.getDoubleExtra("longitude", 0.0)).toString()
            }
        } else if (resultCode == RESULT_OK && requestCode == 121) {
            // Returns early without a path, leaving any earlier imagePath unchanged.
            val selectedImagePath = getRealPathFromURI_1(imageUri) ?: return

            Log.e("check_result_2", "vgbhn " + selectedImagePath)


            val fileRealPath = File(selectedImagePath)

            Log.e("check_result_3", "vgbhn " + fileRealPath)



            // Sets the path that callSignUpApi turns into the profile image part on the next
            // sign-up.
            imagePath = fileRealPath.toString()

            Log.e("check_result_4", "vgbhn " + imagePath)

            val options = RequestOptions()
            options.centerCrop()
            options.override(150, 150)
            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)



        } else if (resultCode == RESULT_OK && requestCode == 122) {
            // The gallery result must carry data; it is asserted non-null.
            val selectedImageURI = data!!.data
            // An unresolved path returns early, keeping the previous imagePath.
            val selectedImagePath =
                File(getRealPathFromURI(selectedImageURI) ?: return).toString()


            imagePath = selectedImagePath

            Log.e("check_result_5", "vgbhn " + imagePath)

            val options = RequestOptions()
            options.centerCrop()
            options.override(150, 150)
            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)


        }
    }


    /**
     * Runs the checks in a fixed order. The first failure shows a dialog, focuses the matching
     * input and returns false. trim { it <= ' ' } strips spaces and control characters, so a field
     * holding only spaces counts as empty. In social mode the three password checks are skipped.
     */
    fun isValid(): Boolean {

        if (firstName.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_first_name),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etFirstName.requestFocus()
            return false
        } else if (lastName.trim { it <= ' ' }.length == 0) {

            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_last_name),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etLastName.requestFocus()
            return false

        } else if (email.trim { it <= ' ' }.length == 0) {

            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etEmail.requestFocus()
            return false
        } else if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etEmail.requestFocus()
            return false
        } else if (password.trim { it <= ' ' }.length == 0 && socialID.equals("")) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etPassword.requestFocus()
            return false
        } else if (contact.trim { it <= ' ' }.length == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etPhone.requestFocus()
            return false
        } else if ((password.length < 6 || password.length > 20) && socialID.equals("")) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password),
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etPassword.requestFocus()
            return false
        } else if (password != confirmPassword && socialID.equals("")) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Password and confirm password do not match",
                getString(R.string.ok),
                false
            )
            signUpBinding!!.etConfirmPassword.requestFocus()
            return false
        }
        return true
    }


}
