/*
 * Shows a Google map home screen whose behaviour depends on appSession.userType. HELP_AIDE users
 * get an online switch in the options menu and a button to the nearby-deliveries list, and each
 * time the camera stops moving the map is reloaded with nearby delivery pickups. Other users pick
 * a pickup and a drop address through SelectAddress. The result places markers and, once both
 * points exist, draws a route. The route is built from a directions URL that DownloadTask fetches
 * and ParserTask turns into a polyline. The address flag ties each picker launch to its result,
 * and valuesSetCount keeps programmatic switch changes from reaching the settings API.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SelectAddress
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.MapHomeBinding
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.LoginDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.DataParser
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ellenia.packersmovers.utils.AppConstants.Companion.APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.HELP_AIDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_APP_TOKEN
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LATITUDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_LONGITUDE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_NAME
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_TYPE
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_USER_ID
import com.ellenia.packersmovers.utils.AppConstants.Companion.PN_VALUE

/**
 * A map fragment that is its own click listener and map-ready callback. appSession and utilities
 * are lateinit and only set in onViewCreated, so no method that reads them may run before that.
 */
class DriverHome : BaseFragment(), AppConstants, View.OnClickListener, OnMapReadyCallback {
    /**
     * Which picker is in flight: "" means none, "1" means pickup and "2" means drop. onClick sets
     * it before launching SelectAddress and onActivityResult reads it, so while it is non-empty
     * any further pickup or drop taps are ignored.
     */
    private var address = ""
    private lateinit var mapHomeBinding: MapHomeBinding
    lateinit var utilities: Utilities
    lateinit var appSession: AppSession
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var mMap: GoogleMap
    /**
     * latitude and longitude are overwritten with the camera target every time the camera goes
     * idle.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var pickupLat = ""
    private var pickupLong = ""
    private var dropLat = ""
    private var dropLong = ""
    /**
     * Replaced wholesale by each successful nearby-deliveries response.
     */
    private lateinit var bookDTOList: ArrayList<BookDTO.Datum>
    /**
     * distance and duration are filled in by ParserTask from the first two entries of each parsed
     * path. Each later path overwrites them.
     */
    private var distance = ""
    private var duration = ""
    /**
     * Markers and the polyline are kept so they can be removed before a replacement is added.
     * mMap.clear also removes them from the map without nulling these fields.
     */
    private var dropMarker: Marker? = null
    private var pickMarker: Marker? = null
    private var polyline: Polyline? = null
    private var driverMarker: Marker? = null
    /**
     * Set to true in onCreate when the fragment arguments contain the PN_NAME key.
     */
    private var pickStatus : Boolean = false
    private lateinit var switch_: Switch
    /**
     * Counts setValues calls since the last reset. The switch listener only calls the settings API
     * when this is non-zero, so the checked state that setValues applies right after a reset does
     * not trigger a request.
     */
    private var valuesSetCount = 0

    /**
     * Reads the optional arguments and opts into options-menu callbacks. Without
     * setHasOptionsMenu(true), onCreateOptionsMenu would not run and the online switch would never
     * be created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey(PN_NAME)) {
                pickStatus = true
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root view.
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.map_home, container, false)
        return mapHomeBinding.root
    }

    /**
     * The session and utilities must be created before initView, which reads appSession.userType.
     * setMap comes last so that the map callback finds both in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        initToolBar()
        setMap()
    }

    /**
     * Casts the host to MainActivity and uses !! on supportActionBar, so it throws under any other
     * host or when the activity has no action bar. It runs from both onViewCreated and onResume so
     * the toolbar is restyled each time the fragment returns.
     */
    private fun initToolBar() {
        val activity = requireContext() as MainActivity
        val mActionBar = activity.supportActionBar!!
        mActionBar.show()
        val mainActivity1 = requireActivity() as MainActivity
        mainActivity1.createMenuButton(getString(R.string.home))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        mActionBar.setBackgroundDrawable(colorDrawable)
        mActionBar.setDisplayHomeAsUpEnabled(true)
        mActionBar.setDisplayShowTitleEnabled(false)
        mActionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }

    /**
     * Resetting the counter here means the next setValues after the view is rebuilt is treated as
     * programmatic again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valuesSetCount = 0
    }

    /**
     * Only ever turns the switch on, and only when the stored onlineStatus is exactly "1". Any
     * other value, including null, leaves the switch as it is. It then counts the call so that
     * later user toggles reach the API.
     */
    private fun setValues() {
        if (appSession.user!!.data!!.onlineStatus != null) {
            if (appSession.user!!.data!!.onlineStatus.equals("1")) {
                switch_.isChecked = true
            }
        }
        valuesSetCount++
    }

    /**
     * Every pickup, drop and vehicle view gets this fragment as its listener. onClick has no
     * branch for btn_next or the bike, car, truck and more views, so taps on them pass through the
     * when without effect.
     */
    private fun initView() {
        bookDTOList = ArrayList()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        mapHomeBinding.tvDrop.setOnClickListener(this)
        mapHomeBinding.tvDropText.setOnClickListener(this)
        mapHomeBinding.ivDrop.setOnClickListener(this)
        mapHomeBinding.tvPick.setOnClickListener(this)
        mapHomeBinding.tvPickText.setOnClickListener(this)
        mapHomeBinding.ivPick.setOnClickListener(this)
        mapHomeBinding.ivLocation.setOnClickListener(this)
        mapHomeBinding.btnNext.setOnClickListener(this)
        mapHomeBinding.ivBike.setOnClickListener(this)
        mapHomeBinding.tvBike.setOnClickListener(this)
        mapHomeBinding.ivCar.setOnClickListener(this)
        mapHomeBinding.tvCar.setOnClickListener(this)
        mapHomeBinding.ivTruck.setOnClickListener(this)
        mapHomeBinding.tvTruck.setOnClickListener(this)
        mapHomeBinding.ivMore.setOnClickListener(this)
        mapHomeBinding.tvMore.setOnClickListener(this)
        mapHomeBinding.btnNearby.setText(getString(R.string.available_deliveries))
        // The !! throws if userType is null. HELP_AIDE users see only the nearby button, which is
        // the only case where it gets a listener. Everyone else sees the address and bottom cards.
        if (appSession.userType!! == HELP_AIDE) {
            mapHomeBinding.cvAddress.visibility = View.GONE
            mapHomeBinding.cvBottom.visibility = View.GONE
            mapHomeBinding.btnNearby.visibility = View.VISIBLE
            mapHomeBinding.btnNearby.setOnClickListener(this)
        } else {
            mapHomeBinding.cvAddress.visibility = View.VISIBLE
            mapHomeBinding.cvBottom.visibility = View.VISIBLE
            mapHomeBinding.btnNearby.visibility = View.GONE
        }
        Log.e("ol_status_0", "vgbhn "+appSession.user!!.data!!.onlineStatus)
    }

    /**
     * Only HELP_AIDE users get the switch. The menu must already contain menu_switch, because
     * findItem is used here and nothing is inflated. switch_ is first assigned here, which is why
     * onResume checks isInitialized before touching it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (appSession.userType!! == HELP_AIDE) {
            val item_switch = menu.findItem(R.id.menu_switch)
            item_switch.setVisible(true)
            item_switch.setActionView(R.layout.switch_file)
            switch_ =
                item_switch.getActionView()!!.findViewById(R.id.switch_online) as Switch // typecast it to a switch

            // setValues runs before the listener is attached, so setting isChecked here cannot
            // call the API.
            setValues()

            switch_.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // Example: onResume sets the counter to 0 and then setValues checks the
                    // switch. The listener fires with the counter at 0 and sends nothing, and only
                    // afterwards does the counter become 1. A later user tap then sends "online"
                    // with "1" or "0".
                    if (valuesSetCount != 0) {
                        if (isChecked) {
                            callSettingsApi("online", "1")

                        } else {
                            callSettingsApi("online", "0")

                        }
                    }
                }
            })

        }
    }

    /**
     * The three drop views and three pickup views share one flow: mark which point is being
     * chosen, then open SelectAddress with request code 223, which onActivityResult checks. The
     * v!! throws if the view is null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_drop -> {
                if (address == "") {
                    address = "2"
                    try {
                        startActivityForResult(
                            Intent(requireContext(), SelectAddress::class.java),
                            223
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.iv_drop -> {
                if (address == "") {
                    address = "2"
                    try {
                        startActivityForResult(
                            Intent(requireContext(), SelectAddress::class.java),
                            223
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.tv_drop_text -> {
                if (address == "") {
                    address = "2"
                    try {
                        startActivityForResult(
                            Intent(requireContext(), SelectAddress::class.java),
                            223
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.tv_pick -> {
                if (address == "") {
                    address = "1"
                    try {
                        startActivityForResult(
                            Intent(requireContext(), SelectAddress::class.java),
                            223
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.tv_pick_text -> {
                if (address == "") {
                    address = "1"
                    try {
                        startActivityForResult(
                            Intent(requireContext(), SelectAddress::class.java),
                            223
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.iv_pick -> {
                if (address == "") {
                    address = "1"
                    try {
                        startActivityForResult(
                            Intent(requireContext(), SelectAddress::class.java),
                            223
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Recentres the camera on the stored or last known location.
            R.id.iv_location -> {
                getLatLong()
            }
            // Opens DriverNearDeliveries with back navigation. Only HELP_AIDE users reach this,
            // since only they get a listener on btn_nearby.
            R.id.btn_nearby -> {
                replaceFragmentWithBack(
                    R.id.container_main,
                    DriverNearDeliveries(),
                    "DriverNearDeliveries",
                    ""
                )
            }
        }
    }

    /**
     * MapView lifecycle calls are made by hand here: onCreate with no saved state, then onResume,
     * then an async request that ends in onMapReady.
     */
    fun setMap() {
        try {
            mapHomeBinding.mvMapView.onCreate(null)
            mapHomeBinding.mvMapView.onResume()
            mapHomeBinding.mvMapView.getMapAsync(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When neither fine nor coarse location permission is granted, the method returns before
     * getLatLong runs and before the camera-idle listener is registered. In that case HELP_AIDE
     * users never get nearby deliveries from camera moves.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(requireContext())
            mMap = googleMap
            mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            if (mMap != null) {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                mMap.setMyLocationEnabled(true);
                mMap.uiSettings.isMyLocationButtonEnabled = false
                getLatLong()
            }
            // Fires after every camera settle, including the end of the animateCamera in
            // getLatLong. For HELP_AIDE users with a stored session location, each settle issues a
            // new nearby-deliveries request.
            mMap.setOnCameraIdleListener {
                latitude = mMap.cameraPosition.target.latitude
                longitude = mMap.cameraPosition.target.longitude
                if (appSession.latitude != null && !appSession.longitude.equals("") && !appSession.latitude.equals(
                        "0.0"
                    )
                ) {
                    if (appSession.userType.equals(HELP_AIDE)) {
                        getNearByDeliveries()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only result code 2 for request 223 is handled. Any other result clears the address flag so
     * the next tap can open the picker again. With result code 2, the !! on data throws if no
     * intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                // Pickup branch: replace the old pickup marker, store the new coordinates, and
                // draw a route only if a drop point already exists.
                if (address == "1") {
                    if (pickMarker != null) {
                        pickMarker!!.remove()
                    }
                    pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                    pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
                    mapHomeBinding.tvPick.text = data.getStringExtra("address")
                    pickMarker = mMap.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                data.getDoubleExtra("latitude", 0.0),
                                data.getDoubleExtra("longitude", 0.0)
                            )
                        ).title("Pick-Up Location")
                            .icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.driver)
                            )
                    )
                    if (dropLat != "") {
                        try {
                            if (polyline != null) {
                                polyline!!.remove()
                            }
                            val DropLatLng = LatLng(dropLat.toDouble(), dropLong.toDouble())
                            val url = getDirectionsUrl(
                                LatLng(
                                    data.getDoubleExtra("latitude", 0.0),
                                    data.getDoubleExtra("longitude", 0.0)
                                ), DropLatLng
                            )
                            Log.e(javaClass.name, "Direction Url is >>>>>>>>>" + url)
                            DownloadTask().execute(url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (address == "2") {
                    if (dropMarker != null) {
                        dropMarker!!.remove()
                    }
                    dropLat = data.getDoubleExtra("latitude", 0.0).toString()
                    dropLong = data.getDoubleExtra("longitude", 0.0).toString()
                    mapHomeBinding.tvDrop.text = data.getStringExtra("address")
                    dropMarker = mMap.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                data.getDoubleExtra("latitude", 0.0),
                                data.getDoubleExtra("longitude", 0.0)
                            )
                        ).title("Drop-Off Location")
                            .icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.pin)
                            )
                    )
                    // The old polyline is removed before the download starts. The new one only
                    // appears when ParserTask finishes, so the map shows no route in between.
                    try {
                        if (polyline != null) {
                            polyline!!.remove()
                        }
                        val PickUpLatLng = LatLng(pickupLat.toDouble(), pickupLong.toDouble())
                        val url = getDirectionsUrl(
                            PickUpLatLng, LatLng(
                                data.getDoubleExtra("latitude", 0.0),
                                data.getDoubleExtra("longitude", 0.0)
                            )
                        )
                        Log.e(javaClass.name, "Direction Url is >>>>>>>>>" + url)
                        DownloadTask().execute(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Clears the flag so that pickup and drop taps work again.
                address = ""
            }
        } else {
            address = ""
        }
    }

    /**
     * Prefers the coordinates already in the session. Only when they are null, "" or "0.0" does it
     * ask the fused provider for the last known location and store it in the session as strings.
     * Both paths animate to zoom 15 over 2500 ms. For HELP_AIDE users they also add a driver
     * marker that is not kept in driverMarker, so that marker stays until mMap.clear runs.
     */
    fun getLatLong() {
        try {
            if (appSession.latitude != null && appSession.latitude != "" && appSession.latitude != "0.0") {
                val cameraPosition =
                    CameraPosition.Builder().target(
                        LatLng(
                            appSession.latitude!!.toDouble(),
                            appSession.longitude!!.toDouble()
                        )
                    )
                        .zoom(15f).build()
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
                if (appSession.userType!! == HELP_AIDE) {
                    mMap.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                appSession.latitude!!.toDouble(),
                                appSession.longitude!!.toDouble()
                            )
                        ).icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.driver)
                        )
                    )
                }
                return
            }
            // Without either location permission the method returns silently, leaving the camera
            // where it is.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // The listener is tied to the activity and does nothing if lastLocation yields null.
            // The guard below checks the freshly written strings, which also rejects "0".
            fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity()) { location ->
                if (location != null) {
                    appSession.latitude = "" + location.latitude
                    appSession.longitude = "" + location.longitude
                    if (appSession.latitude != null && appSession.latitude != "0.0" && appSession.latitude != "0" && appSession.latitude != "") {
                        val cameraPosition =
                            CameraPosition.Builder()
                                .target(
                                    LatLng(
                                        appSession.latitude!!.toDouble(),
                                        appSession.longitude!!.toDouble()
                                    )
                                )
                                .zoom(15f).build()
                        mMap.animateCamera(
                            CameraUpdateFactory.newCameraPosition(cameraPosition),
                            2500,
                            null
                        )
                        if (appSession.userType!! == HELP_AIDE) {
                            mMap.addMarker(
                                MarkerOptions().position(
                                    LatLng(
                                        appSession.latitude!!.toDouble(),
                                        appSession.longitude!!.toDouble()
                                    )
                                ).icon(BitmapDescriptorFactory.fromResource(R.drawable.driver))
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins DIRECTIONS_URL, "json" and the query string with the key from the google_maps_key
     * resource. Example: origin (12.5, 77.25) and destination (12.6, 77.3) give
     * "origin=12.5,77.25&destination=12.6,77.3&sensor=false". Values are appended as formatted
     * doubles without URL encoding.
     */
    private fun getDirectionsUrl(origin: LatLng, dest: LatLng): String {

        // Origin of route
        val str_origin = "origin=" + origin.latitude + "," + origin.longitude

        // Destination of route
        val str_dest = "destination=" + dest.latitude + "," + dest.longitude

        // Sensor disabled
        val sensor = "sensor=false"

        // Building the parameters to the web service
        val parameters = "$str_origin&$str_dest&$sensor"

        // Output format
        val output = "json"

        // Building the url to the web service
        val url =
            AppConstants.DIRECTIONS_URL + output + "?" + parameters + "&key=" + getString(
                R.string.google_maps_key
            )
        return url
    }

    /**
     * Blocking HTTP GET that runs only inside DownloadTask.doInBackground, off the main thread. It
     * returns the whole body as text, or "" if the request fails before the body is read. The
     * distance of the first leg of the first route is parsed only for logging, and a parse failure
     * there does not change the return value.
     */
    @Throws(IOException::class)
    private fun downloadUrl(strUrl: String): String {
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(strUrl)

            // Creating an http connection to communicate with url
            urlConnection = url.openConnection() as HttpURLConnection

            // Connecting to url
            urlConnection.connect()

            // Reading data from url
            iStream = urlConnection.inputStream
            val br = BufferedReader(InputStreamReader(iStream))
            // use closes the reader and the stream it wraps once the text is read. The later close
            // calls on br and iStream then run against an already closed stream.
            data = iStream.bufferedReader().use { it.readText() }
            try {
                val jObj = JSONObject(data)
                val routes = jObj.getJSONArray("routes")
                val distance = routes.getJSONObject(0).getJSONArray("legs").getJSONObject(0)
                    .getJSONObject("distance")
                val dis = distance.getString("text")
                Log.e(javaClass.name, "Distance is >>>>>" + dis)
                Log.e(javaClass.name, "Total Response is >>>>>" + jObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            iStream?.close()
            urlConnection?.disconnect()
        }
        return data
    }

    // Downloads the directions JSON off the main thread
    inner class DownloadTask : AsyncTask<String, Void, String>() {

        override fun doInBackground(vararg url: String): String {
            var data = ""
            try {
                data = downloadUrl(url[0])
                Log.e("", "data :" + data)
            } catch (e: Exception) {
                Log.d("Background Task", e.toString())
            }
            return data
        }

        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            val parserTask = ParserTask()
            // Invokes the thread for parsing the JSON data
            parserTask.execute(result)
        }
    }

    private inner class ParserTask :
        AsyncTask<String, Int, List<List<HashMap<String, String>>>>() {

        // Parsing the data in non-ui thread
        override fun doInBackground(vararg jsonData: String): List<List<HashMap<String, String>>>? {
            var jObject: JSONObject
            var routes: List<List<HashMap<String, String>>>? = null
            try {
                jObject = JSONObject(jsonData[0])

                Log.d("ParserTask", jsonData[0])
                val parser = DataParser()
                Log.d("ParserTask", parser.toString())

                // Starts parsing data
                routes = parser.parse(jObject)
                Log.d("ParserTask", "Executing routes")
                Log.d("ParserTask", routes.toString())

            } catch (e: Exception) {
                Log.d("ParserTask", e.toString())
                e.printStackTrace()
            }

            return routes
        }

        // Executes in UI thread, after the parsing process
        override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
            if (!isAdded) {
                return
            }
            if (result == null) {
                Log.d("onPostExecute", "without Polylines drawn")
                return
            }
            var points: ArrayList<LatLng>
            var lineOptions: PolylineOptions? = null
            // lineOptions is rebuilt for each path, so only the last path is drawn. For example,
            // with two routes only the second becomes a polyline. An empty list leaves lineOptions
            // null and nothing is drawn.
            for (i in result.indices) {
                points = ArrayList()
                lineOptions = PolylineOptions()
                val path = result[i]
                for (j in path.indices) {
                    val point = path[j]
                    if (j == 0) {    // Get distance from the list
                        distance = point["distance"]!!
                        continue
                    } else if (j == 1) { // Get duration from the list
                        duration = point["duration"]!!
                        continue
                    }
                    val lat = java.lang.Double.parseDouble(point.get("lat")!!)
                    val lng = java.lang.Double.parseDouble(point.get("lng")!!)
                    points.add(LatLng(lat, lng))
                }
                lineOptions.addAll(points)
                lineOptions.width(5f)
                lineOptions.color(resources.getColor(R.color.black_color))
                lineOptions.geodesic(true)
            }

            if (lineOptions != null) {
                // The stored polyline is what onActivityResult removes before it requests the next
                // route.
                polyline = mMap.addPolyline(lineOptions)
                polyline?.setJointType(JointType.ROUND)
            } else
                Log.d("onPostExecute", "without Polylines drawn")
        }
    }

    /**
     * Restyles the toolbar and re-applies the stored online status. The reset comes before
     * setValues so that the programmatic check is not sent to the API. Before the menu has created
     * the switch there is nothing to update.
     */
    override fun onResume() {
        super.onResume()
        initToolBar()
        valuesSetCount = 0
        if (::switch_.isInitialized) {
            setValues()
        }
    }

    /**
     * Sends the token, the user id and the session coordinates, all required non-null by !!. A
     * result of "success" in any letter case replaces the list. A non-empty list clears the whole
     * map, which also removes pickup and drop markers, any polyline and the marker from
     * getLatLong. It then adds one pickup marker per delivery, tagged with its Datum. Google Maps
     * shows one info window at a time, so the last marker's window is the one left open.
     */
    fun getNearByDeliveries() {
        try {
            val params = HashMap<String, String>()
            params.put(PN_APP_TOKEN, APP_TOKEN)
            params.put(PN_USER_ID, appSession.user!!.data!!.userId!!.toString())
            params.put(PN_LATITUDE, appSession.latitude!!)
            params.put(PN_LONGITUDE, appSession.longitude!!)
            APIClient.getClient().callNearDeliveriesApi(params).enqueue(object : Callback<BookDTO> {
                override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body()!!.result.equals("success", true)) {
                                bookDTOList = response.body()!!.data!!
                                if (bookDTOList.size > 0) {
                                    mMap.clear()
                                    for (i in bookDTOList.indices) {
                                        val add = mMap.addMarker(
                                            MarkerOptions().position(
                                                LatLng(
                                                    bookDTOList.get(i).pickupLat!!.toDouble(),
                                                    bookDTOList.get(i).pickupLong!!.toDouble()
                                                )
                                            ).icon(
                                                BitmapDescriptorFactory.fromResource(R.drawable.address)
                                            ).title(bookDTOList.get(i).pickupaddress)
                                        )
                                        add.setTag(bookDTOList.get(i))
                                        add.showInfoWindow()
                                    }
                                }
                                // The driver marker is replaced on every successful response, even
                                // when the list is empty and the map was not cleared.
                                driverMarker?.remove()
                                driverMarker = mMap.addMarker(
                                    MarkerOptions().position(
                                        LatLng(
                                            appSession.latitude!!.toDouble(),
                                            appSession.longitude!!.toDouble()
                                        )
                                    ).icon(
                                        BitmapDescriptorFactory.fromResource(R.drawable.driver)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // A network failure is only logged, and the map keeps its current markers.
                override fun onFailure(call: Call<BookDTO>, t: Throwable) {
                    Log.e(javaClass.name, t.toString())
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops with a network error dialog when the device is offline. Otherwise it shows a
     * non-cancelable progress dialog on a transparent background, sends the preference change, and
     * dismisses the dialog in both callbacks before handling the outcome.
     */
    private fun callSettingsApi(type: String, value: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(
                requireContext(),
                "",
                resources.getString(R.string.network_error),
                getString(R.string.ok),
                false
            )
        } else {
            val progressDialog = ProgressDialog.show(requireContext(), null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val params = HashMap<String, String>()
            params.put(PN_APP_TOKEN, APP_TOKEN)
            params.put(PN_USER_ID, appSession.user!!.data!!.userId.toString())
            params.put(PN_VALUE, value)
            params.put(PN_TYPE, type)
            APIClient.getClient().callPreferenceApi(params).enqueue(object : Callback<LoginDTO> {
                override fun onResponse(
                    call: Call<LoginDTO>,
                    response: Response<LoginDTO>
                ) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // An unsuccessful HTTP status only dismisses the dialog and shows nothing. A
                    // successful one always shows the server's message.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.result.equals("success", true)) {
                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    "${response.body()!!.message}",
                                    getString(R.string.ok),
                                    false
                                )
                                // On success the new value is written into the session user and
                                // assigned back to appSession.user. setValues reads onlineStatus
                                // from there when the switch is next restored.
                                val user = appSession.user!!
                                user.data!!.onlineStatus = value
                                appSession.user = user
                            } else {
                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    "${response.body()!!.message}",
                                    getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }
                }

                // A transport failure shows the generic server error. Nothing is written to the
                // session in that case.
                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        resources.getString(R.string.server_error),
                        resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }
}
