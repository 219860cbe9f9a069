/*
 * Runs the driver sign-up screen: it collects account, licence, vehicle and optional helper-aide
 * details plus up to four images, validates them and sends everything as one multipart request.
 * Tapping sign up checks location permission, either directly or through a bottom sheet that asks
 * the host SplashActivity for it; onTaskCompleted then copies the form into fields, runs isValid
 * and calls callDriverSignUpApi. Each image tile first sets imageStatus, then goes through
 * SplashActivity.checkForPermission to selectImage, and onActivityResult uses imageStatus to route
 * the picked file path into one of four path fields. The address comes back from SelectAddress
 * together with coordinates, and the host activity must be SplashActivity because several calls
 * cast to it.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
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
import android.widget.AdapterView
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.SelectAddress
import com.ellenia.packersmovers.activities.SplashActivity
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.DriverSignUpBinding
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
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All click handling goes through onClick, which initView registers as the listener for every
 * tappable view. The form's values live in mutable fields shared by the listeners,
 * onActivityResult and the upload method.
 */
class DriverSignUp : BaseFragment(), View.OnClickListener {


    /**
     * Assigned in onCreateView. Any read before that throws, because the property is lateinit.
     */
    lateinit var signUpBinding: DriverSignUpBinding
    /**
     * Set in onViewCreated, so it is only usable once the view exists.
     */
    lateinit var utilities: Utilities
    lateinit var appSession: AppSession
    /**
     * Created anew each time openLocationPopup runs and used only by that popup's buttons.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Holds the MediaStore row created just before the camera launches, so onActivityResult
     * (request 121) can resolve where the photo was written.
     */
    private var imageUri: Uri? = null
    private var email = ""
    /**
     * This default is overwritten with the picker's country name code whenever the form is
     * submitted. phoneCode receives the numeric dialling code instead.
     */
    private var countryCode = "91"
    private var phoneCode = ""
    private var password = ""

    private var contact = ""
    private var name = ""
    /**
     * This and the three path fields below hold local file paths for the profile, aide profile,
     * licence front and licence back images. An empty string means "not picked", and the upload
     * only attaches a part for non-empty paths.
     */
    private var imagePath = ""
    private var imagePathHelp = ""
    /**
     * Scratch value that onActivityResult fills before copying it into whichever slot imageStatus
     * selects.
     */
    private var imagePathFile = ""

    private var imagePathFront = ""
    private var imagePathBack = ""
    private var vehicleType = ""

    private var confirmPassword = ""
    private var helpName = ""
    private var helpEmail = ""
    private var helpPhone = ""
    private var helpPhoneCode = ""
    /**
     * Mirrors the aide checkbox as "1" or "0" and is sent as is in the request.
     */
    private var helpAide = "0"
    private var licenseNo = ""
    private var address = ""
    private var plateNo = ""
    /**
     * Selects the image slot for the next pick: "" is the profile, "1" the licence front, "2" the
     * licence back and "3" the aide profile. Any other value also falls through to the profile
     * slot.
     */
    private var imageStatus = ""


    /**
     * These stay empty until SelectAddress returns, and are sent empty if no address was chosen
     * there.
     */
    private var pickupLat = ""
    private var pickupLong = ""
    private var firstName = ""
    private var lastName = ""
    private var socialID = ""
    private var socialType = ""
    /**
     * The push token sent as the device token. It comes from the session, or from an asynchronous
     * Firebase fetch when the session value is empty.
     */
    private var notiificationId = ""


    /**
     * Location permissions checked before sign-up. PERMISSIONS_Q below lists the same two
     * permissions and is used on API 29 and above.
     */
    internal var PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Camera and storage permissions for image picking below API 33. PERMISSIONS2 swaps storage
     * for READ_MEDIA_IMAGES on API 33 and above.
     */
    internal var PERMISSIONS1 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    internal var PERMISSIONS2 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    internal var PERMISSIONS_Q = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Multipart file parts built in callDriverSignUpApi. They are passed as null when the matching
     * image was never picked, and nothing in this class resets them to null once built.
     */
    var profileImage: MultipartBody.Part? = null
    var licenseFront: MultipartBody.Part? = null
    var licenseBack: MultipartBody.Part? = null
    var profileImageAide: MultipartBody.Part? = null
    /**
     * Entry 0 is a placeholder prompt. The other entries hold display text under PN_VALUE, and
     * that text itself is what gets sent as the vehicle type.
     */
    private var vehicleTypeList = ArrayList<HashMap<String, String>>()
    private lateinit var customSpinnerForAll: CustomSpinnerForAll

    /**
     * Submission path: it snapshots every form field into the fragment's fields and only calls the
     * API if isValid passes. It is invoked directly from onClick when location is already granted,
     * or handed to SplashActivity.checkForPermission from the location popup.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {

            email = signUpBinding.etEmail.text.toString()
            password = signUpBinding.etPassword.getText().toString().trim()
            confirmPassword = signUpBinding.etConfirmPassword.getText().toString().trim()
            firstName = signUpBinding.etFirstName.getText().toString()
            contact = signUpBinding.etPhone.getText().toString().trim()
            phoneCode = signUpBinding.ccp.selectedCountryCode
            // phoneCode receives the numeric dialling code, while countryCode receives the
            // picker's country name code.
            countryCode = signUpBinding.ccp.selectedCountryNameCode

            licenseNo = signUpBinding.etLicense.text.toString()
            plateNo = signUpBinding.etPlateNo.text.toString()
            address = signUpBinding.etAddress.getText().toString().trim()

            helpName = signUpBinding.etHelpFirstName.getText().toString().trim()
            helpEmail = signUpBinding.etHelpEmail.getText().toString().trim()
            helpPhone = signUpBinding.etHelpPhone.getText().toString().trim()
            helpPhoneCode = signUpBinding.ccpHelp.selectedCountryCode


            Log.e("check_error_0", "bhnjm")
            Log.e("check_error_1", "desrf")

            // isValid shows a dialog for the first failing rule and returns false, so at most one
            // message appears per tap and no request is sent.
            if (isValid()) {
                callDriverSignUpApi()
            }
        }
    }

    /**
     * Permission callback for image picking. The target slot was already chosen by the imageStatus
     * value set in onClick.
     */
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    /**
     * Social sign-up arguments are only read when PN_SOCIAL_ID is present. In that case every
     * other key read here must also be present, because each value is force-unwrapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey(AppConstants.PN_SOCIAL_ID)) {
                email = arguments!!.getString(AppConstants.PN_EMAIL)!!

                firstName = arguments!!.getString(AppConstants.PN_FIRST_NAME)!!
                lastName = arguments!!.getString(AppConstants.PN_LAST_NAME)!!

                socialID = arguments!!.getString(AppConstants.PN_SOCIAL_ID)!!
                socialType = arguments!!.getString(AppConstants.PN_SOCIAL_TYPE)!!
            }

        }
    }

    /**
     * Inflates through data binding so later code reaches views as properties of signUpBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        signUpBinding =
            DataBindingUtil.inflate(inflater, R.layout.driver_sign_up, container, false)
        return signUpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Session and utilities must be created before initView, which reads the FCM token and
        // user type from the session.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        // Shows or hides the aide section and keeps helpAide in step. isValid checks aide fields
        // only while this box is checked.
        signUpBinding.cbHelpAide.setOnCheckedChangeListener { compoundButton, checked ->


            if (checked) {
                signUpBinding.llHelpAide.visibility = View.VISIBLE
                helpAide = "1"
            } else {
                signUpBinding.llHelpAide.visibility = View.GONE
                helpAide = "0"
            }

        }
    }


    /**
     * Wires click listeners, makes sure a push token is available, and for HELP_AIDE users reveals
     * the licence and vehicle fields, fills the spinner and pre-fills known data.
     */
    private fun initView() {
        vehicleTypeList = ArrayList()
        signUpBinding.ivVehicle.setOnClickListener(this)
        signUpBinding.btnSignUp.setOnClickListener(this)
        signUpBinding.ivBack.setOnClickListener(this)
        signUpBinding.ivProfile.setOnClickListener(this)
        signUpBinding.ivFront.setOnClickListener(this)
        signUpBinding.ivImageBack.setOnClickListener(this)
        signUpBinding.rlVehicle.setOnClickListener(this)
        signUpBinding.ivVehicle.setOnClickListener(this)
        signUpBinding.etAddress.setOnClickListener(this)
        signUpBinding.ivProfileHelp.setOnClickListener(this)
        // Force-unwrapping means a null session token throws here, while an empty string triggers
        // a Firebase fetch.
        notiificationId = appSession.fcmToken!!
        if (notiificationId == "") {
            // The fetch completes asynchronously and stores the token in both the field and the
            // session. A sign-up submitted before it finishes sends whatever notiificationId holds
            // at that moment.
            FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {

                        // On failure the token simply stays empty, with no retry from this class.
                        return@OnCompleteListener
                    }
                    if (task.result != null) {
                        val token = task.result


                        notiificationId = token as String

                        appSession.fcmToken = notiificationId
                    }
                })
        }


        // Everything inside this branch runs only for the HELP_AIDE user type, including the
        // spinner setup, the stored-user pre-fill and the social-login layout changes. Other user
        // types skip all of it.
        val userType = appSession.userType

        if (userType == AppConstants.HELP_AIDE) {
            signUpBinding.tvLicenseText.visibility = View.VISIBLE
            signUpBinding.etLicense.visibility = View.VISIBLE
            signUpBinding.tvGenderText.visibility = View.VISIBLE
            signUpBinding.rlVehicle.visibility = View.VISIBLE
            signUpBinding.tvPlateText.visibility = View.VISIBLE
            signUpBinding.etPlateNo.visibility = View.VISIBLE
            signUpBinding.tvAddressText.visibility = View.VISIBLE
            signUpBinding.etAddress.visibility = View.VISIBLE
            signUpBinding.tvPhotoText.visibility = View.VISIBLE
            signUpBinding.ivFront.visibility = View.VISIBLE
            signUpBinding.ivImageBack.visibility = View.VISIBLE
            // Each entry has an empty PN_NAME and a display string under PN_VALUE, and the first
            // entry acts as the prompt row.
            val list = HashMap<String, String>()
            list[AppConstants.PN_NAME] = ""
            list[AppConstants.PN_VALUE] = getString(R.string.select_gender)
            vehicleTypeList!!.add(list)
            val list1 = HashMap<String, String>()
            list1[AppConstants.PN_NAME] = ""
            list1[AppConstants.PN_VALUE] = getString(R.string.car)
            vehicleTypeList!!.add(list1)

            val list2 = HashMap<String, String>()
            list2[AppConstants.PN_NAME] = ""
            list2[AppConstants.PN_VALUE] = getString(R.string.mini_van)
            vehicleTypeList!!.add(list2)


            val list3 = HashMap<String, String>()
            list3[AppConstants.PN_NAME] = ""
            list3[AppConstants.PN_VALUE] = getString(R.string.cargo_van)
            vehicleTypeList!!.add(list3)

            val list4 = HashMap<String, String>()
            list4[AppConstants.PN_NAME] = ""
            list4[AppConstants.PN_VALUE] = getString(R.string.pickup_truck)
            vehicleTypeList!!.add(list4)

            val list5 = HashMap<String, String>()
            list5[AppConstants.PN_NAME] = ""
            list5[AppConstants.PN_VALUE] = getString(R.string.box_truck)
            vehicleTypeList!!.add(list5)

            // The adapter receives the same list instance that the selection listener indexes, so
            // positions line up one to one.
            customSpinnerForAll = CustomSpinnerForAll(
                requireContext(),
                R.layout.spinner_textview,
                vehicleTypeList,
                resources.getColor(R.color.black_text_color),
                resources.getColor(R.color.light_grey_text_color),
                resources.getColor(R.color.transparent)
            )
            signUpBinding.spVehicle.adapter = customSpinnerForAll
            signUpBinding.spVehicle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the prompt and clears vehicleType, which makes isValid reject
                    // the form. Choosing position 2, for example, sets vehicleType to the mini_van
                    // string text.
                    if (position != 0) {
                        val lang = vehicleTypeList[position]
                        vehicleType = lang[AppConstants.PN_VALUE]!!
                    } else {
                        vehicleType = ""
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }



            // A non-empty SplashActivity.status triggers a pre-fill from the stored user, then
            // resets the status to "" so the pre-fill happens once. This path force-unwraps user
            // and data.
            if (SplashActivity.status != "") {
                signUpBinding.etFirstName.setText(appSession.user!!.data!!.firstname)
                signUpBinding.etEmail.setText(appSession.user!!.data!!.email)
                signUpBinding.etPhone.setText(appSession.user!!.data!!.phone)
                signUpBinding.etAddress.setText(appSession.user!!.data!!.address)
                SplashActivity.status = ""
            }
            // Social sign-ups fill name and email from the arguments and hide every password view.
            // isValid skips its password rules whenever socialID is non-empty.
            if (socialID != "") {
                signUpBinding.etEmail.setText(email)
                signUpBinding.etFirstName.setText(firstName)
                signUpBinding.llPass.visibility = View.GONE
                signUpBinding.llConfPass.visibility = View.GONE
                signUpBinding.etPassword.visibility = View.GONE
                signUpBinding.etConfirmPassword.visibility = View.GONE
                signUpBinding.tvPasswordText.visibility = View.GONE
                signUpBinding.tvConfirmPasswordText.visibility = View.GONE
            }

        }
    }

    /**
     * Dispatches by view id. The image tiles only set imageStatus and request permissions, and the
     * actual picking happens in the permission callback.
     */
    override fun onClick(view: View?) {

        when (view!!.id) {
            R.id.btn_sign_up -> {
                Utilities.hideKeyboard(signUpBinding.btnSignUp)
                // With location already granted the form is submitted straight away; otherwise the
                // bottom sheet explains the request first.
                if (hasPermissions(
                        context,
                        PERMISSIONS
                    )
                ) {
                    onTaskCompleted.onTaskCompleted("")
                } else {
                    openLocationPopup()
                }
            }

            R.id.iv_back -> {
                (context as SplashActivity).popFragment()
            }
            R.id.rl_vehicle -> {
                signUpBinding.spVehicle.performClick()
            }
            R.id.iv_vehicle -> {
                signUpBinding.spVehicle.performClick()
            }
            R.id.et_address -> {
                try {
                    // Request code 223 is matched in onActivityResult only together with result
                    // code 2.
                    startActivityForResult(Intent(requireContext(), SelectAddress::class.java), 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            R.id.iv_profile -> {
                imageStatus = ""
                // The permission set depends on the API level: READ_MEDIA_IMAGES from 33 upward,
                // legacy storage permissions below.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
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

            R.id.iv_front -> {
                // "1" routes the next picked image to the licence front slot.
                imageStatus = "1"
                if (android.os.Build.VERSION.SDK_INT >= 33) {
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

            R.id.iv_image_back -> {
                // "2" routes the next picked image to the licence back slot.
                imageStatus = "2"
                if (android.os.Build.VERSION.SDK_INT >= 33) {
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
            R.id.iv_profile_help -> {
                // "3" routes the next picked image to the aide profile slot.
                imageStatus = "3"
                if (android.os.Build.VERSION.SDK_INT >= 33) {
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
     * Returns true below API 23 or when context is null, and false as soon as any listed
     * permission is not granted. For example, coarse granted but fine denied gives false.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= 23 && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Bottom sheet shown before asking for location. "Allow" dismisses it and passes
     * onTaskCompleted to SplashActivity.checkForPermission; "Don't allow" only dismisses, so
     * nothing is submitted.
     */
    fun openLocationPopup() {
        val view = layoutInflater.inflate(R.layout.location_popup, null)
        val btnAllow: Button
        val btnDontAllow: Button
        dialog = BottomSheetDialog(context!!)
        dialog.setContentView(view)

        // Both buttons must exist in location_popup, because the lookups are force-unwrapped.
        btnAllow = dialog.findViewById<View>(R.id.btn_allow)!! as Button
        btnDontAllow = dialog.findViewById<View>(R.id.btn_dont_allow)!! as Button

        btnAllow.setOnClickListener {
            dialog.dismiss();
            // Both branches request the same two location permissions, only from different arrays.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                (requireContext() as SplashActivity).checkForPermission(
                    onTaskCompleted,
                    PERMISSIONS_Q
                )
            } else {
                (requireContext() as SplashActivity).checkForPermission(
                    onTaskCompleted,
                    PERMISSIONS
                )
            }

        }
        btnDontAllow.setOnClickListener { dialog.dismiss(); }

        dialog.show();
    }

    /**
     * Builds and enqueues the sign-up request. It stops with a dialog when offline, shows a
     * blocking progress loader, and collects text parts into a map and images into optional file
     * parts. Any exception thrown while building is printed and swallowed.
     */
    private fun callDriverSignUpApi() {

        try {
            if (!utilities.isNetworkAvailable()) {
                utilities.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
                return
            }
            // The loader is non-cancelable and uses a custom layout on a transparent window, and
            // it is handed to DriverSignUpCallback with the call.
            var pb = ProgressDialog.show(context, null, null)
            pb.setContentView(R.layout.progress_loader)
            pb.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            pb.setCancelable(false)
            val map = HashMap<String, RequestBody>()
            try {
                // A part is only built when a path was picked. A failure here is printed, and the
                // request continues with whatever profileImage already held.
                if (imagePath != "") {
                    val destination: File = File(imagePath)
                    val bodyfile =
                        RequestBody.create(MediaType.parse("image/*"), destination)
                    profileImage = MultipartBody.Part.createFormData(
                        AppConstants.PN_PROFILE_PIC, destination.name, bodyfile
                    )
                }
            } catch (e: Exception) {
                try {

                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            try {
                if (imagePathHelp != "") {
                    val destination: File = File(imagePathHelp)
                    val bodyfile =
                        RequestBody.create(MediaType.parse("image/*"), destination)
                    profileImageAide = MultipartBody.Part.createFormData(
                        AppConstants.PN_AIDE_PROFILE, destination.name, bodyfile
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }



            // Each form value becomes a RequestBody keyed by its AppConstants name, and the map is
            // sent as the request's text parts.
            map[AppConstants.PN_APP_TOKEN] =
                RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
            map[AppConstants.PN_EMAIL] =
                RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
            map[AppConstants.PN_PASSWORD] =
                RequestBody.create(MediaType.parse(AppConstants.PN_PASSWORD), password)
            map[AppConstants.PN_USER_NAME] =
                RequestBody.create(MediaType.parse(AppConstants.PN_USER_NAME), firstName)
            map[AppConstants.PN_FIRST_NAME] =
                RequestBody.create(MediaType.parse(AppConstants.PN_FIRST_NAME), firstName)
            map[AppConstants.PN_ADDRESS] =
                RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), address)
            map[AppConstants.PN_LATITUDE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_LATITUDE), pickupLat)
            map[AppConstants.PN_LONGITUDE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_LONGITUDE), pickupLong)
            // The user type is always sent as "2", whatever appSession.userType holds.
            map[AppConstants.PN_USER_TYPE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_USER_TYPE), "2")
            // For email sign-ups socialID and socialType are empty strings and are still sent.
            map[AppConstants.PN_SOCIAL_ID] =
                RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_ID), socialID)
            map[AppConstants.PN_SOCIAL_TYPE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_TYPE), socialType)
            map[AppConstants.PN_DEVICE_TOKEN] = RequestBody.create(
                MediaType.parse(AppConstants.PN_DEVICE_TOKEN),
                notiificationId
            )
            map[AppConstants.PN_DEVICE_TYPE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_DEVICE_TYPE), AppConstants.DEVICE_TYPE)
            map[AppConstants.PN_AIDE_NAME] =
                RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_NAME), helpName)
            map[AppConstants.PN_AIDE_EMAIL] =
                RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_EMAIL), helpEmail)
            map[AppConstants.PN_AIDE_PHONE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_PHONE), helpPhone)
            map[AppConstants.PN_AIDE_PHONE_CODE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_PHONE_CODE), helpPhoneCode)
            map[AppConstants.PN_HELP_AIDE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_HELP_AIDE), helpAide)
            map[AppConstants.PN_PHONE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_PHONE), contact)
            map[AppConstants.PN_COUNTRY_CODE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode)
            map[AppConstants.PN_PHONE_CODE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE), phoneCode)
            // The client is obtained before the licence images are processed, but nothing is sent
            // until enqueue below.
            val apiService = APIClient.getClient()

            try {
                if (imagePathFront != "") {
                    val destination: File = File(imagePathFront)
                    val bodyfile =
                        RequestBody.create(MediaType.parse("image/*"), destination)
                    licenseFront = MultipartBody.Part.createFormData(
                        AppConstants.PN_LICENSE_FRONT, destination.name, bodyfile
                    )
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }


            try {
                if (imagePathBack != "") {
                    val destination: File = File(imagePathBack)
                    val bodyfile =
                        RequestBody.create(MediaType.parse("image/*"), destination)
                    licenseBack = MultipartBody.Part.createFormData(
                        AppConstants.PN_LICENSE_BACK, destination.name, bodyfile
                    )
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Licence, vehicle and plate values are sent for every user, and are empty when the
            // fields stayed hidden for non-HELP_AIDE users.
            map[AppConstants.PN_LICENSE_NUMBER] =
                RequestBody.create(MediaType.parse(AppConstants.PN_LICENSE_NUMBER), licenseNo)
            map[AppConstants.PN_VEHICLE_TYPE] =
                RequestBody.create(MediaType.parse(AppConstants.PN_VEHICLE_TYPE), vehicleType)
            map[AppConstants.PN_PLATE_NUMBER] =
                RequestBody.create(MediaType.parse(AppConstants.PN_PLATE_NUMBER), plateNo)
            // The text map plus four optional parts; any part for an unpicked image is passed as
            // null.
            val call = apiService.callDriverSignUpAPI(
                map, profileImage,
                licenseFront, licenseBack, profileImageAide
            )
            // The call runs asynchronously, and this method returns right after enqueueing it.
            call!!.enqueue(DriverSignUpCallback(pb, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Offers gallery (index 0, request 122) or camera (request 121). For the camera, an empty
     * MediaStore row is inserted first and its Uri kept in imageUri, because the camera writes
     * there through EXTRA_OUTPUT rather than returning data.
     */
    private fun selectImage() {
        val options =
            arrayOf<CharSequence>(getString(R.string.upload_from_gallery), getString(R.string.use_camera))
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(options) { dialog, item ->

            if (item == 0) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    intent.putExtra(Intent.ACTION_PICK, true)
                }
                startActivityForResult(intent, 122)
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(
                    MediaStore.Images.Media.DESCRIPTION,
                    getString(R.string.from_your_camera)
                )
                // Inserting into EXTERNAL_CONTENT_URI creates the destination entry the camera app
                // fills in.
                imageUri = context!!.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(cameraIntent, 121)
            }
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
        builder.show()

    }


    /**
     * Resolves the camera Uri to a file path through the DATA column using an activity-managed
     * cursor, so no close is done here. It throws if the column is missing and reads whichever row
     * moveToFirst lands on.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index: Int = cursor
            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Resolves a gallery Uri to a file path. It returns null when the DATA column is absent or the
     * cursor is empty, and always closes the cursor. A null uri or a null query result throws.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor =
            activity!!.getContentResolver().query(uri!!, proj, null, null, null)!!
        try {
            val index = cursor.getColumnIndex(proj[0])
            if (index < 0 || !cursor.moveToFirst()) return null
            val path: String? = cursor.getString(index)
            return path
        } finally {
            cursor.close()
        }
    }

    /**
     * Three cases: address selection (223 with result code 2), camera capture (121) and gallery
     * pick (122). The image cases run only on RESULT_OK, which is -1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 2 && requestCode == 223) {

            if (data!!.hasExtra("address")) {
                signUpBinding.etAddress.setText(data.getStringExtra("address"))
                // Missing coordinates default to 0.0, which becomes the string "0.0".
                pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
            }


        } else if (resultCode == -1 && requestCode == 121) {
            // Returns without changing anything if the path cannot be resolved.
            val realPath = getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2", "vgbhn " + realPath)
            val decodeFile = File(realPath)
            Log.e("check_result_3", "vgbhn " + decodeFile)
            imagePathFile = decodeFile.toString()
            Log.e("check_result_4", "vgbhn " + imagePathFile)
            // Previews are centre-cropped to 150 by 150 pixels, with default_img as both
            // placeholder and error image.
            val options = RequestOptions()
            options.centerCrop()

            options.override(150, 150)

            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)
            // The same path is stored for upload and shown in the matching tile; imageStatus
            // decides which pair is used.
            if (imageStatus == "1") {
                imagePathFront = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivFront)
            } else if ((imageStatus == "2")) {
                imagePathBack = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivImageBack)
            } else if (imageStatus == "3") {
                imagePathHelp =imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfileHelp!!)

            }else{
                imagePath = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfile!!)
            }
        } else if (resultCode == -1 && requestCode == 122) {
            // Force-unwraps the intent, so a gallery result with no data throws.
            var selectedImageUri = data!!.data
            val dest = getRealPathFromURI(selectedImageUri) ?: return
            imagePathFile = File(dest).toString()
            Log.e("check_result_5", "vgbhn " + imagePathFile)
            val options = RequestOptions()
            options.centerCrop()

            options.override(150, 150)

            options.placeholder(R.drawable.default_img)
            options.error(R.drawable.default_img)
            // Same slot routing as the camera branch.
            if (imageStatus == "1") {
                imagePathFront = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivFront)
            } else if ((imageStatus == "2")) {
                imagePathBack = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivImageBack)
            } else if (imageStatus == "3") {
                imagePathHelp = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfileHelp!!)

            }else{
                imagePath = imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(options)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfile!!)
            }

        }
    }


    /**
     * Checks rules in a fixed order, and the first failure shows a dialog, focuses the field and
     * returns false. Common fields come first, then password rules unless socialID is set, then
     * HELP_AIDE-only licence, vehicle, plate, address and image rules, and aide details only while
     * the aide box is checked.
     */
    fun isValid(): Boolean {
        if (firstName.trim().isNullOrEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_name),
                getString(R.string.ok),
                false
            )
            signUpBinding.etFirstName.requestFocus()
            return false
        } else if (email.trim().isNullOrEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false
            )
            signUpBinding.etEmail.requestFocus()
            return false
        } else if (!utilities.checkEmail(email)) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false
            )
            signUpBinding.etEmail.requestFocus()
            return false
        } else if (contact.trim().isNullOrEmpty()) {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            signUpBinding.etPhone.requestFocus()
            return false
        }
        else if (password.trim().isNullOrEmpty() && socialID == "") {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false
            )
            signUpBinding.etPassword.requestFocus()
            return false

        } else if (!(password.length >= 6 && password.length <= 20) && socialID == "") {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password),
                getString(R.string.ok),
                false
            )
            signUpBinding.etPassword.requestFocus()
            return false

        } else if (confirmPassword.trim().isNullOrEmpty() && socialID == "") {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_confirm_password),
                getString(R.string.ok),
                false
            )
            signUpBinding.etConfirmPassword.requestFocus()
            return false

        } else if (!(confirmPassword.length >= 6 && confirmPassword.length <= 20) && socialID == "") {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_confirm_password),
                getString(R.string.ok),
                false
            )
            signUpBinding.etConfirmPassword.requestFocus()
            return false

        } else if (!password.equals(confirmPassword) && socialID == "") {
            utilities.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.your_confirm_pass_doesnot),
                getString(R.string.ok),
                false
            )
            signUpBinding.etConfirmPassword.requestFocus()
            return false
        } else {
            val userType = appSession.userType
            // For any other user type none of the checks below apply, and the method falls through
            // to return true.
            if (userType == AppConstants.HELP_AIDE) {
                if (licenseNo.trim().isNullOrEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_enter_license),
                        getString(R.string.ok),
                        false
                    )
                    signUpBinding.etLicense.requestFocus()
                    return false
                } else if (vehicleType.trim().isNullOrEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_gender),
                        getString(R.string.ok),
                        false
                    )
                    signUpBinding.spVehicle.requestFocus()
                    return false
                } else if (plateNo.trim().isNullOrEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_enter_plate),
                        getString(R.string.ok),
                        false
                    )
                    signUpBinding.etPlateNo.requestFocus()
                    return false
                } else if (address.trim().isNullOrEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_enter_address),
                        getString(R.string.ok),
                        false
                    )
                    signUpBinding.etAddress.requestFocus()
                    return false
                } else if (imagePathFront.trim().isNullOrEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_front_image),
                        getString(R.string.ok),
                        false
                    )
                    signUpBinding.ivFront.requestFocus()
                    return false
                } else if (imagePathBack.trim().isNullOrEmpty()) {
                    utilities.dialogOK(
                        requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_back_image),
                        getString(R.string.ok),
                        false
                    )
                    signUpBinding.ivImageBack.requestFocus()
                    return false
                }


                // Aide details are required only while the checkbox is ticked. The aide photo is
                // never required.
                if(signUpBinding.cbHelpAide.isChecked){
                    if (helpName.trim().isNullOrEmpty()) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            getString(R.string.please_enter_help_name),
                            getString(R.string.ok),
                            false
                        )
                        signUpBinding.etHelpFirstName.requestFocus()
                        return false
                    }
                    else if (helpEmail.trim().isNullOrEmpty()) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            getString(R.string.please_enter_help_email),
                            getString(R.string.ok),
                            false
                        )
                        signUpBinding.etHelpEmail.requestFocus()
                        return false
                    }
                    else if (!utilities.checkEmail(helpEmail)) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            getString(R.string.please_enter_help_valid_email),
                            getString(R.string.ok),
                            false
                        )
                        signUpBinding.etHelpEmail.requestFocus()
                        return false
                    }
                    else if (helpPhone.trim().isNullOrEmpty()) {
                        utilities.dialogOK(
                            requireContext(),
                            getString(R.string.validation_title),
                            getString(R.string.please_enter_help_phone),
                            getString(R.string.ok),
                            false
                        )
                        signUpBinding.etHelpPhone.requestFocus()
                        return false
                    }
                }


                return true
            }
            return true
        }

    }

}
