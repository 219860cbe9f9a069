/*
 * Lets the user choose a pickup and a drop-off point on a map, draws the driving route between
 * them, and forwards the booking to a detail screen that depends on its booking type. onCreate may
 * replace the booking with the "dto" argument. onViewCreated wires the controls and starts the
 * MapView, whose onMapReady callback centres the camera through getLatLong. Tapping a pick or drop
 * control sets the `address` flag and opens SelectAddress. onActivityResult reads that flag to
 * place the right marker and starts DownloadTask, which hands the downloaded JSON to ParserTask,
 * which draws the polyline. For HELP_AIDE users, each camera stop also fetches nearby deliveries
 * and pins them on the map.
 */
package com.ellenia.packersmovers.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.activities.MainActivity
import com.ellenia.packersmovers.activities.SelectAddress
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.databinding.AddLocationBinding
import com.ellenia.packersmovers.dto.BookDTO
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

/**
 * Acts as its own click listener for every bound control and as the MapView's ready callback.
 */
class AddLocation : BaseFragment(), AppConstants, View.OnClickListener, OnMapReadyCallback {

    /**
     * Incremented by setValues and reset to 0 in onResume and onDestroyView.
     */
    private var resumeCount = 0

    /**
     * Starts as an empty list in initView and is replaced by the server's list in
     * getNearByDeliveries; each pin's tag points at one of its entries.
     */
    private var bookDTOList: ArrayList<BookDTO.Datum>? = null

    /**
     * Booking under construction: a blank Datum unless the "dto" argument supplies one. Its
     * bookingType picks the next screen in onClick, which also copies the chosen coordinates and
     * addresses into it before forwarding.
     */
    private var bookDTO = BookDTO.Datum()
    private var mapHomeBinding: AddLocationBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    /**
     * Picker mode flag: "" means no picker is open, "1" means a pickup is being chosen and "2" a
     * drop-off. While it is non-empty, onClick ignores further pick and drop taps, so only one
     * SelectAddress screen is opened at a time.
     */
    private var address = ""
    /**
     * Coordinates are kept as the text of the picker's Double values (for example "12.97"). They
     * stay "" until the matching address is chosen.
     */
    private var pickupLat = ""
    private var pickupLong = ""
    private var dropLat = ""
    private var dropLong = ""

    /**
     * Copied from the pick and drop text views only when btn_nearby is pressed, just before they
     * are written into bookDTO.
     */
    private var pickAddress = ""
    private var dropAddress = ""

    /**
     * Set by ParserTask from the first two entries of each parsed route path.
     */
    private var distance = ""
    private var duration = ""

    /**
     * Null until onMapReady runs; most uses dereference it with !!, so map work attempted earlier
     * throws, and in most places that is caught.
     */
    private var mMap: GoogleMap? = null
    private var polyline: Polyline? = null
    private var pickMarker: Marker? = null
    private var dropMarker: Marker? = null
    private var driverMarker: Marker? = null
    /**
     * Updated with the camera's centre each time the camera stops moving.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var switch: Switch? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Checks the pickup first and then the drop-off, so only one dialog appears per press.
     * Trimming drops every char up to ' ', so a field holding only spaces or tabs counts as empty.
     * A failed check shows an OK dialog, focuses the empty field and returns false.
     */
    private val isValid: Boolean
        get() {
            if (mapHomeBinding!!.tvPick.text.toString().trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_pickup_location),
                        getString(R.string.ok), false)

                mapHomeBinding!!.tvPick.requestFocus()
                return false
            } else if (mapHomeBinding!!.tvDrop.text.toString().trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(requireContext(),
                        getString(R.string.validation_title),
                        getString(R.string.please_select_dropoff_location),
                        getString(R.string.ok), false)
                mapHomeBinding!!.tvDrop.requestFocus()
                return false
            }
            return true
        }


    /**
     * If the arguments contain the "dto" key but its value is null, the !! throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && arguments!!.containsKey("dto")) {
            bookDTO = arguments!!.getParcelable<BookDTO.Datum>("dto")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root. The
        // binding is kept because almost every method reads views through it.
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.add_location, container, false)
        return mapHomeBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session must exist before initView, which reads userType. initView must also run
        // before setMap, because the map callback uses the location client that initView creates.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        initView()
        initToolBar()
        setMap()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    private fun initToolBar() {
        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException.
        val supportActionBar = (context as MainActivity).supportActionBar
        supportActionBar!!.show()
        (activity as MainActivity).createBackButton(getString(R.string.location))
        val colorDrawable = ColorDrawable()
        // Paints the action bar with colorPrimary and hides its built-in title; createBackButton
        // is given the screen title.
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        supportActionBar.setBackgroundDrawable(colorDrawable)
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowTitleEnabled(false)
    }


    /**
     * The MapView's lifecycle is forwarded by hand, so it is destroyed here, before the fragment's
     * view goes away.
     */
    override fun onDestroyView() {
        mapHomeBinding?.mvMapView?.onDestroy()
        super.onDestroyView()
        resumeCount = 0
    }


    /**
     * Only an onlineStatus of exactly "1" changes the switch, and it only turns it on. A null
     * status or any other value leaves the switch as it is.
     */
    private fun setValues() {
        if (appSession!!.user!!.data!!.onlineStatus != null) {
            if (appSession!!.user!!.data!!.onlineStatus == "1") {
                // Switch set to True
                switch!!.isChecked = true

            }
        }
        resumeCount++
    }

    /**
     * Every pick, drop, location and vehicle control plus both buttons send taps to onClick, which
     * handles them by view id.
     */
    private fun initView() {
        bookDTOList = ArrayList()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        mapHomeBinding!!.tvDrop.setOnClickListener(this)
        mapHomeBinding!!.tvDropText.setOnClickListener(this)
        mapHomeBinding!!.ivDrop.setOnClickListener(this)
        mapHomeBinding!!.tvPick.setOnClickListener(this)
        mapHomeBinding!!.tvPickText.setOnClickListener(this)
        mapHomeBinding!!.ivPick.setOnClickListener(this)
        mapHomeBinding!!.ivLocation.setOnClickListener(this)
        mapHomeBinding!!.btnNext.setOnClickListener(this)
        mapHomeBinding!!.ivBike.setOnClickListener(this)
        mapHomeBinding!!.tvBike.setOnClickListener(this)
        mapHomeBinding!!.ivCar.setOnClickListener(this)
        mapHomeBinding!!.tvCar.setOnClickListener(this)
        mapHomeBinding!!.ivTruck.setOnClickListener(this)
        mapHomeBinding!!.tvTruck.setOnClickListener(this)
        mapHomeBinding!!.ivMore.setOnClickListener(this)
        mapHomeBinding!!.tvMore.setOnClickListener(this)
        mapHomeBinding!!.btnNearby.setOnClickListener(this)
        // HELP_AIDE users lose the bottom card, but both branches leave btnNearby visible.
        if (appSession!!.userType!!.equals(AppConstants.HELP_AIDE)) {
            mapHomeBinding!!.cvBottom.visibility = View.GONE
            mapHomeBinding!!.btnNearby.visibility = View.VISIBLE
        } else {
            mapHomeBinding!!.btnNearby.visibility = View.VISIBLE
        }
    }

    /**
     * Handles taps by view id. Pick and drop controls open the address picker, iv_location
     * re-centres the camera, and btn_nearby validates and moves on to the next screen.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {

            // Reads both text views before validating, so pickAddress and dropAddress hold
            // whatever is shown, even when validation then fails.
            R.id.btn_nearby -> {
                pickAddress = mapHomeBinding!!.tvPick.text.toString()
                dropAddress = mapHomeBinding!!.tvDrop.text.toString()
                if (isValid) {
                    // The five branches differ only in the fragment they create. Each copies the
                    // stored coordinates and addresses into bookDTO and passes it under "dto". A
                    // bookingType matching none of the five strings makes the button do nothing.
                    if (bookDTO.bookingType.equals("RetailStore")) {
                        val bundle = Bundle()
                        bookDTO.pickupLat = (pickupLat)
                        bookDTO.pickupLong = (pickupLong)
                        bookDTO.dropoffLat = (dropLat)
                        bookDTO.dropoffLong = (dropLong)
                        bookDTO.pickupaddress = (pickAddress)
                        bookDTO.dropoffaddress = (dropAddress)
                        bundle.putParcelable("dto", bookDTO)
                        val bookingRequest = RetailDetailAdd()
                        bookingRequest.arguments = bundle
                        // The next screen is added into container_main with the tag
                        // "BookingRequest".
                        addFragmentWithoutRemove(R.id.container_main, bookingRequest, "BookingRequest")
                    } else if (bookDTO.bookingType.equals("OnlineMarket")) {
                        val bundle = Bundle()
                        bookDTO.pickupLat = (pickupLat)
                        bookDTO.pickupLong = (pickupLong)
                        bookDTO.dropoffLat = (dropLat)
                        bookDTO.dropoffLong = (dropLong)
                        bookDTO.pickupaddress = (pickAddress)
                        bookDTO.dropoffaddress = (dropAddress)
                        bundle.putParcelable("dto", bookDTO)
                        val bookingRequest = OnlineMarketDetail()
                        bookingRequest.arguments = bundle
                        addFragmentWithoutRemove(R.id.container_main, bookingRequest, "BookingRequest")
                    } else if (bookDTO.bookingType.equals("FurnitureDelivery")) {
                        val bundle = Bundle()
                        bookDTO.pickupLat = (pickupLat)
                        bookDTO.pickupLong = (pickupLong)
                        bookDTO.dropoffLat = (dropLat)
                        bookDTO.dropoffLong = (dropLong)
                        bookDTO.pickupaddress = (pickAddress)
                        bookDTO.dropoffaddress = (dropAddress)
                        bundle.putParcelable("dto", bookDTO)
                        val bookingRequest = FurnitureDetailAdd()
                        bookingRequest.arguments = bundle
                        addFragmentWithoutRemove(R.id.container_main, bookingRequest, "BookingRequest")
                    } else if (bookDTO.bookingType.equals("MovingHelp")) {
                        val bundle = Bundle()
                        bookDTO.pickupLat = (pickupLat)
                        bookDTO.pickupLong = (pickupLong)
                        bookDTO.dropoffLat = (dropLat)
                        bookDTO.dropoffLong = (dropLong)
                        bookDTO.pickupaddress = (pickAddress)
                        bookDTO.dropoffaddress = (dropAddress)
                        bundle.putParcelable("dto", bookDTO)
                        val bookingRequest = MovingDetailAdd()
                        bookingRequest.arguments = bundle
                        addFragmentWithoutRemove(R.id.container_main, bookingRequest, "BookingRequest")
                    } else if (bookDTO.bookingType.equals("CourierService")) {
                        val bundle = Bundle()
                        bookDTO.pickupLat = (pickupLat)
                        bookDTO.pickupLong = (pickupLong)
                        bookDTO.dropoffLat = (dropLat)
                        bookDTO.dropoffLong = (dropLong)
                        bookDTO.pickupaddress = (pickAddress)
                        bookDTO.dropoffaddress = (dropAddress)
                        bundle.putParcelable("dto", bookDTO)
                        val bookingRequest = CourierDetailAdd()
                        bookingRequest.arguments = bundle
                        addFragmentWithoutRemove(R.id.container_main, bookingRequest, "BookingRequest")
                    }
                }
            }

            // Sets drop mode before launching, so onActivityResult knows to fill the drop-off
            // side. Request code 223 is the one onActivityResult accepts.
            R.id.iv_drop -> if (address == "") {
                address = "2"
                try {
                    val intent = Intent(requireContext(), SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Re-centres the camera on the stored or last known location.
            R.id.iv_location -> getLatLong()
            // Pickup variant of the same picker launch: mode "1", request code 223.
            R.id.iv_pick -> if (address == "") {
                address = "1"
                try {
                    val intent = Intent(requireContext(), SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            R.id.tv_drop -> if (address == "") {
                address = "2"
                try {
                    val intent = Intent(requireContext(), SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            R.id.tv_drop_text -> if (address == "") {
                address = "2"
                try {
                    val intent = Intent(requireContext(), SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            R.id.tv_pick -> if (address == "") {
                address = "1"
                try {
                    val intent = Intent(requireContext(), SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            R.id.tv_pick_text -> if (address == "") {
                address = "1"
                try {
                    val intent = Intent(requireContext(), SelectAddress::class.java)
                    startActivityForResult(intent, 223)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Drives the MapView by hand: it is created with no saved state, resumed at once, and asked
     * for its map, which arrives later in onMapReady.
     */
    fun setMap() {
        try {

            mapHomeBinding!!.mvMapView.onCreate(null)
            mapHomeBinding!!.mvMapView.onResume()
            mapHomeBinding!!.mvMapView.getMapAsync(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * If neither location permission is granted, it returns before installing the camera-idle
     * listener, so the nearby-delivery search never runs in that case.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(context!!)
            mMap = googleMap
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            // With permission, it shows the blue my-location dot but hides the built-in button,
            // because iv_location does the re-centring through getLatLong.
            if (mMap != null) {
                if (ActivityCompat.checkSelfPermission(context!!,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!,
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                mMap!!.isMyLocationEnabled = true
                mMap!!.uiSettings.isMyLocationButtonEnabled = false
                getLatLong()
            }
            // Runs each time the camera stops. It records the centre, but the nearby search sends
            // the session's stored coordinates, not this camera target.
            mMap!!.setOnCameraIdleListener {
                val midloc = mMap!!.cameraPosition.target

                latitude = midloc.latitude

                longitude = midloc.longitude
                // The search runs only once a stored location exists, which getLatLong saves from
                // the last known fix.
                if (appSession!!.latitude != null && !appSession!!.longitude.equals("") && !appSession!!.latitude.equals("0.0")) {

                    if (appSession!!.userType.equals(AppConstants.HELP_AIDE)) {
                        getNearByDeliveries()
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Only request 223 with result code 2 from the picker is handled; latitude and longitude
     * default to 0.0 when missing. Any other result clears the mode flag. A code-2 result without
     * an "address" extra leaves the flag as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == 223) {
            if (data!!.hasExtra("address")) {
                if ((address == "1")) {
                    // Replaces the previous pickup marker, so at most one pickup marker is
                    // tracked.
                    if (pickMarker != null)
                        pickMarker!!.remove()

                    pickupLat = data.getDoubleExtra("latitude", 0.0).toString()
                    pickupLong = data.getDoubleExtra("longitude", 0.0).toString()
                    mapHomeBinding!!.tvPick.text = data.getStringExtra("address")

                    pickMarker = mMap!!.addMarker(MarkerOptions()
                            .position(LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0)))
                            .title("Pick-Up Location")
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.driver)))
                    // A route is drawn only when a drop-off is already set. getDirectionsUrl gets
                    // the new pickup as its origin and the drop-off as its destination. Example:
                    // drop at (10.0, 20.0) and new pickup at (11.0, 21.0) give origin=11.0,21.0
                    // and destination=10.0,20.0.
                    if (dropLat != null && dropLat != "") {
                        try {
                            // Removes the old route first, so only the latest downloaded route
                            // stays on the map.
                            if (polyline != null)
                                polyline!!.remove()

                            val origin = LatLng(dropLat.toDouble(), dropLong.toDouble())
                            val dest = LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0))
                            val url = getDirectionsUrl(dest, origin)
                            Log.e(this@AddLocation.javaClass.getName(), "Direction Url is >>>>>>>>>$url")
                            val downloadTask = DownloadTask()
                            downloadTask.execute(url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else if ((address == "2")) {
                    // Replaces the previous drop-off marker, as the pickup branch does for its own
                    // marker.
                    if (dropMarker != null)
                        dropMarker!!.remove()

                    dropLat = data.getDoubleExtra("latitude", 0.0).toString()
                    dropLong = data.getDoubleExtra("longitude", 0.0).toString()
                    mapHomeBinding!!.tvDrop.text = data.getStringExtra("address")


                    dropMarker = mMap!!.addMarker(MarkerOptions()
                            .position(LatLng(data.getDoubleExtra("latitude", 0.0),
                                    data.getDoubleExtra("longitude", 0.0)))
                            .title("Drop-Off Location")
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.dropoff)))
                    try {

                        if (polyline != null) {
                            polyline!!.remove()
                        }

                        val origin = LatLng(pickupLat.toDouble(), pickupLong.toDouble())
                        val dest = LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0))
                        val url = getDirectionsUrl(origin, dest)
                        Log.e(this@AddLocation.javaClass.getName(), "Direction Url is >>>>>>>>>$url")
                        val downloadTask = DownloadTask()
                        downloadTask.execute(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Clears the mode so the pick and drop controls respond again.
                address = ""
            }
        } else {
            address = ""
        }
    }


    /**
     * Prefers the location stored in the session. When one exists, the camera animates to it at
     * zoom 15 over 2500 ms, HELP_AIDE users also get a driver marker there, and the method
     * returns. Otherwise it asks the fused client for the last fix, if permission allows.
     */
    fun getLatLong() {
        try {
            if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0") {
                val cameraPosition = CameraPosition.Builder()
                        .target(LatLng(
                                appSession!!.latitude!!.toDouble(),
                                appSession!!.longitude!!.toDouble()))      // Sets the center of the map to location user
                        .zoom(15f)                   // Sets the zoom
                        .build()                   // Creates a CameraPosition from the builder
                mMap!!.animateCamera(
                        CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
                if (appSession!!.userType!!.equals(AppConstants.HELP_AIDE)) {
                    mMap!!.addMarker(
                            MarkerOptions().position(
                                    LatLng(appSession!!.latitude?.toDouble()!!, appSession!!.longitude?.toDouble()!!))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.driver)))

                }
                return
            } else if (ActivityCompat.checkSelfPermission(context!!,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // lastLocation can succeed with a null location, for example when no fix is cached;
            // then nothing happens. The listener is tied to the activity, so it is dropped when
            // the activity stops.
            fusedLocationClient!!.lastLocation.addOnSuccessListener(activity!!
            ) { location ->
                if (location != null) {
                    // Stores the fix as text, such as "12.97", so later calls and the camera-idle
                    // check take the stored-location path.
                    appSession!!.latitude = "" + location.latitude
                    appSession!!.longitude = "" + location.longitude
                    if (appSession!!.latitude != null && appSession!!.latitude != "0.0" && appSession!!.latitude != "0" && appSession!!.latitude != "") {
                        val cameraPosition = CameraPosition.Builder()
                                .target(LatLng(
                                        appSession!!.latitude!!.toDouble(),
                                        appSession!!.longitude!!.toDouble()))      // Sets the center of the map to location user
                                .zoom(15f)                   // Sets the zoom
                                .build()                   // Creates a CameraPosition from the builder
                        mMap!!.animateCamera(
                                CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
                        if (appSession!!.userType!!.equals(AppConstants.HELP_AIDE)) {
                            mMap!!.addMarker(
                                    MarkerOptions().position(
                                            LatLng(appSession!!.latitude?.toDouble()!!, appSession!!.longitude?.toDouble()!!))
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.driver)))

                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds a Directions web-service request from both points and the Maps key in resources.
     * Example: origin (12.9, 77.6) and dest (13.0, 77.7) give DIRECTIONS_URL +
     * "json?origin=12.9,77.6&destination=13.0,77.7&sensor=false&key=" followed by the key.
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
        return (AppConstants.DIRECTIONS_URL
                + output + "?" + parameters + "&key=" + getString(R.string.google_maps_key))
    }

    /**
     * A method to download json data from url
     */
    @Throws(IOException::class)
    private fun downloadUrl(strUrl: String): String {
        // Stays "" unless the whole response body is read, so any connection or read failure
        // returns an empty string.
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

            val br = BufferedReader(InputStreamReader(iStream!!))
            // Reads the whole body as one string; use closes the stream when done.
            data = iStream.bufferedReader().use { it.readText() }

            // This parse only logs the first leg's distance. If routes is empty or any key is
            // missing, the exception is caught here and the raw body is still returned.
            try {
                val jsonObj = JSONObject(data)

                // Getting Array of Contacts
                val routesArray = jsonObj.getJSONArray("routes")

                // Getting Array of Contacts
                val legsArray = routesArray.getJSONObject(0).getJSONArray("legs")

                val disObject = legsArray.getJSONObject(0).getJSONObject("distance")
                val distance = disObject.getString("text")
                Log.e(this@AddLocation.javaClass.getName(), "Distance is >>>>>$distance")
                Log.e(this@AddLocation.javaClass.getName(), "Total Response is >>>>>$jsonObj")

            } catch (e: Exception) {
                e.printStackTrace()
            }

            br.close()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, so the stream is closed and the connection released even after a
            // failure.
            iStream?.close()
            urlConnection?.disconnect()
        }
        // An empty result makes ParserTask's JSONObject constructor throw, so no route is drawn
        // for that request.
        return data
    }


    /**
     * Redoes the toolbar each time the fragment resumes and forwards resume to the MapView, which
     * does not get lifecycle events by itself.
     */
    override fun onResume() {
        super.onResume()
        initToolBar()
        resumeCount = 0
        mapHomeBinding?.mvMapView?.onResume()
    }

    /**
     * Pause is forwarded to the MapView before the fragment itself pauses.
     */
    override fun onPause() {
        mapHomeBinding?.mvMapView?.onPause()
        super.onPause()
    }


    /**
     * Downloads the directions JSON in the background
     */
    inner class DownloadTask : AsyncTask<String, Void, String>() {

        /**
         * Runs the blocking download off the main thread; only the first URL passed to execute is
         * used.
         */
        override fun doInBackground(vararg url: String): String {
            var data = ""
            try {
                data = downloadUrl(url[0])
                Log.e("", "data :$data")
            } catch (e: Exception) {
                Log.d("Background Task", e.toString())
            }

            return data
        }

        /**
         * Runs on the main thread and starts parsing as a second background task, so the network
         * read and the JSON work both stay off the UI thread.
         */
        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            val parserTask = ParserTask()

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result)
        }
    }

    /**
     * A class to parse the directions routes in JSON format
     */
    private inner class ParserTask :
            AsyncTask<String, Int, List<List<HashMap<String, String>>>>() {

        // Parsing the data in non-ui thread
        override fun doInBackground(vararg jsonData: String): List<List<HashMap<String, String>>>? {

            // Returns null when the text is not valid JSON, which includes the empty string from a
            // failed download, or when parsing throws.
            val jObject: JSONObject
            var routes: List<List<HashMap<String, String>>>? = null

            try {
                jObject = JSONObject(jsonData[0])
                Log.d("ParserTask", jsonData[0])
                val parser = DataParser()
                Log.d("ParserTask", parser.toString())

                routes = parser.parse(jObject)
                Log.d("ParserTask", "Executing routes")
                Log.d("ParserTask", routes!!.toString())

            } catch (e: Exception) {
                Log.d("ParserTask", e.toString())
                e.printStackTrace()
            }

            return routes
        }

        // Executes in UI thread, after the parsing process
        override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
            // Skips drawing when parsing failed or when the fragment is no longer added, since
            // resources and the map are only usable while it is attached.
            if (result == null || !isAdded) return
            var points: ArrayList<LatLng>
            var lineOptions: PolylineOptions? = null

            // Traversing through all the routes
            for (i in result.indices) {
                points = ArrayList()
                lineOptions = PolylineOptions()

                // Fetching i-th route
                val path = result[i]

                // Fetching all the points in i-th route
                for (j in path.indices) {
                    val point = path[j]

                    // In each path, entry 0 holds "distance" and entry 1 holds "duration"; only
                    // entries from index 2 on are points. A path with only those two entries gives
                    // an empty line.
                    if (j == 0) {
                        distance = point["distance"]!!
                        continue
                    } else if (j == 1) {
                        duration = point["duration"]!!
                        continue
                    }

                    // Point values arrive as text and are parsed to Double, so "12.97" becomes
                    // 12.97.
                    val lat = java.lang.Double.parseDouble(point["lat"]!!)
                    val lng = java.lang.Double.parseDouble(point["lng"]!!)
                    val position = LatLng(lat, lng)

                    points.add(position)
                }

                // Draws a 5-pixel black geodesic line through the collected points.
                lineOptions!!.addAll(points)
                lineOptions.width(5f)
                lineOptions.color(resources.getColor(R.color.black_color))
                lineOptions.geodesic(true)
            }

            // Drawing polyline in the Google Map for the i-th route

            if (lineOptions != null) {
                // Kept so the next address choice can remove this route before drawing a new one.
                polyline = mMap!!.addPolyline(lineOptions)
                polyline!!.jointType = JointType.ROUND


            } else {
                Log.d("onPostExecute", "without Polylines drawn")
            }
        }
    }


    /**
     * Posts the app token, the user id and the session's stored coordinates to the
     * nearby-deliveries endpoint. The reply arrives asynchronously in the callback, and any
     * exception while building the request is caught below.
     */
    fun getNearByDeliveries() {
        try {
            val hashMap = HashMap<String, String>()
            hashMap[AppConstants.PN_APP_TOKEN] = (AppConstants.APP_TOKEN)
            hashMap[AppConstants.PN_USER_ID] = (appSession!!.user!!.data!!.userId!!.toString())

            val apiInterface = APIClient.getClient()
            hashMap[AppConstants.PN_LATITUDE] = (appSession!!.latitude!!)
            hashMap[AppConstants
                    .PN_LONGITUDE] = (appSession!!.longitude!!)
            val call = apiInterface
                    .callNearDeliveriesApi(hashMap)
            call.enqueue(object : Callback<BookDTO> {
                override fun onResponse(call: Call<BookDTO>, response: Response<BookDTO>) {
                    if (response.isSuccessful) {
                        try {
                            // The result text is compared ignoring case, so "SUCCESS" is accepted
                            // too. A null body or null data throws inside this try and is only
                            // printed.
                            if (response.body()!!.result.equals("success", ignoreCase = true)) {
                                bookDTOList = response.body()!!.data
                                // The map is cleared only when at least one delivery comes back.
                                // That removes the pickup and drop-off markers and the route too,
                                // and one pin is added per delivery at its pickup point.
                                if (bookDTOList!!.size > 0) {
                                    mMap!!.clear()
                                    for (i in bookDTOList!!.indices) {
                                        val marker = mMap!!.addMarker(MarkerOptions()
                                                .position(LatLng(bookDTOList!![i].pickupLat!!.toDouble(),
                                                        bookDTOList!![i].pickupLong!!.toDouble()))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin))
                                                .title(bookDTOList!![i].pickupaddress))
                                        // Each pin carries its delivery record as its tag, so a
                                        // marker can be mapped back to its booking.
                                        marker.tag = bookDTOList!![i]
                                        marker.showInfoWindow()
                                    }
                                }
                                // The driver marker at the stored location is added after every
                                // success, even when no deliveries came back and the map was not
                                // cleared.
                                mMap!!.addMarker(
                                        MarkerOptions().position(
                                                LatLng(appSession!!.latitude?.toDouble()!!, appSession!!.longitude?.toDouble()!!))
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.driver)))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                // Network or conversion failures are only logged; the map keeps whatever it showed
                // before.
                override fun onFailure(call: Call<BookDTO>, t: Throwable) {
                    Log.e(javaClass.getName(), t.toString())
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        private val REQUEST_PICK_PLACE = 2345
    }

}
