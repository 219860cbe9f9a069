/*
 * Lets a signed-in driver view and edit their profile, reusing the driver sign-up layout as an
 * edit form. On view creation, initView sets up the layout and callProfileDetail fetches the
 * profile; the reply is stored in AppSession and shown by setInfo. Tapping an image records which
 * image is wanted in imageStatus and asks MainActivity for permissions; the follow-up callback
 * opens a gallery-or-camera chooser, and onActivityResult turns the result into a file path for
 * that image. The update button copies the form into private fields, checks them with isValid and
 * sends a multipart request in callUpdateApi; a reply body replaces the session user and the form
 * is filled again.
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
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SelectAddress
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.DriverSignUpBinding
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.CustomSpinnerForAll
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.Utilities
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is the click listener for every tappable view wired in initView, and the single
 * onClick dispatches on the view id.
 */
class DriverProfile : BaseFragment(), View.OnClickListener {

    lateinit var appSession: AppSession
    /**
     * Multipart file part for the licence back image. It is built in callUpdateApi only when
     * imagePathBack is non-empty; null means no back image goes with the request. Once built, it
     * stays set for later updates made by this fragment instance.
     */
    var licenseBack: MultipartBody.Part? = null
    lateinit var signUpBinding: DriverSignUpBinding
    lateinit var utilities: Utilities
    /**
     * Spinner rows as maps with PN_NAME and PN_VALUE keys, where PN_VALUE holds the displayed
     * label. Row 0 is a prompt row. The list is filled only for HELP_AIDE users; for others it
     * stays empty and the spinner gets no adapter.
     */
    private lateinit var vehicleTypeList: ArrayList<HashMap<String, String>>
    /**
     * Set up in initView as a 150x150 centre-crop with default_img as placeholder and error image.
     * setInfo uses it for the user's profile photo and the aide photo.
     */
    val requestOptions = RequestOptions()
    /**
     * Multipart part for the user's own profile photo, built from imagePath in callUpdateApi; null
     * means no new photo is attached.
     */
    var profileImage: MultipartBody.Part? = null
    var licenseFront: MultipartBody.Part? = null
    private lateinit var customSpinnerForAll: CustomSpinnerForAll
    /**
     * The form snapshot. onClick copies the edit texts into these fields just before isValid and
     * callUpdateApi read them, so they hold what was typed at the last update tap.
     */
    private var email = ""
    private var countryCode = ""
    private var contact = ""
    private var phoneCode = ""
    /**
     * Local file paths of newly chosen images, one per image slot. An empty string means no new
     * image was picked, so no file part is built for that slot.
     */
    private var imagePath = ""
    private var imagePathFront = ""
    private var imagePathBack = ""
    private var vehicleType = ""
    /**
     * Coordinates returned by SelectAddress, stored as the text of a Double. They stay empty until
     * an address is picked during this fragment's life.
     */
    private var pickupLat = ""
    private var pickupLong = ""
    private var firstName = ""
    private var lastName = ""
    private var licenseNo = ""
    private var accountNo = ""
    private var address = ""
    private var plateNo = ""
    /**
     * Tells which image the next picked photo belongs to: "1" is the licence front, "2" the
     * licence back, "3" the aide photo, and empty is the user's profile photo. onClick sets it
     * before asking for permissions, and onActivityResult reads it to route the file path.
     */
    private var imageStatus = ""
    private var aideName = ""
    private var aideEmail = ""
    private var aidePhone = ""
    private var aideProfile = ""
    private var aidePhoneCode = ""
    /**
     * Holds the most recently resolved file path; onActivityResult then copies it into the slot
     * that imageStatus selects.
     */
    private var imagePathFile = ""
    /**
     * Set up in initView as a 250x250 centre-crop with splash_logo as placeholder and error image.
     * setInfo uses it for the two licence images.
     */
    val requestOptions1 = RequestOptions()
    var profileImageAide: MultipartBody.Part? = null
    /**
     * Permissions requested below API 33, where images are read through the storage permissions.
     */
    internal var PERMISSIONS1 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Permissions requested on API 33 and above, where READ_MEDIA_IMAGES takes the place of the
     * storage permissions.
     */
    internal var PERMISSIONS2 = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    /**
     * MediaStore row the camera writes its photo into. It is saved in onSaveInstanceState and
     * restored in onViewCreated, so the camera result can still be found if the fragment is
     * recreated while the camera app is open.
     */
    private var imageUri: Uri? = null

    /**
     * When invoked, asks MainActivity for the permission set that matches the SDK level and passes
     * onTaskCompleted1 as the follow-up. The response string is ignored.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            if (Build.VERSION.SDK_INT>=33) {
                (context as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS2)
            }
            else {
                (context as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)
            }
        }
    }

    /**
     * Follow-up callback handed to MainActivity.checkForPermission; when called it opens the image
     * source chooser for whichever slot imageStatus selects.
     */
    var onTaskCompleted1: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            selectImage()
        }
    }

    /**
     * Inflates driver_sign_up through data binding. Every later view access goes through
     * signUpBinding, so nothing may touch it before this method has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.driver_sign_up, container, false)
        return signUpBinding.root
    }

    /**
     * The order matters: appSession and utilities must be set before initView, which reads
     * appSession.userType, and before callProfileDetail, which needs utilities and the session
     * user id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the camera target saved in onSaveInstanceState, so a camera result that arrives
        // after recreation still has a Uri to resolve.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri")
        }
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        callProfileDetail()
    }

    /**
     * Shows the activity's action bar in the primary colour, with the menu icon as the home
     * indicator and the title hidden, and asks MainActivity for the profile menu button. It
     * assumes the host is MainActivity and that an action bar exists; otherwise the cast or the !!
     * throws.
     */
    private fun initToolBar() {
        val supportActionBar = (context as MainActivity).supportActionBar!!
        supportActionBar.show()
        (activity as MainActivity).createMenuButton(resources.getString(R.string.profile))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)

        supportActionBar.setBackgroundDrawable(colorDrawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
        supportActionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    /**
     * Applies the toolbar again each time the fragment comes back to the foreground, for example
     * after SelectAddress or the camera.
     */
    override fun onResume() {
        super.onResume()
        (requireContext() as MainActivity).supportActionBar!!.show()
        initToolBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imageUri", imageUri)
    }

    /**
     * Copies the session user into the form. It runs after the profile fetch and after a
     * successful update. It dereferences user, data, vehicleType, countryCode and userType with
     * !!, so a reply missing any of these throws here.
     */
    fun setInfo() {
        val glide = Glide.with(requireContext())
                .setDefaultRequestOptions(requestOptions)
        glide.load( appSession.user!!.data!!.profileImage)
                .into(signUpBinding.ivProfile)
        signUpBinding.etFirstName.setText( appSession.user!!.data!!.firstname)
        signUpBinding.etEmail.setText( appSession.user!!.data!!.email)
        signUpBinding.etPhone.setText( appSession.user!!.data!!.phone)
        signUpBinding.etLicense.setText( appSession.user!!.data!!.licencePlateNo)
        signUpBinding.etPlateNo.setText( appSession.user!!.data!!.vehicleRegNo)
        signUpBinding.etAddress.setText( appSession.user!!.data!!.address)
        // Shows the aide section once data is loaded, although initView hid it; its fields are
        // filled on the next lines.
        signUpBinding.llHelpAide.visibility = View.VISIBLE
        Log.e("check_veh_0","vgbhg "+ appSession.user!!.data!!.vehicleType!!)
        signUpBinding.etHelpFirstName.setText( appSession.user!!.data!!.aideName)
        signUpBinding.etHelpEmail.setText( appSession.user!!.data!!.aideEmail)
        signUpBinding.etHelpPhone.setText( appSession.user!!.data!!.aidePhone)

        Log.e("check_veh_1","vgbhg "+ appSession.user!!.data!!.vehicleType!!)

        Log.e("check_veh_2","vgbhg "+ appSession.user!!.data!!.vehicleType!!)
        val glide1 = Glide.with(requireContext())
            .setDefaultRequestOptions(requestOptions)
        glide1.load( appSession.user!!.data!!.aideProfile)
            .into(signUpBinding.ivProfileHelp)

        Log.e("check_veh_3","vgbhg "+ appSession.user!!.data!!.vehicleType!!)
        // The vehicle and licence pictures apply only to HELP_AIDE users. For others vehicleTypeList is
        // empty and those views stay as initView left them.
        if ( appSession.userType!!.equals(AppConstants.HELP_AIDE)) {
            Log.e("check_veh_4","vgbhg "+ appSession.user!!.data!!.vehicleType!!)
            // Finds the spinner row whose label equals the stored vehicle type. For example, a
            // stored value equal to the text of R.string.cargo_van selects index 3, and the
            // spinner's listener then copies that label into vehicleType. If nothing matches, the
            // spinner stays on row 0 and vehicleType stays empty, so isValid will stop on the
            // vehicle check.
            for (i in vehicleTypeList.indices) {
                if ( appSession.user!!.data!!.vehicleType!!.equals(vehicleTypeList[i][AppConstants.PN_VALUE]) ) {
                    signUpBinding.spVehicle.setSelection(i)
                    break
                }
            }
            // Loads each licence image only when the server holds a value; otherwise the view
            // keeps what it shows.
            if (appSession.user!!.data!!.licenceImageFront != null) {
                val glide2 = Glide.with(requireContext())
                    .setDefaultRequestOptions(requestOptions1)
                glide2.load( appSession.user!!.data!!.licenceImageFront)
                    .into(signUpBinding.ivFront)
            }
            if (appSession.user!!.data!!.licenceImageBack != null) {
                val glide2 = Glide.with(requireContext())
                    .setDefaultRequestOptions(requestOptions1)
                glide2.load( appSession.user!!.data!!.licenceImageBack)
                    .into(signUpBinding.ivImageBack)
            }
        }
        // Sets the picker to the region code stored for the user, so its selectedCountryCode and
        // selectedCountryNameCode match the profile when the form is sent.
        signUpBinding.ccp.setCountryForNameCode( appSession.user!!.data!!.countryCode!!)
    }

    /**
     * This sets up the shared sign-up layout for editing: it hides the password fields, intro
     * text, the layout's own app bars and the helper checkbox, and relabels the button. It must
     * run before setInfo, which searches vehicleTypeList and uses both RequestOptions.
     */
    private fun initView() {
        // Starts with an empty list; it is filled further down only for HELP_AIDE, so setInfo's
        // loop does nothing for other user types.
        vehicleTypeList = ArrayList()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
        requestOptions1.centerCrop()
        requestOptions1.override(250, 250)
        requestOptions1.placeholder(R.drawable.splash_logo)
        requestOptions1.error(R.drawable.splash_logo)

        // The layout comes from sign-up, so the button is relabelled and the password fields,
        // intro text, the layout's own app bars, the aide section and the helper checkbox are
        // hidden.
        signUpBinding.btnSignUp.text = getString(R.string.update)
        signUpBinding.appBarProfile.visibility = View.GONE
        signUpBinding.tvText.visibility = View.GONE
        signUpBinding.appBar.visibility = View.GONE
        signUpBinding.llPass.visibility = View.GONE
        signUpBinding.llConfPass.visibility = View.GONE
        signUpBinding.llHelpAide.visibility = View.GONE
        signUpBinding.cbHelpAide.visibility = View.GONE
        // Every listener points at this fragment's onClick. rlVehicle gets its listener here,
        // before it is made non-clickable in the HELP_AIDE branch below.
        signUpBinding.ivVehicle.setOnClickListener(this)
        signUpBinding.btnSignUp.setOnClickListener(this)
        signUpBinding.ivBackProfile.setOnClickListener(this)
        signUpBinding.ivProfile.setOnClickListener(this)
        signUpBinding.ivFront.setOnClickListener(this)
        signUpBinding.ivImageBack.setOnClickListener(this)
        signUpBinding.rlVehicle.setOnClickListener(this)
        signUpBinding.ivVehicle.setOnClickListener(this)
        signUpBinding.etAddress.setOnClickListener(this)
        signUpBinding.ivProfileHelp.setOnClickListener(this)
        // HELP_AIDE users see the licence, vehicle, plate, address and licence-photo views, but
        // these and the name, email, phone and country fields are disabled. Only the profile photo
        // and the aide fields stay editable.
        if ( appSession.userType!!.equals(AppConstants.HELP_AIDE)) {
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
            signUpBinding.rlVehicle.isClickable = false
            signUpBinding.spVehicle.isEnabled = false
            signUpBinding.ccp.isClickable = false
            signUpBinding.ccp.isEnabled = false
            signUpBinding.etPhone.isEnabled = false
            signUpBinding.etFirstName.isEnabled = false
            signUpBinding.etEmail.isEnabled = false
            signUpBinding.etLicense.isEnabled = false
            signUpBinding.etPlateNo.isEnabled = false
            signUpBinding.etAddress.isEnabled = false
            signUpBinding.ivFront.isEnabled = false
            signUpBinding.ivImageBack.isEnabled = false
            signUpBinding.ivBack.alpha =0.95f
            signUpBinding.ivFront.alpha =0.95f

            // Row 0 is a prompt labelled with select_gender; its PN_VALUE is a display string, not
            // a vehicle type.
            val mapSelectVehicle = HashMap<String, String>()
            mapSelectVehicle[AppConstants.PN_NAME] = ""
            mapSelectVehicle[AppConstants.PN_VALUE] = getString(R.string.select_gender)
            vehicleTypeList.add(mapSelectVehicle)

            // Each vehicle row stores its localised label in PN_VALUE; PN_NAME is left empty. That
            // label is what setInfo matches against and what is sent as the vehicle type.
            val carMap = HashMap<String, String>()
            carMap[AppConstants.PN_NAME] = ""
            carMap[AppConstants.PN_VALUE] = getString(R.string.car)
            vehicleTypeList.add(carMap)

            val miniVanMap = HashMap<String, String>()
            miniVanMap[AppConstants.PN_NAME] = ""
            miniVanMap[AppConstants.PN_VALUE] = getString(R.string.mini_van)
            vehicleTypeList.add(miniVanMap)

            val cargoVanMap = HashMap<String, String>()
            cargoVanMap[AppConstants.PN_NAME] = ""
            cargoVanMap[AppConstants.PN_VALUE] = getString(R.string.cargo_van)
            vehicleTypeList.add(cargoVanMap)

            val pickupTruckMap = HashMap<String, String>()
            pickupTruckMap[AppConstants.PN_NAME] = ""
            pickupTruckMap[AppConstants.PN_VALUE] = getString(R.string.pickup_truck)
            vehicleTypeList.add(pickupTruckMap)

            val boxTruckMap = HashMap<String, String>()
            boxTruckMap[AppConstants.PN_NAME] = ""
            boxTruckMap[AppConstants.PN_VALUE] = getString(R.string.box_truck)
            vehicleTypeList.add(boxTruckMap)

            // The adapter gets the row list and three colours: black text, light grey text and
            // transparent.
            customSpinnerForAll = CustomSpinnerForAll(requireContext(), R.layout.spinner_textview,
                vehicleTypeList, resources.getColor(R.color.black_text_color),
                resources.getColor(R.color.light_grey_text_color), resources.getColor(R.color.transparent))
            signUpBinding.spVehicle.adapter = customSpinnerForAll

            signUpBinding.spVehicle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Choosing row 0, the prompt, clears vehicleType, so isValid rejects it; any
                    // other row stores that row's label.
                    if (position != 0) {
                        vehicleType = vehicleTypeList[position][AppConstants.PN_VALUE]!!
                    } else {
                        vehicleType = ""
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

            // Reads every form field into the private fields first, because isValid and
            // callUpdateApi read those fields, not the views.
            R.id.btn_sign_up -> {
                Utilities.hideKeyboard(signUpBinding.btnSignUp)
                // The picker gives two values: the dialing code digits go to phoneCode and the
                // region name code goes to countryCode.
                phoneCode = signUpBinding.ccp.selectedCountryCode
                countryCode = signUpBinding.ccp.selectedCountryNameCode
                email = signUpBinding.etEmail.text.toString()
                firstName = signUpBinding.etFirstName.text.toString()
                contact = signUpBinding.etPhone.text.toString().trim()
                licenseNo = signUpBinding.etLicense.text.toString()
                plateNo = signUpBinding.etPlateNo.text.toString()
                address = signUpBinding.etAddress.text.toString().trim()
                aideName = signUpBinding.etHelpFirstName.text.toString().trim()
                aideEmail = signUpBinding.etHelpEmail.text.toString().trim()
                aidePhone = signUpBinding.etHelpPhone.text.toString().trim()
                aidePhoneCode = signUpBinding.ccpHelp.selectedCountryCode
                if (isValid()) {
                    callUpdateApi()
                }
            }
            // Opens SelectAddress with request code 223. onActivityResult accepts the reply only
            // when the result code is 2.
            R.id.et_address -> {
                try {
                    startActivityForResult(Intent(requireContext(), SelectAddress::class.java), 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.iv_back_profile -> {
                (context as MainActivity).openMenuDrawer()
            }

            // Each image view sets its imageStatus slot before the permission check, because the
            // chooser and onActivityResult read that value later.
            R.id.iv_front -> {
                imageStatus = "1"
                if (Build.VERSION.SDK_INT>=33) {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS2)
                }
                else
                {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)
                }
            }

            R.id.iv_image_back -> {
                imageStatus = "2"
                if (Build.VERSION.SDK_INT>=33) {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS2)
                }
                else
                {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)
                }
            }

            // An empty imageStatus sends the picked photo to the user's profile photo slot.
            R.id.iv_profile -> {
                imageStatus = ""
                if (Build.VERSION.SDK_INT>=33) {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS2)
                }
                else
                {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)
                }
            }

            // Slot "3" sends the picked photo to the aide photo.
            R.id.iv_profile_help -> {
                imageStatus = "3"
                if (Build.VERSION.SDK_INT>=33) {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS2)
                }
                else
                {
                    (requireContext() as MainActivity).checkForPermission(onTaskCompleted1, PERMISSIONS1)
                }
            }

            // Both the vehicle icon and its row open the spinner's drop-down.
            R.id.iv_vehicle -> {
                signUpBinding.spVehicle.performClick()
            }

            R.id.rl_vehicle -> {
                signUpBinding.spVehicle.performClick()

            }
        }
    }

    /**
     * Offers two sources. Item 0 opens the gallery with request code 122. Any other item first
     * inserts an empty MediaStore row and has the camera write into it, with request code 121, so
     * the full-size photo can be found again through imageUri.
     */
    private fun selectImage() {
        val options = arrayOf<CharSequence>(getString(R.string.upload_from_gallery), getString(R.string.use_camera))
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.choose_image))
        builder.setItems(options, { dialog, item ->
            if (item == 0) {
                val pickPhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                if (Build.VERSION.SDK_INT >= 18) {
                    pickPhotoIntent.putExtra(Intent.ACTION_PICK, true)
                }
                startActivityForResult(pickPhotoIntent, 122)
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.new_picture))
                values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.from_your_camera))
                // The new row's Uri is kept in imageUri; onActivityResult for code 121 reads the
                // photo back from it.
                imageUri = context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePhotoIntent, 121)
            }
        })
        builder.setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.show()
    }

    /**
     * Resolves a camera Uri to a file path through the MediaStore DATA column using the
     * activity-managed query. getColumnIndexOrThrow throws if the column is missing.
     */
    fun getRealPathFromURI_1(contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.managedQuery(contentUri, proj, null, null, null)
        val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Resolves a gallery Uri to a file path through the DATA column and closes the cursor. It
     * returns null when the column is absent, and the caller then stops.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity!!.contentResolver.query(uri!!, proj, null, null, null)
        cursor!!.moveToFirst()
        val columnIndex = cursor.getColumnIndex(proj[0])
        val capturedImageFilePath = if (columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        return capturedImageFilePath
    }


    /**
     * Handles three cases: an address reply (223, result 2), a camera photo (121, OK) and a
     * gallery pick (122, OK). Any other combination, such as a cancelled pick, leaves the fields
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                signUpBinding.etAddress.setText(data.getStringExtra("address"))
                // A missing extra gives 0.0, which is stored as the text "0.0". callUpdateApi
                // sends the coordinates whenever pickupLat is non-empty.
                pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            // If no path can be resolved, the method returns early and no slot changes.
            val image = getRealPathFromURI_1(imageUri) ?: return
            Log.e("check_result_2","vgbhn "+image)
            val file = File(image)
            Log.e("check_result_3","vgbhn "+file)
            imagePathFile = file.toString()
            Log.e("check_result_4","vgbhn "+imagePathFile)
            // Fresh 150x150 options for the preview, independent of the shared RequestOptions
            // fields.
            val requestOption = RequestOptions()
            requestOption.centerCrop()
            requestOption.override(150, 150)
            requestOption.placeholder(R.drawable.default_img)
            requestOption.error(R.drawable.default_img)
            // Routes the path by imageStatus: "1" goes to imagePathFront, "2" to imagePathBack,
            // "3" to aideProfile, anything else to imagePath. Each also previews the photo in its
            // matching view.
            if (imageStatus.equals("1")) {
                imagePathFront=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivFront)
            } else if (imageStatus.equals("2")) {
                imagePathBack=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivImageBack)
            } else if (imageStatus.equals("3")) {
                aideProfile=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfileHelp)
            } else {
                imagePath=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfile)
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            // A gallery pick returns the chosen Uri in data; it is resolved to a path the same
            // way, with an early return on null.
            val uri = data!!.data
            imagePathFile= File(getRealPathFromURI(uri) ?: return).toString()
            Log.e("check_result_5","vgbhn "+imagePathFile)
            val requestOption = RequestOptions()
            requestOption.centerCrop()
            requestOption.override(150, 150)
            requestOption.placeholder(R.drawable.default_img)
            requestOption.error(R.drawable.default_img)
            // Same routing as the camera branch above, so both sources fill the same slot fields.
            if (imageStatus.equals("1")) {
                imagePathFront=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivFront)
            } else if (imageStatus.equals("2")) {
                imagePathBack=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivImageBack)
            } else if (imageStatus.equals("3")) {
                aideProfile=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfileHelp)
            } else {
                imagePath=imagePathFile
                Glide.with(context!!)
                    .setDefaultRequestOptions(requestOption)
                    .load(imagePathFile)
                    .into(signUpBinding.ivProfile)
            }
        }
    }

    /**
     * Checks the network, shows a loader that the user cannot cancel, builds the text and file
     * parts from the private fields, and sends one update request. With no network it shows a
     * dialog and sends nothing.
     */
    private fun callUpdateApi() {
        // Declared outside the try, so the outer catch can close the loader if something throws
        // after it is shown.
        var loader: ProgressDialog? = null
        try {
            if (!utilities.isNetworkAvailable()) {
                utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
                return
            }
            // The loader cannot be cancelled by the user. It is closed by onResponse, onFailure
            // or the catch blocks below.
            val pd = ProgressDialog.show(context, null, null)
            loader = pd
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            val builder = HashMap<String, RequestBody>()

            // A file part is built only for a slot with a new path. If building one throws, the
            // error is printed and the request goes ahead without that part.
            if (!imagePath.equals("")) {
                try {
                    val sourceFile = File(imagePath)
                    var mediaType: MediaType?
                    mediaType = MediaType.parse("image/*")
                    val requestFile = RequestBody.create(mediaType, sourceFile)
                    profileImage = MultipartBody.Part.createFormData(AppConstants.PN_PROFILE_PIC, sourceFile.name, requestFile)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!aideProfile.equals("")) {
                try {
                    val sourceFile = File(aideProfile)
                    var mediaType: MediaType?
                    mediaType = MediaType.parse("image/*")

                    val requestFile = RequestBody.create(mediaType, sourceFile)
                    profileImageAide = MultipartBody.Part.createFormData(AppConstants.PN_AIDE_PROFILE, sourceFile.name, requestFile)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Each text field becomes a RequestBody keyed by its AppConstants name. The user type
            // is always sent as "2", and the social id and social type are always sent empty.
            builder.put(AppConstants.PN_APP_TOKEN, RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN))
            builder.put(AppConstants.PN_EMAIL, RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email))
            builder.put(AppConstants.PN_FIRST_NAME, RequestBody.create(MediaType.parse(AppConstants.PN_FIRST_NAME), firstName))
            builder.put(AppConstants.PN_LAST_NAME, RequestBody.create(MediaType.parse(AppConstants.PN_LAST_NAME), lastName))
            builder.put(AppConstants.PN_USER_TYPE, RequestBody.create(MediaType.parse(AppConstants.PN_USER_TYPE), "2"))
            builder.put(AppConstants.PN_SOCIAL_ID, RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_ID), ""))
            builder.put(AppConstants.PN_SOCIAL_TYPE, RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_TYPE), ""))
            builder.put(AppConstants.PN_PHONE, RequestBody.create(MediaType.parse(AppConstants.PN_PHONE), contact))
            builder.put(AppConstants.PN_COUNTRY_CODE, RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode))
            builder.put(AppConstants.PN_PHONE_CODE, RequestBody.create(MediaType.parse(AppConstants.PN_PHONE_CODE), phoneCode))
            // The user id comes from the session user filled by callProfileDetail; if that user is
            // null, the !! throws into the outer catch, which closes the loader.
            builder.put(AppConstants.PN_USER_ID, RequestBody.create(MediaType.parse(AppConstants.PN_USER_ID),  appSession.user!!.data!!.userId.toString()))

            builder.put(AppConstants.PN_AIDE_NAME, RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_NAME), aideName))
            builder.put(AppConstants.PN_AIDE_EMAIL, RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_EMAIL), aideEmail))
            builder.put(AppConstants.PN_AIDE_PHONE, RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_PHONE), aidePhone))
            builder.put(AppConstants.PN_AIDE_PHONE_CODE, RequestBody.create(MediaType.parse(AppConstants.PN_AIDE_PHONE_CODE), aidePhoneCode))
            // The aide status is sent back exactly as the session holds it; this screen has no
            // control for it.
            builder.put(AppConstants.PN_HELP_AIDE, RequestBody.create(MediaType.parse(AppConstants.PN_HELP_AIDE),  appSession.user!!.data!!.helpAideStatus))

            val apiOnline = APIClient.getClient()

            try {
                // The licence parts are built the same way as the photo parts: only from a
                // non-empty path, with failures printed and that part skipped.
                if (!imagePathFront.equals("")) {
                    try {
                        val sourceFile = File(imagePathFront)
                        var mediaType: MediaType?
                        mediaType = MediaType.parse("image/*")
                        val requestFile = RequestBody.create(mediaType, sourceFile)
                        licenseFront = MultipartBody.Part.createFormData(AppConstants.PN_LICENSE_FRONT, sourceFile.name, requestFile)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!imagePathBack.equals("")) {
                    try {
                        val sourceFile = File(imagePathBack)
                        var mediaType: MediaType?
                        mediaType = MediaType.parse("image/*")
                        val requestFile = RequestBody.create(mediaType, sourceFile)
                        licenseBack = MultipartBody.Part.createFormData(AppConstants.PN_LICENSE_BACK, sourceFile.name, requestFile)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                builder.put(AppConstants.PN_ADDRESS, RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), address))
                // pickupLat and pickupLong stay empty unless an address was chosen in
                // SelectAddress during this visit, so only then are the coordinates sent.
                if (pickupLat != "") {
                    builder.put(AppConstants.PN_LATITUDE, RequestBody.create(MediaType.parse(AppConstants.PN_LATITUDE), pickupLat))
                    builder.put(AppConstants.PN_LONGITUDE, RequestBody.create(MediaType.parse(AppConstants.PN_LONGITUDE), pickupLong))
                }
                builder.put(AppConstants.PN_ACCOUNT_NUMBER, RequestBody.create(MediaType.parse(AppConstants.PN_ACCOUNT_NUMBER), accountNo))
                builder.put(AppConstants.PN_LICENSE_NUMBER, RequestBody.create(MediaType.parse(AppConstants.PN_LICENSE_NUMBER), licenseNo))
                // For users who are not HELP_AIDE the spinner has no listener, so vehicleType is
                // still empty here.
                builder.put(AppConstants.PN_VEHICLE_TYPE, RequestBody.create(MediaType.parse(AppConstants.PN_VEHICLE_TYPE), vehicleType))
                builder.put(AppConstants.PN_PLATE_NUMBER, RequestBody.create(MediaType.parse(AppConstants.PN_PLATE_NUMBER), plateNo))

                // Sends the text map and four file parts; a null part stands for an image slot
                // with nothing new chosen.
                apiOnline.callUpdateDriver(builder, profileImage, licenseFront, licenseBack, profileImageAide).enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        pd.dismiss()
                        val body = response.body()
                        // Only a non-null body replaces the session user and refreshes the form;
                        // an error response just closes the loader.
                        if (body != null) {
                            appSession.user = body
                            setInfo()
                        }
                    }

                    // A network failure closes the loader and prints the error; the form keeps
                    // what the user entered.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        pd.dismiss()
                        t.printStackTrace()
                    }
                })

            } catch (e: Exception) {
                pd.dismiss()
                e.printStackTrace()
            }

        } catch (e: Exception) {
            loader?.dismiss()
            e.printStackTrace()
        }
    }

    /**
     * With no network it shows a dialog and leaves the form as initView set it. Otherwise it
     * fetches the profile by user id, stores the reply in the session and fills the form.
     */
    private fun callProfileDetail() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val pd = ProgressDialog.show(context, null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)

            // The request carries only the app token and the session user id, so appSession.user
            // must already be set when this runs.
            val builder = HashMap<String, String>()
            builder[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            builder[AppConstants.PN_USER_ID] =  appSession.user!!.data!!.userId.toString()
            Log.e("check_map_0","vgbhn "+builder)
            val apiOnline = APIClient.getClient()

            apiOnline.callProfileDetail(builder)
                    .enqueue(object : Callback<LoginDTO> {
                        override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                            pd.dismiss()
                            val body = response.body()
                            if (body != null) {
                                appSession.user = body
                                setInfo()
                            }
                        }

                        override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                            pd.dismiss()
                            t.printStackTrace()
                        }
                    })
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a dialog and
     * focusing the field that failed. Trimming characters at or below a space counts blank input
     * as empty; for example, "   " fails the first-name check.
     */
    fun isValid(): Boolean {
        if ((this.firstName.subSequence(0, this.firstName.length).toString().trim { it <= ' ' }).isEmpty()) {
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_first_name), getString(R.string.ok), false)
            signUpBinding.etFirstName.requestFocus()
            return false
        } else if ((this.email.subSequence(0, this.email.length).toString().trim { it <= ' ' }).isEmpty()) {
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false)
            signUpBinding.etEmail.requestFocus()
            return false
        } else if (!utilities.checkEmail(this.email)) {
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false)
            signUpBinding.etEmail.requestFocus()
            return false
        } else if ((this.contact.subSequence(0, this.contact.length).toString().trim { it <= ' ' }).isEmpty()) {
            utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_mobile_number), getString(R.string.ok), false)
            signUpBinding.etPhone.requestFocus()
            return false
        } else if ( appSession.userType!!.equals(AppConstants.HELP_AIDE)) {
            if ((this.licenseNo.subSequence(0, this.licenseNo.length).toString().trim { it <= ' ' }).isEmpty()) {
                utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_license), getString(R.string.ok), false)
                signUpBinding.etLicense.requestFocus()
                return false
            } else if ((this.vehicleType.subSequence(0, this.vehicleType.length).toString().trim { it <= ' ' }).isEmpty()) {
                utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_select_gender), getString(R.string.ok), false)
                signUpBinding.spVehicle.requestFocus()
                return false
            } else if ((this.plateNo.subSequence(0, this.plateNo.length).toString().trim { it <= ' ' }).isEmpty()) {
                utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_plate), getString(R.string.ok), false)
                signUpBinding.etPlateNo.requestFocus()
                return false
            } else if ((this.address.subSequence(0, this.address.length).toString().trim { it <= ' ' }).isEmpty()) {
                utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_enter_address), getString(R.string.ok), false)
                signUpBinding.etAddress.requestFocus()
                return false
            }
            else if (( appSession.user!!.data!!.licenceImageFront == null ||
                        ( appSession.user!!.data!!.licenceImageFront!!.equals(""))) && (this.imagePathFront.subSequence(0, this.imagePathFront.length).toString().trim { it <= ' ' }).isEmpty()) {
                utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_select_front_image), getString(R.string.ok), false)
                signUpBinding.ivFront.requestFocus()
                return false
            } else if (( appSession.user!!.data!!.licenceImageBack == null ||
                        ( appSession.user!!.data!!.licenceImageBack!!.equals(""))) && (this.imagePathBack.subSequence(0, this.imagePathBack.length).toString().trim { it <= ' ' }).isEmpty()) {
                utilities.dialogOK(requireContext(), getString(R.string.validation_title), getString(R.string.please_select_back_image), getString(R.string.ok), false)
                signUpBinding.ivImageBack.requestFocus()
                return false
            }
        }
        // Reached when every check that applies has passed; for users who are not HELP_AIDE, only
        // name, email and phone are checked.
        return true
    }

}
