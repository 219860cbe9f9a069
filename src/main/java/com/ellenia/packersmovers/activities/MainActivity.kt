/*
 * Hosts the signed-in screen: a navigation drawer whose rows depend on the session's user type,
 * and one fragment container (container_main) whose content is replaced when a row is clicked.
 * Hosted fragments share state with it through the getters and setters. onCreate reads
 * notification extras, builds the drawer and profile header, then builds a GoogleApiClient. That
 * setup leads to a location-settings check and, once the client is connected, to a last-location
 * read stored in AppSession and to broadcast location updates. Fragments register an
 * OnTaskCompleted callback before asking for permissions or images, and that callback receives the
 * permission result or the final image path. Gallery and camera results go through the system crop
 * action and are then decoded, rotated, downscaled and re-saved as JPEG before the path is handed
 * back.
 */
package com.ellenia.packersmovers.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrolio.fragments.Wallet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.adapter.MenuAdapter
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.ActivityMainBinding
import com.ellenia.packersmovers.dto.MenuDTO
import com.ellenia.packersmovers.dto.ResponseDTO
import com.ellenia.packersmovers.fragments.CurrentFragment
import com.ellenia.packersmovers.fragments.DriverHome
import com.ellenia.packersmovers.fragments.DriverProfile
import com.ellenia.packersmovers.fragments.Faq
import com.ellenia.packersmovers.fragments.FinancialReports
import com.ellenia.packersmovers.fragments.Home
import com.ellenia.packersmovers.fragments.NeedHelp
import com.ellenia.packersmovers.fragments.OffersList
import com.ellenia.packersmovers.fragments.Payout
import com.ellenia.packersmovers.fragments.Profile
import com.ellenia.packersmovers.fragments.Settings
import com.ellenia.packersmovers.fragments.VerifyEmail
import com.ellenia.packersmovers.fragments.YourDeliveriesFragment
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnItemClickListener
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.PermissionUtil
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.navigation.NavigationView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity(), View.OnClickListener, AppConstants, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code for every runtime permission request made by checkForPermission;
     * onRequestPermissionsResult only answers requests carrying this value.
     */
    private val PERMISSIONS_REQUEST_READ_CONTACTS = 2234
    /**
     * Read in the CAMERA result branch on API 24 and above as the captured photo. It must be
     * assigned before that result arrives; otherwise the !! throws and the catch reports a capture
     * error to the user and the callback.
     */
    private var photoFile: File? = null
    lateinit var context: Context
    /**
     * Path of the picked or captured original. It is mirrored into appSession.imagePath and serves
     * as one of the fallbacks the CROP branch tries when the cropped file is missing.
     */
    private var picturePath: String? = ""
    /**
     * Bitmap from the last crop result; it is recycled before the next one is decoded, so at most
     * one decoded crop is held here.
     */
    private var bitmap: Bitmap? = null
    /**
     * content Uri handed to the crop action for camera shots. Below API 24 it falls back to
     * appSession.imageUri when this field is null.
     */
    private var cameraUri: Uri? = null
    /**
     * Callback of the fragment that last asked for a permission or an image. It receives "" after
     * a permission grant, or an image path after the crop flow, including on cancel and failure
     * paths.
     */
    private var onTaskCompleted: OnTaskCompleted? = null
    /**
     * Last delivered image path. Failure and cancel paths resend this value unchanged, so the
     * caller gets a reply even when no new image was produced.
     */
    private var image = ""
    /**
     * Target path for the crop output. tempFile sets it, and the CROP branch may overwrite it
     * while looking for a usable file.
     */
    private var cropPicturePath: String? = ""
    /**
     * Device token copied from appSession.fcmToken in onCreate and sent as PN_DEVICE_TOKEN by
     * callStatusCheckApi.
     */
    private var notiificationId = ""
    /**
     * startDate, endDate and location hold values that selectDateAndLocation returns according to
     * type.
     */
    private var startDate = ""
    private var endDate = ""
    private var location = ""
    /**
     * Selector read by selectDateAndLocation: "1" picks startDate, "2" picks endDate and "3" picks
     * location.
     */
    private var type = ""
    /**
     * Taken from the "type" notification extra; "chat", compared case-insensitively, fills the
     * sender fields and any other value fills order.
     */
    private var notificationType = ""
    private var order = ""
    /**
     * Sent as PN_USER_TYPE by callStatusCheckApi; it stays "" unless setUserType was called first.
     */
    private var userType = ""
    private var senderName = ""
    private var senderImage = ""
    private var senderId = ""
    /**
     * Index of the highlighted drawer row. It starts at 0, which is the Home row because
     * setMenuName adds Home first for both user types.
     */
    private var menuPosition: Int = 0

    lateinit var appSession: AppSession

    lateinit var utilities: Utilities
    private lateinit var activityMainBinding: ActivityMainBinding
    private lateinit var drawer: DrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var toolbar: Toolbar
    private lateinit var mTitle: TextView
    private lateinit var menuDTOArrayList: ArrayList<MenuDTO>
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var requestOptions: RequestOptions
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mGoogleApiClient: GoogleApiClient


    fun getMenuPosition(): Int {
        return menuPosition
    }

    /**
     * Only changes which row the next drawer click clears; the adapter is not notified here.
     */
    fun setMenuPosition(menuPosition: Int) {
        this.menuPosition = menuPosition
    }

    fun getOnTaskCompleted(): OnTaskCompleted? {
        return onTaskCompleted
    }

    /**
     * Must be set before any flow that finishes in onActivityResult, because several branches
     * there call the callback through !!.
     */
    fun setOnTaskCompleted(onTaskCompleted: OnTaskCompleted?) {
        this.onTaskCompleted = onTaskCompleted
    }

    fun getStartDate(): String {
        return startDate
    }

    fun setStartDate(startDate: String) {
        this.startDate = startDate
    }

    fun getEndDate(): String {
        return endDate
    }

    fun setEndDate(endDate: String) {
        this.endDate = endDate
    }

    fun getLocation(): String {
        return location
    }

    fun setLocation(location: String) {
        this.location = location
    }

    fun getType(): String {
        return type
    }

    /**
     * Any value other than "1", "2" or "3" makes selectDateAndLocation return without calling its
     * callback.
     */
    fun setType(type: String) {
        this.type = type
    }

    fun getNotificationType(): String {
        return notificationType
    }

    fun setNotificationType(type: String) {
        this.notificationType = type
    }


    fun getOrder(): String {
        return order
    }

    fun setOrder(type: String) {
        this.order = type
    }

    fun getUserType(): String {
        return userType
    }

    fun setUserType(userType: String) {
        this.userType = userType
    }

    fun getSenderName(): String {
        return senderName
    }

    fun setSenderName(senderName: String) {
        this.senderName = senderName
    }

    fun getSenderImage(): String {
        return senderImage
    }

    fun setSenderImage(senderImage: String) {
        this.senderImage = senderImage
    }

    fun getSenderId(): String {
        return senderId
    }

    fun setSenderId(senderId: String) {
        this.senderId = senderId
    }

    /**
     * Each read goes through tempFile and so creates a new timestamped file name and updates
     * cropPicturePath. Read it once per crop so the saved path matches the output Uri.
     */
    private val tempUri: Uri
        get() = Uri.fromFile(tempFile)

    private val tempFile: File
        get() {
            // The name uses the current millisecond count, so each call yields a distinct file,
            // for example CROP_123.jpg.
            val fileName = "CROP_" + System.currentTimeMillis() + ".jpg"

            val fileDirectory: File

            fileDirectory = getNewFile(AppConstants.IMAGE_DIRECTORY_CROP, fileName)

            // Stores the path both in the field and in AppSession; the CROP branch falls back to
            // the session copy when the field is empty or does not point to a file.
            cropPicturePath = fileDirectory.path

            // Needs context, which is lateinit and set in onCreate, so this getter must not run
            // before onCreate.
            appSession = AppSession(context)
            appSession.cropImagePath = fileDirectory.path
            return fileDirectory
        }


    /**
     * Only the MEDIA_MOUNTED state counts; a read-only mount returns false, and getNewFile then
     * uses internal storage.
     */
    fun isSDCARDMounted(): Boolean {
        val status = Environment.getExternalStorageState()
        return status == Environment.MEDIA_MOUNTED
    }

    /**
     * Builds the broadcast that carries location results to LocationUpdatesBroadcastReceiver. The
     * same component, action and request code 0 produce an equal PendingIntent, so
     * removeLocationUpdates targets the registration made by requestLocationUpdates. It is mutable
     * so the location service can add its result extras to it.
     */
    private val pendingIntent: PendingIntent
        get() {
            val intent = Intent(this, LocationUpdatesBroadcastReceiver::class.java)
            intent.action = LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES

            return PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_MUTABLE)
        }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Order matters here: the binding and toolbar must exist before initView and setMenuName touch
     * them, and context and appSession must be set before the extras, fcmToken and user-type
     * checks read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        mTitle = toolbar.findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        context = this
        appSession = AppSession(context)

        utilities = Utilities.getInstance(context)
        // Notification extras: each getString with !! throws if its key is absent, so a "chat"
        // payload must carry to_user_id, profile_image and user_name, and any other type must
        // carry order_id.
        var bundle :Bundle? = intent.extras
        if(intent != null && bundle != null){
            if(bundle.containsKey("type")){
                notificationType = bundle.getString("type")!!

                if(notificationType.equals("chat",true)){
                    senderId = bundle.getString("to_user_id")!!
                    senderImage = bundle.getString("profile_image")!!
                    senderName = bundle.getString("user_name")!!
                }else{
                    order = bundle.getString("order_id")!!
                }
                Log.e(javaClass.name,"Type >>>> "+ notificationType + "   Order >>>>> "+ order)
            }
        }


        // appSession.fcmToken must be non-null at this point; the !! throws otherwise.
        notiificationId = appSession.fcmToken!!

        // After every back stack change, calls onResume on whatever fragment now sits in
        // container_main. A fragment uncovered by popping an add() stays resumed and gets no
        // lifecycle callback otherwise. The container must hold a fragment whenever the back stack
        // changes.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_main)
            fragment!!.onResume()
        }


        // initView must run before buildGoogleApiClient, because the location-settings callback
        // may call getLatLong, which uses fusedLocationClient.
        initView()
        setMenuName()
        setProfile()
        buildGoogleApiClient()
        // HELPER users start on Home and all others on DriverHome. The replace adds no back stack
        // entry, so Back from this screen opens the Exit dialog.
        if(appSession.userType.equals(AppConstants.HELPER)){
            replaceFragmentWithoutBack(R.id.container_main, Home(), "Home")
        }else{
            replaceFragmentWithoutBack(R.id.container_main, DriverHome(), "DriverHome")
        }



    }

    /**
     * Lays fragment over the current one instead of replacing it, so the one below stays in the
     * container. add() stores fragmentName as the fragment's tag before fragment.tag is read, so
     * the back stack entry is named fragmentName.
     */
    fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentName: String) {
        supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment, fragmentName)
            .addToBackStack(fragment.tag)
            .commit()

    }

    /**
     * Answers synchronously with the value chosen by type; for example, type "2" sends endDate.
     * Any other type sends nothing.
     */
    fun selectDateAndLocation(onTaskCompleted: OnTaskCompleted) {
        if (type == "1") {
            onTaskCompleted.onTaskCompleted(startDate)
        } else if (type == "2") {
            onTaskCompleted.onTaskCompleted(endDate)
        } else if (type == "3") {
            onTaskCompleted.onTaskCompleted(location)
        }
    }


    /**
     * fusedLocationClient is created here, so getLatLong must not run before initView.
     */
    private fun initView() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        activityMainBinding.ivProfile.setOnClickListener(this)
        activityMainBinding.tvName.setOnClickListener(this)
        drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // Registering the toggle as a drawer listener lets its icon follow the drawer's slide, and
        // syncState sets the icon to match the drawer's current open or closed state.
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        // Activity-wide Glide options at 300×300 with a default_img placeholder and error image;
        // setProfile builds its own 150×150 set instead.
        requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.override(300, 300)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
    }

    /**
     * The isInitialized guard makes repeat calls do nothing, so only one client and one location
     * request are built.
     */
    private fun buildGoogleApiClient() {
        if (this::mGoogleApiClient.isInitialized) {
            return
        }
        // enableAutoManage ties connect and disconnect to this activity's onStart and onStop.
        // onConnected may therefore run again each time the activity returns to the foreground.
        mGoogleApiClient = GoogleApiClient.Builder(context)
            .addConnectionCallbacks(this)
            .enableAutoManage(this, this)

            .addApi(LocationServices.API)
            .build()

        // Runs right after build, before the client has connected, and starts the settings check
        // through locationPopUp.
        createLocationRequest()
    }

    /**
     * With the companion values, updates are requested every 20000 ms, accepted no faster than
     * every 10000 ms, and may be batched for up to 60000 ms.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        mLocationRequest.interval = UPDATE_INTERVAL
        mLocationRequest.fastestInterval = FASTEST_UPDATE_INTERVAL
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.maxWaitTime = MAX_WAIT_TIME

        // Checks the location settings and asks the user to enable them if needed
        locationPopUp()
    }

    /**
     * The requesting flag is set before the call and reset if the call throws SecurityException,
     * which happens without location permission. Results arrive as broadcasts through
     * pendingIntent, not as callbacks in this activity.
     */
    fun requestLocationUpdates() {
        try {
            Log.i(TAG, "Starting location updates")
            LocationRequestHelper.setRequesting(this, true)
            LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, pendingIntent
            )
        } catch (e: SecurityException) {
            LocationRequestHelper.setRequesting(this, false)
            e.printStackTrace()
        }

    }

    /**
     * Uses an equal pendingIntent, so it cancels the registration made by requestLocationUpdates;
     * the flag is cleared first regardless of the outcome.
     */
    fun removeLocationUpdates() {
        Log.i(TAG, "Removing location updates")
        LocationRequestHelper.setRequesting(this, false)
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, pendingIntent)
    }

    /**
     * Only starts location updates; onConnected calls it after getLatLong.
     */
    private fun updateButtonsState() {

        requestLocationUpdates()


    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Checks the device settings against mLocationRequest, so createLocationRequest must have run
     * first. setAlwaysShow(true) requests the resolution dialog without a "never" option.
     */
    fun locationPopUp() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())

        // The RESOLUTION_REQUIRED answer comes back in onActivityResult under
        // REQUEST_CHECK_SETTINGS: OK reads the location, and any other result calls this method
        // again, so the prompt returns until the user accepts.
        result.setResultCallback { result ->
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    // All location settings are satisfied.
                    getLatLong()
                }

                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> // Location settings are not satisfied.
                    // But could be fixed by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        status.startResolutionForResult(
                            this@MainActivity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("Applicationsett", "" + e.toString())
                    }

                // No dialog and no location read; appSession keeps whatever coordinates it already
                // had.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                }
                // Location settings are not satisfied and can't be fixed here,
                // so no dialog is shown.
            }
        }
    }

    /**
     * Returns silently only when both fine and coarse permission are missing, so either one is
     * enough. lastLocation can be null when the device has no recent fix, and then the stored
     * coordinates stay unchanged.
     */
    fun getLatLong() {
        if (ActivityCompat.checkSelfPermission(
                this.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Bound to this activity, so the listener is dropped if the activity stops before the
        // result arrives.
        fusedLocationClient.lastLocation.addOnSuccessListener(this) { location ->
            if (location != null) {
                // Stored as text; for example, a latitude of 12.5 becomes "12.5".
                appSession.latitude = "" + location.latitude
                appSession.longitude = "" + location.longitude
            }
        }
    }

    /**
     * Runs on every (re)connection, so updates are requested again each time; equal PendingIntents
     * keep this from adding a second registration.
     */
    override fun onConnected(bundle: Bundle?) {
        getLatLong()
        updateButtonsState()
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivProfile -> {

            }
            R.id.tvName -> {

            }
        }
    }

    /**
     * Builds the drawer rows in a fixed order. HELPER gets nine rows: Home, Current service,
     * History, Profile, Wallet, FAQ, About, Help and Logout. Any other type also gets nine: Home,
     * Trips, Notifications, Profile, Payout, Financial reports, Settings, Help and Logout. Icons
     * are stored as drawable resource ids turned into decimal strings.
     */
    private fun setMenuName() {
        menuDTOArrayList = ArrayList()
        linearLayoutManager = LinearLayoutManager(this)
        activityMainBinding.rvMenu.layoutManager = linearLayoutManager

        var menu = MenuDTO()
        menu.menuName = getString(R.string.menu_home)
        // The Home row starts with menuStatus set, which matches menuPosition's initial 0; the
        // click handler clears it when another row is picked.
        menu.menuStatus = "kyhk"
        menu.menuImage = "" + R.drawable.home
        menu.menuImageSelected = "" + R.drawable.home
        menuDTOArrayList.add(menu)

        if(appSession.userType.equals(AppConstants.HELPER)){
            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_current_service)
            menu.menuImage = "" + R.drawable.cur_del
            menu.menuImageSelected = "" + R.drawable.cur_del
            menuDTOArrayList.add(menu)

            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_history_service)
            menu.menuImage = "" + R.drawable.all_orders
            menu.menuImageSelected = "" + R.drawable.all_orders
            menuDTOArrayList.add(menu)
        }else{
            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_trips)
            menu.menuImage = "" + R.drawable.cur_del
            menu.menuImageSelected = "" + R.drawable.cur_del
            menuDTOArrayList.add(menu)

            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_notifications)
            menu.menuImage = "" + R.drawable.ic_notifications
            menu.menuImageSelected = "" + R.drawable.ic_notifications
            menuDTOArrayList.add(menu)
        }

        menu = MenuDTO()
        menu.menuName = getString(R.string.menu_profile)
        menu.menuImage = "" + R.drawable.profile_icon
        menu.menuImageSelected = "" + R.drawable.profile_icon
        menuDTOArrayList.add(menu)

        // The second user-type split: HELPER gets Wallet, FAQ and About, while other types get
        // Payout, Financial reports and Settings.
        if(appSession.userType.equals(AppConstants.HELPER)) {
            menu = MenuDTO()
            menu.menuName = getString(R.string.wallet)
            menu.menuImage = "" + R.drawable.wallet_1
            menu.menuImageSelected = "" + R.drawable.wallet_1
            menuDTOArrayList.add(menu)

            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_faq)
            menu.menuImage = "" + R.drawable.faq
            menu.menuImageSelected = "" + R.drawable.faq
            menuDTOArrayList.add(menu)

            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_about)
            menu.menuImage = "" + R.drawable.about
            menu.menuImageSelected = "" + R.drawable.about
            menuDTOArrayList.add(menu)
        }else{
            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_payout)
            menu.menuImage = "" + R.drawable.wallet_1
            menu.menuImageSelected = "" + R.drawable.wallet_1
            menuDTOArrayList.add(menu)

            menu = MenuDTO()
            menu.menuName = getString(R.string.financial_reports)
            menu.menuImage = "" + R.drawable.wallet_1
            menu.menuImageSelected = "" + R.drawable.wallet_1
            menuDTOArrayList.add(menu)

            menu = MenuDTO()
            menu.menuName = getString(R.string.menu_settings)
            menu.menuImage = "" + R.drawable.settings
            menu.menuImageSelected = "" + R.drawable.settings
            menuDTOArrayList.add(menu)
        }

        menu = MenuDTO()
        menu.menuName = getString(R.string.menu_help)
        menu.menuImage = "" + R.drawable.need_help
        menu.menuImageSelected = "" + R.drawable.need_help
        menuDTOArrayList.add(menu)

        menu = MenuDTO()
        menu.menuName = getString(R.string.menu_logout)
        menu.menuImage = "" + R.drawable.logout
        menu.menuImageSelected = "" + R.drawable.logout
        menuDTOArrayList.add(menu)

        // onItemClickCallback is a property initialised when the activity object is constructed,
        // so it is already non-null when onCreate reaches this line.
        menuAdapter = MenuAdapter(context, menuDTOArrayList, onItemClickCallback)
        activityMainBinding.rvMenu.adapter = menuAdapter

        Log.e(javaClass.name, "Size is >>>" + menuDTOArrayList.size)
    }

    /**
     * Dispatches on the clicked row's menuName compared with localized strings rather than on
     * position, so one handler serves both menu layouts. Each navigation branch closes the drawer
     * and replaces container_main without a back stack entry.
     */
    internal var onItemClickCallback: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, pos: Int) {
                val bundle = Bundle()
                // A row whose name matches no branch only moves the highlight.
                if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_home)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)

                    if(appSession.userType.equals(AppConstants.HELPER)){
                        replaceFragmentWithoutBack(R.id.container_main, Home(), "Home")
                    }else{
                        replaceFragmentWithoutBack(R.id.container_main, DriverHome(), "DriverHome")
                    }


                }  else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_trips)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, YourDeliveriesFragment(), "YourDeliveriesFragment")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_current_service)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, CurrentFragment(), "CurrentFragment")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_history_service)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    // History reuses CurrentFragment. The PN_NAME argument, with PN_NAME as both
                    // key and value, is the only difference from the Current service row.
                    bundle.putString(AppConstants.PN_NAME, AppConstants.PN_NAME)
                    val fragment = CurrentFragment()
                    fragment.setArguments(bundle)
                    replaceFragmentWithoutBack(R.id.container_main, fragment, "CurrentFragment")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_notifications)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    // Notifications passes the same PN_NAME marker argument to OffersList.
                    bundle.putString(AppConstants.PN_NAME, AppConstants.PN_NAME)
                    val offersList = OffersList()
                    offersList.arguments = bundle
                    replaceFragmentWithoutBack(R.id.container_main, offersList, "OffersList")
                }else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_profile)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    if(appSession.userType.equals(AppConstants.HELPER)){
                        replaceFragmentWithoutBack(R.id.container_main, Profile(), "Profile")
                    }else{
                        replaceFragmentWithoutBack(R.id.container_main, DriverProfile(), "DriverProfile")
                    }
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.wallet)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, Wallet(), "Wallet")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_payout)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, Payout(), "Payout")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.financial_reports)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, FinancialReports(), "FinancialReports")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_settings)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, Settings(), "Settings")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_faq)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, Faq(), "Faq")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_about)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, Faq(), "Faq")
                } else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_help)) {
                    activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    replaceFragmentWithoutBack(R.id.container_main, NeedHelp(), "NeedHelp")
                }else if (menuDTOArrayList[pos].menuName == getResources().getString(R.string.menu_logout)) {
                    // Only opens the confirmation dialog. The drawer stays open until
                    // LogoutConfirmListener closes it, and the highlight below still moves to this
                    // row.
                    Logout()
                }

                // Moves the highlight: the old row's menuStatus is cleared, the clicked row's is
                // set, and the whole list is redrawn. For example, with menuPosition 0 and a click
                // at 3, row 0 is cleared, row 3 is marked and menuPosition becomes 3.
                menuDTOArrayList[menuPosition].menuStatus = ""
                menuDTOArrayList[pos].menuStatus = "jhjhjh"
                menuPosition = pos
                menuAdapter.notifyDataSetChanged()


            }
        }

    /**
     * Only closes the drawer and reports the item as handled; it performs no navigation.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Turning off the drawer indicator sends toolbar navigation clicks to the listener set here,
     * so tapping the icon pops one back stack entry instead of opening the drawer.
     */
    fun createBackButton(title: String) {
        toggle.isDrawerIndicatorEnabled = false
        toggle.setToolbarNavigationClickListener { popFragment() }

        // The span covers the whole title, so every character is drawn in colorPrimary.
        val content = SpannableString(title)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.back)
        content.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 0, content
                .length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mTitle.text = content
    }

    /**
     * Counterpart of createBackButton: it re-enables the drawer indicator so the navigation button
     * opens the drawer again, and syncState re-applies the toggle's state to the toolbar.
     */
    fun createMenuButton(title: String) {
        val content = SpannableString(title)
        content.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.white_color)), 0, content
                .length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mTitle.text = content.toString()
        toggle.isDrawerIndicatorEnabled = true
        toolbar.navigationIcon = resources.getDrawable(R.drawable.back_arrow)
        toggle.syncState()
    }

    /**
     * Lets hosted fragments open the drawer from their own controls.
     */
    fun openMenuDrawer() {
        drawer.openDrawer(GravityCompat.START)

    }

    /**
     * Requires appSession.user and its data to be non-null; the !! throws otherwise, so it is only
     * valid while a user is stored.
     */
    fun setProfile() {

        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.default_img)
        requestOptions.error(R.drawable.default_img)
        // Shows the image center-cropped at 150×150, with default_img while loading and when
        // loading fails.
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(appSession.user!!.data!!.profileImage)
            .into(activityMainBinding.ivProfile)

        activityMainBinding.tvName.text = appSession.user!!.data!!.firstname


    }

    /**
     * Back first closes an open drawer, then pops one back stack entry, and only with an empty
     * stack asks to exit. Drawer navigation uses replace without back stack, so Back from any
     * drawer screen reaches the Exit dialog.
     */
    override fun onBackPressed() {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()


        } else {
            Exit()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * The home (up) item pops one entry when the stack is non-empty; the item is then still passed
     * to super, which returns its own result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            val fm = supportFragmentManager
            // popBackStack is asynchronous, so the logged count is still the count before the pop.
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
                Log.i(javaClass.name, "stack count: " + fm.backStackEntryCount)
            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Local logout only: it clears the login flag and the stored user, opens SplashActivity and
     * finishes this activity; no server call is made here.
     */
    inner class LogoutConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            drawer.closeDrawer(GravityCompat.START)
            appSession.login = false
            appSession.user = null
            val intent = Intent(this@MainActivity, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Yes on the exit dialog finishes this activity.
     */
    inner class ExitConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            finish()
        }
    }

    /**
     * Used as the No button; the dialog closes without further action.
     */
    inner class DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }

    /**
     * Yes runs LogoutConfirmListener and No runs DismissListener.
     */
    private fun Logout() {
        val alertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.logout_text))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(resources.getString(R.string.yes), LogoutConfirmListener())
            .setNegativeButton(resources.getString(R.string.no), DismissListener())
            .show()
    }

    /**
     * Shown by onBackPressed only when the drawer is closed and the back stack is empty.
     */
    private fun Exit() {
        val alertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(getString(R.string.exit_text))
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(resources.getString(R.string.yes), ExitConfirmListener())
            .setNegativeButton(resources.getString(R.string.no), DismissListener())
            .show()
    }


    override fun onResume() {
        super.onResume()


    }

    /**
     * Calls the logout endpoint. With use == "status", a successful response runs
     * callStatusCheckApi instead of clearing the session; any other use clears the session and
     * returns to SplashActivity, as LogoutConfirmListener does.
     */
    fun callLogoutApi(use: String) {
        // With no network a dialog is shown and no request is sent.
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(this.context, "", context.resources.getString(R.string.network_error), context.getString(R.string.ok), false)
        } else {

            // The loader is made non-cancelable and is dismissed in both onResponse and onFailure,
            // so it stays up until the request ends.
            val progressBar = ProgressDialog.show(this.context, null, null)

                progressBar.setContentView(R.layout.progress_loader)
                progressBar.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressBar.setCancelable(false)

                // The request body holds only the app token and the stored user's id as text;
                // appSession.user and its data must be non-null.
                val map: MutableMap<String, String> = HashMap()
                map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
                map[AppConstants.PN_USER_ID] = appSession.user!!.data!!.userId.toString()

                val call = APIClient.getClient().callLogoutApi(map)

            // enqueue runs the request off the main thread, and Retrofit delivers both callbacks
            // back on the main thread, where the dialog and fragment work happen.
            call.enqueue(object : Callback<ResponseDTO> {
                override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>?) {

                    progressBar.dismiss()
                    // A 200 code in the body counts as success; a non-200 HTTP status leaves the
                    // body null and falls to the next branch.
                    if (response!!.body() != null && response.body()!!.code == 200) {
                        if(use=="status"){
                            callStatusCheckApi()
                        }else {
                            appSession.login = false
                            appSession.user = null
                            val intent = Intent(this@MainActivity, SplashActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } else if (response.body() == null) {
                        utilities.dialogOK(context, "", response.message(), context.getString(R.string.ok), false)
                    } else if (response.body()!!.code == 501) {
                        utilities.dialogOK(context, response.body()!!.response, response.body()!!.message, context.getString(R.string.ok), false)
                    } else {
                        utilities.dialogOK(context, response.body()!!.response, response.body()!!.message, context.getString(R.string.ok), false)
                    }
                }

                override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                    progressBar.dismiss()
                    Log.e("response", t.toString())
                    // Only a timeout whose text matches this string exactly gets a user dialog;
                    // any other failure is only logged.
                    if (t.toString().equals("java.net.SocketTimeoutException: timeout")) {

                        Utilities.getInstance(context).dialogOK(context, "", resources.getString(R.string.slow_internet_text), resources.getString(R.string.ok), false)
                    }
                }
            })


        }
    }

        /**
         * Sends app token, email, userType and device token. On 200, or on 401 or 403, a
         * verifiyEmail of "0", null or "" adds VerifyEmail over the current screen with a back
         * stack entry. On 200 with any other value, for example "1", nothing is shown.
         */
        fun callStatusCheckApi() {
            if (!utilities.isNetworkAvailable) {
                utilities.dialogOK(this.context, "", context.resources.getString(R.string.network_error), context.getString(R.string.ok), false)
            } else {
                val progressBar = ProgressDialog.show(this.context, null, null)
                progressBar.setContentView(R.layout.progress_loader)
                progressBar.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressBar.setCancelable(false)

                val map: MutableMap<String, String> = HashMap()
                map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
                map["email"] = appSession.user!!.data!!.email.toString()
                // userType is the activity field, not appSession.userType; it is "" unless
                // setUserType ran first.
                map[AppConstants.PN_USER_TYPE] = userType
                // notiificationId holds the FCM token copied in onCreate.
                map[AppConstants.PN_DEVICE_TOKEN] = notiificationId


                val call = APIClient.getClient().callStatusCheckApi(map)
                call.enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>?) {

                        progressBar.dismiss()

                        // Both this branch and the 401/403 branch read data through !!, so the
                        // body must carry data for those codes.
                        if (response!!.body() != null && response.body()!!.code == 200) {
                            if(response.body()!!.data!!.verifiyEmail.equals("0")||response.body()!!.data!!.verifiyEmail==null||response.body()!!.data!!.verifiyEmail.equals("")){
                                val verifyEmail = VerifyEmail()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.container_main, verifyEmail, "VerifyEmail")
                                    .addToBackStack(verifyEmail.tag)
                                    .commit()

                            }
                        } else if (response.body() == null) {
                            utilities.dialogOK(context, "", response.message(), context.getString(R.string.ok), false)
                        } else if (response.body()!!.code == 403 || response.body()!!.code == 401) {

                            if(response.body()!!.data!!.verifiyEmail.equals("0")||response.body()!!.data!!.verifiyEmail==null||response.body()!!.data!!.verifiyEmail.equals("")){
                                val verifyEmail = VerifyEmail()
                                supportFragmentManager.beginTransaction()
                                    .add(R.id.container_main, verifyEmail, "VerifyEmail")
                                    .addToBackStack(verifyEmail.tag)
                                    .commit()

                            }else
                                utilities.dialogOK(context, response.body()!!.response, response.body()!!.message, context.getString(R.string.ok), false)
                        } else if (response.body()!!.code == 501) {
                            utilities.dialogOK(context, response.body()!!.response, response.body()!!.message, context.getString(R.string.ok), false)
                        } else {
                            utilities.dialogOK(context, response.body()!!.response, response.body()!!.message, context.getString(R.string.ok), false)
                        }


                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                        progressBar.dismiss()
                        Log.e("response", t.toString())
                        if (t.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            Utilities.getInstance(context).dialogOK(context, "", resources.getString(R.string.slow_internet_text), resources.getString(R.string.ok), false)
                        }
                    }
                })


            }
        }

        /**
         * Replaces the container's content without a back stack entry. commitAllowingStateLoss
         * lets this run after onSaveInstanceState without throwing, at the cost that the change
         * can be lost if the state is later restored.
         */
        fun replaceFragmentWithoutBack(
            containerViewId: Int,
            fragment: Fragment,
            fragmentTag: String
        ) {
            supportFragmentManager
                .beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
        }

        /**
         * Asynchronous pop of one entry; it does nothing when the stack is empty.
         */
        fun popFragment() {
            val fm = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            }
        }

        /**
         * Each popBackStack call queues one pop, so queuing count pops clears the stack once they
         * run; for example, a count of 3 queues three pops.
         */
        fun popAllFragment() {

            val count = supportFragmentManager.backStackEntryCount
            Log.i(javaClass.name, "fragment count before $count")
            // The count is read once before the loop, because queued pops have not run yet when
            // the loop ends.
            for (i in 0 until count) {
                supportFragmentManager.popBackStack()
            }
        }

        /**
         * The callback is stored before any request, because with missing permissions the answer
         * arrives later in onRequestPermissionsResult.
         */
        fun checkForPermission(onTaskCompleted: OnTaskCompleted, permissions: Array<String>) {

            this.onTaskCompleted = onTaskCompleted
            // When every permission is already granted, the callback gets "" at once and no dialog
            // is shown.
            if (hasPermissions(this, permissions)) {
                if (this.onTaskCompleted != null) {
                    this.onTaskCompleted!!.onTaskCompleted("")
                }
            } else {
                // All permissions in the array are requested together under one request code.
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        }

        /**
         * Below API 23, or with a null context, it returns true without checking, since runtime
         * grants start at API 23. It returns false at the first missing permission, and an empty
         * array counts as granted.
         */
        fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
            if (Build.VERSION.SDK_INT >= 23 && context != null) {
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
         * Results for any other request code are ignored here.
         */
        override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
        ) {

            if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
                // The callback gets "" only when PermissionUtil.verifyPermissions accepts
                // grantResults; otherwise a toast is shown and the callback is not called.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    if (onTaskCompleted != null) {
                        onTaskCompleted!!.onTaskCompleted("")
                    }
                } else {
                    Toast.makeText(context, getString(R.string.permission_required), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        /**
         * Only builds a path and creates no file.
         */
        fun getNewFile(directoryName: String, imageName: String): File {
            // directoryName is appended directly to the external storage root, so it must start
            // with its own separator.
            val directoryPath = Environment.getExternalStorageDirectory().toString() + directoryName
            val fileDirectory: File
            if (isSDCARDMounted()) {
                val imageDirectory = File(directoryPath)
                // mkdirs' result is not checked; if the directory cannot be made, the later write
                // to this path fails inside the caller's try.
                imageDirectory.mkdirs()
                fileDirectory = File(imageDirectory, imageName)
            } else {
                // Without mounted external storage the file goes into the app's internal filesDir,
                // and directoryName is ignored.
                fileDirectory = File(context.filesDir, imageName)
            }
            return fileDirectory
        }

        /**
         * Returns the MediaStore DATA path of the first row for uri, or null when the query gives
         * no cursor, no DATA column or no rows.
         */
        fun getAbsolutePath(uri: Uri): String? {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver
                .query(uri, projection, null, null, null)
            return if (cursor != null) {
                cursor.use {
                    val column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA)
                    // A negative index means the provider has no DATA column; moveToFirst false
                    // means the query returned no rows.
                    if (column_index >= 0 && cursor.moveToFirst())
                        cursor.getString(column_index)
                    else
                        null
                }

            } else
                null

        }

        /**
         * Returns the image at f rotated upright by its EXIF tag and sampled down by a power of
         * two; any failure, including OutOfMemoryError, returns null. WIDTH and HIGHT are lower
         * bounds: sampling stops before both sides would fall below them.
         */
        fun decodeFile(f: File, WIDTH: Int, HIGHT: Int): Bitmap? {
            var b: Bitmap? = null
            try {

                // The EXIF orientation tag maps to 90, 180 or 270 degrees; any other value,
                // including a missing tag, leaves the angle at 0.
                val exif = ExifInterface(f.path)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                var angle = 0

                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270
                }
                val mat = Matrix()
                mat.postRotate(angle.toFloat())

                //Decode image size
                val o = BitmapFactory.Options()
                // inJustDecodeBounds makes this decode read only outWidth and outHeight without
                // allocating pixels; use closes the stream either way.
                o.inJustDecodeBounds = true
                FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o) }

                var scale = 1
                var tempWidth = o.outWidth
                var tempHeight = o.outHeight
                var REQUIRED_HIGHT = 0
                var REQUIRED_WIDTH = 0

                // For a landscape source the two bounds swap; for example, WIDTH 640 and HIGHT 480
                // on a 4000×3000 image give REQUIRED_WIDTH 480 and REQUIRED_HIGHT 640.
                if (tempWidth > tempHeight) {
                    REQUIRED_HIGHT = WIDTH
                    REQUIRED_WIDTH = HIGHT
                } else {

                    REQUIRED_HIGHT = HIGHT
                    REQUIRED_WIDTH = WIDTH
                }

                // Find the correct scale value. It should be the power of 2.
                while (true) {
                    // Halves again while either side would still stay at or above its bound. For
                    // example, 4000×3000 with both bounds 640 goes to 2000×1500 and then 1000×750;
                    // halving once more would give 500×375, with both sides under 640, so scale
                    // stops at 4.
                    if (tempWidth / 2 < REQUIRED_WIDTH && tempHeight / 2 < REQUIRED_HIGHT)
                        break
                    tempWidth /= 2
                    tempHeight /= 2
                    scale *= 2
                }

                //decode with inSampleSize
                val o2 = BitmapFactory.Options()
                // Power-of-two inSampleSize decodes at roughly the bounds-pass size divided by
                // scale.
                o2.inSampleSize = scale
                o2.inPurgeable = true
                // For a file that is not a decodable image, the bounds pass leaves the sizes at
                // -1, the loop exits at scale 1, this decode returns null and the !! throws; the
                // generic catch turns that into a null result.
                val mainBitmap =
                    FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o2) }!!
                // Applies the rotation matrix with filtering; with angle 0 the result has the same
                // orientation as mainBitmap.
                b = Bitmap.createBitmap(
                    mainBitmap,
                    0,
                    0,
                    mainBitmap.width,
                    mainBitmap.height,
                    mat,
                    true
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return b
        }


        /**
         * Writes the bitmap to fileName as JPEG at quality 70, overwriting any existing file, and
         * returns the absolute path. A null bitmap, or any Exception or Error while writing,
         * returns "".
         */
        fun getFilePath(bitmap: Bitmap?, fileName: String): String {
            if (bitmap != null) {
                try {
                    val file = File(fileName)
                    val bos = ByteArrayOutputStream()
                    // The whole compressed image is buffered in memory before the file is opened.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                    val fos = FileOutputStream(file)
                    try {
                        fos.write(bos.toByteArray())
                    } finally {
                        fos.close()
                    }
                    return file.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Error) {
                    e.printStackTrace()
                }

            }
            return ""
        }

        /**
         * Routes results by request code: crop output, the location-settings dialog, gallery picks
         * and camera shots. Paths that produce no new image answer the stored callback with the
         * current image.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Flutterwave's screen is started from this activity (RavePayManager), so its answer is handed on to PaymentOption.
            if (requestCode == com.flutterwave.raveandroid.RaveConstants.RAVE_REQUEST_CODE) {
                supportFragmentManager.findFragmentById(R.id.container_main)?.onActivityResult(requestCode, resultCode, data)
                return
            }
            // A fresh AppSession is built from context before the session-backed paths below are
            // read.
            appSession = AppSession(context)

            // A result that is not OK for any request other than ACTIVITY_RESULT sends the current
            // image to the callback at once. This includes a cancelled crop, gallery pick or
            // settings dialog, and the later branches may still run.
            if (requestCode != AppConstants.ACTIVITY_RESULT && resultCode != Activity.RESULT_OK) {
                if (onTaskCompleted != null) {
                    onTaskCompleted!!.onTaskCompleted(image)
                }

            }

            // Finds a usable source through a fallback chain: cropPicturePath, then the session's
            // cropImagePath, then picturePath, then the session's imagePath. Each step is taken
            // only when the current candidate is empty or not an existing file.
            if (requestCode == AppConstants.CROP && resultCode == Activity.RESULT_OK) {
                try {

                    // For example, if the crop screen wrote nothing, CROP_x.jpg does not exist,
                    // the session copy names the same missing file, and picturePath, the uncropped
                    // original, is used.
                    if (cropPicturePath != null && cropPicturePath != "") {
                        if (!File(cropPicturePath!!).isFile) {
                            cropPicturePath = appSession.cropImagePath
                        }
                    } else {
                        cropPicturePath = appSession.cropImagePath
                    }

                    if (cropPicturePath != null && cropPicturePath != "") {
                        if (!File(cropPicturePath!!).isFile) {
                            cropPicturePath = picturePath
                        }
                    } else {
                        cropPicturePath = picturePath
                    }


                    if (cropPicturePath != null && cropPicturePath != "") {
                        if (!File(cropPicturePath!!).isFile) {
                            cropPicturePath = appSession.imagePath
                        }
                    } else {
                        cropPicturePath = appSession.imagePath
                    }
                    // Decoding runs only when some candidate is an existing file; otherwise the
                    // user sees the crop error and the callback gets the old image.
                    if (cropPicturePath != null && cropPicturePath != "" && File(cropPicturePath!!).isFile) {
                        // The previous bitmap is released before a new one is decoded.
                        if (bitmap != null) {
                            bitmap!!.recycle()
                        }
                        // Bounds of 640×640 keep both sides of the decoded result at or above 640
                        // where the source allows.
                        bitmap = decodeFile(File(cropPicturePath!!), 640, 640)

                        // The result is re-encoded over the same path it was read from. If
                        // decoding returned null, getFilePath returns "" and the callback receives
                        // "".
                        cropPicturePath = getFilePath(bitmap, cropPicturePath.toString())
                        image = cropPicturePath!!
                        onTaskCompleted!!.onTaskCompleted(image)
                    } else {
                        Toast.makeText(this@MainActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                        onTaskCompleted!!.onTaskCompleted(image)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    Toast.makeText(this@MainActivity.context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    onTaskCompleted!!.onTaskCompleted(image)
                }

            } else if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHECK_SETTINGS){
                // The user accepted the settings dialog, so the location can now be read.
                getLatLong()
            } else if (requestCode == REQUEST_CHECK_SETTINGS && resultCode != Activity.RESULT_OK) {
                // Not accepted: the settings check and dialog run again.
                locationPopUp()
            } else if (resultCode != Activity.RESULT_CANCELED) {
                // Gallery and camera results are handled only when the request was not cancelled.
                if (requestCode == AppConstants.GALLERY) {
                    try {
                        // A null data intent throws here; the catch shows the pick and crop errors
                        // and answers the callback with the current image.
                        val uri = data!!.data
                        if (uri != null) {

                            // Uses the MediaStore DATA path when the provider exposes one, else
                            // the Uri's own path.
                            picturePath = getAbsolutePath(uri)
                            if (picturePath == null || picturePath == "")
                                picturePath = uri.path
                            appSession.imagePath = picturePath


                            val cursor = context.contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
                                    MediaStore.Images.ImageColumns._ID),
                                MediaStore.Images.ImageColumns.DATA + "=? ", arrayOf(
                                    picturePath.toString()), null)
                            val cropUri: Uri
                            // Only the first matching row is used.
                            if (cursor != null && cursor.moveToFirst()) {
                                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                                cropUri = Uri.parse("content://media/external/images/media/$id")
                            } else {
                                cropUri = uri
                            }
                            cursor?.close()
                            performCrop(cropUri)
                        } else {
                            Toast.makeText(context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()
                            Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                            onTaskCompleted!!.onTaskCompleted(image)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()
                        Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                        onTaskCompleted!!.onTaskCompleted(image)
                    }

                } else if (requestCode == AppConstants.CAMERA) {
                    try {
                        // On API 24 and above the captured file's path comes straight from
                        // photoFile; below that it comes from cameraUri or the session's imageUri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            val file = photoFile!!
                            picturePath = file.absolutePath
                            appSession.imagePath = picturePath
                            cropPicturePath = picturePath
                            Log.i(javaClass.name, "Nougat Path >>>>>>>$cropPicturePath")


                            // If picturePath were null, the elvis return would leave
                            // onActivityResult with no toast and no callback.
                            val cursor = context.contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
                                    MediaStore.Images.ImageColumns._ID),
                                MediaStore.Images.ImageColumns.DATA + "=? ", arrayOf(
                                    picturePath ?: return), null)
                            // With no matching MediaStore row, cameraUri keeps whatever it held
                            // before and that value is passed to performCrop.
                            if (cursor != null && cursor.moveToFirst()) {
                                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                                cameraUri = Uri.parse("content://media/external/images/media/$id")
                            }
                            cursor?.close()

                            performCrop(cameraUri)
                        } else {
                            // A null cameraUri falls back to the Uri stored in AppSession.
                            if (cameraUri == null) {
                                cameraUri = appSession.imageUri
                            }
                            if (cameraUri != null) {
                                // As in the gallery branch, the MediaStore DATA path is used when
                                // available, else the Uri path.
                                picturePath = getAbsolutePath(cameraUri!!)
                                if (picturePath == null || picturePath == "")
                                    picturePath = cameraUri!!.path
                                appSession.imagePath = picturePath
                                Log.i(
                                    javaClass.name,
                                    "Simple Path >>>>>>>$picturePath"
                                )


                                // Same MediaStore id lookup as the API 24 branch, applied to the
                                // resolved path.
                                val cursor = context.contentResolver.query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
                                        MediaStore.Images.ImageColumns._ID),
                                    MediaStore.Images.ImageColumns.DATA + "=? ",
                                    arrayOf(
                                        picturePath ?: return), null
                                )
                                if (cursor != null && cursor.moveToFirst()) {
                                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                                    cameraUri =
                                        Uri.parse("content://media/external/images/media/$id")
                                }
                                cursor?.close()
                                performCrop(cameraUri)
                            } else {
                                // No Uri from either source: two error toasts, then the callback
                                // gets the current image.
                                Toast.makeText(
                                    context,
                                    getString(R.string.camera_capture_error),
                                    Toast.LENGTH_LONG
                                ).show()
                                Toast.makeText(
                                    context,
                                    getString(R.string.crop_action_error),
                                    Toast.LENGTH_LONG
                                ).show()
                                onTaskCompleted!!.onTaskCompleted(image)
                            }

                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG).show()
                        Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                        onTaskCompleted!!.onTaskCompleted(image)
                    }

                }

            }

        }

        /**
         * Starts the crop screen for picUri; its result comes back under AppConstants.CROP.
         */
        private fun performCrop(picUri: Uri?) {
            try {
                // Uses the undocumented system crop action
                val cropIntent = Intent("com.android.camera.action.CROP")
                cropIntent.setDataAndType(picUri, "image/*")
                cropIntent.putExtra("crop", "true")
                // tempUri is read once here, so the path saved by tempFile is the one the crop
                // screen writes to.
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // The grant flags let the crop handler read picUri and write its output.
                startActivityForResult(cropIntent, AppConstants.CROP)
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
                // When no activity handles the crop action, or the launch fails in any other way,
                // only a toast is shown and the callback is not answered here.
                Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT).show()
            }

        }

        /**
         * Preference changes are received but produce no action.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, p1: String?) {

        }

        companion object {
            private val TAG = "MainActivity"

            /**
             * Request code for the location-settings resolution dialog started by locationPopUp
             * and matched in onActivityResult.
             */
            val REQUEST_CHECK_SETTINGS = 6260
            /**
             * The desired interval for location updates. Inexact. Updates may be more or less frequent.
             */
            private val UPDATE_INTERVAL: Long = 20000

            /**
             * The fastest rate for active location updates. Updates will never be more frequent
             * than this value.
             */
            private val FASTEST_UPDATE_INTERVAL = UPDATE_INTERVAL / 2

            /**
             * 60000 ms: updates may be held and delivered together for up to three intervals.
             */
            private val MAX_WAIT_TIME = UPDATE_INTERVAL * 3
        }


    }
