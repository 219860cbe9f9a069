/*
 * Lets the user choose an address by panning a map under a fixed pin or by picking a place from
 * the Places autocomplete screen, then returns the choice to the calling screen. onCreate
 * initializes Places with the key from the manifest, wires the click handlers and starts the
 * MapView asynchronously. onMapReady then centers the camera on coordinates stored in AppSession,
 * or on the device's last known location. Whenever the camera stops, the latitude, longitude and
 * address fields are refreshed from the map center, and a place chosen through autocomplete also
 * writes to them. The select button sends these three values back with result code 2.
 */
package com.ellenia.packersmovers.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.databinding.MapHomeBinding
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.util.Locale

class SelectAddress : AppCompatActivity(), AppConstants, OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    View.OnClickListener {

    /**
     * Stays null until onMapReady, and onCameraIdle, getLatLong and onActivityResult dereference
     * it with !!, so they depend on the map having loaded.
     */
    private var mMap: GoogleMap? = null
    private var context: Context? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var appSession: AppSession? = null
    private var mvHomeBinding: MapHomeBinding? = null
    private var utilities: Utilities? = null
    /**
     * Together with longitude and address, this holds the current selection, which is 0.0 and
     * empty until the first camera idle or autocomplete pick.
     */
    private var latitude:Double = 0.0
    private var longitude:Double = 0.0
    private var address:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvHomeBinding = DataBindingUtil.setContentView<MapHomeBinding>(this, R.layout.map_home)
        context = this
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        // The Places API key is read from the manifest meta-data
        val app = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        val bundle = app.metaData
        val myApiKey = bundle?.get("com.google.android.geo.API_KEY").toString()

        // Places has to be initialized here, before onClick builds the autocomplete intent for the
        // pick card.
        Places.initialize(context!!, myApiKey)
        initView()
        setMap()
    }

    /**
     * This activity is the one click listener for all four views, and onClick tells them apart by
     * view id.
     */
    private fun initView() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context!!)
        mvHomeBinding!!.btnNearby.setOnClickListener(this)
        mvHomeBinding!!.ivLocation.setOnClickListener(this)
        mvHomeBinding!!.cvPick.setOnClickListener(this)
        mvHomeBinding!!.ivBack.setOnClickListener(this)
        mvHomeBinding!!.btnNearby.visibility = View.VISIBLE
        mvHomeBinding!!.appBar.visibility = View.VISIBLE
        mvHomeBinding!!.cvPick.visibility = View.VISIBLE
        mvHomeBinding!!.ivPin.visibility = View.VISIBLE
        mvHomeBinding!!.btnNearby.text = getString(R.string.select_address)
    }


    /**
     * The MapView is driven by hand: onCreate with no saved state, then onResume. The activity's
     * own lifecycle methods forward the later calls, and getMapAsync ends in onMapReady.
     */
    fun setMap() {
        try {
            mvHomeBinding!!.mvMapView.onCreate(null)
            mvHomeBinding!!.mvMapView.onResume()
            mvHomeBinding!!.mvMapView.getMapAsync(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(context)
            mMap = googleMap
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            // The idle listener is registered before getLatLong animates the camera, so the end of
            // that animation triggers a reverse geocode of the new center.
            mMap!!.setOnCameraIdleListener(this)
            if (mMap != null) {
                getLatLong()
                // If neither location permission is granted, the my-location layer stays off, but
                // getLatLong has already run and may still have moved the camera from session
                // coordinates.
                if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                mMap!!.isMyLocationEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Session coordinates come first, and the fused client is asked only when the stored latitude
     * is null, empty or "0.0". For example, a stored "0.0" leads to lastLocation, whose result is
     * saved into the session before the camera moves.
     */
    fun getLatLong() {
        try {
            if (appSession!!.latitude != null && appSession!!.latitude != "" && appSession!!.latitude != "0.0") {
                val cameraPosition =
                    CameraPosition.Builder().target(LatLng((appSession!!.latitude)!!.toDouble(), (appSession!!.longitude!!).toDouble()))
                        .zoom(15f)
                        .build()
                // This animates to zoom 15 over 2500 ms with no completion callback, and
                // onCameraIdle picks up the result.
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
            } else {
                if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                fusedLocationClient!!.lastLocation
                    .addOnSuccessListener(this) { location ->
                        if (location != null) {
                            appSession!!.latitude = "" + location.latitude
                            appSession!!.longitude = "" + location.longitude
                            // Unlike the check at the top, this one also rejects "0".
                            if (appSession!!.latitude != null && appSession!!.latitude != "0.0" && appSession!!.latitude != "0" && appSession!!.latitude != "") {
                                val cameraPosition =
                                    CameraPosition.Builder().target(LatLng((appSession!!.latitude)!!.toDouble(), (appSession!!.longitude!!).toDouble()))
                                        .zoom(15f)
                                        .build()
                                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
                            }
                        }

                    }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The selection is whatever point lies under the pin at the map center, and it is recomputed
     * after every pan, zoom or animation.
     */
    override fun onCameraIdle() {
        val midLatLng = mMap!!.cameraPosition.target
        latitude = midLatLng.latitude
        longitude = midLatLng.longitude
        address = getAddressFromLatLong(latitude, longitude)
        Log.e("check_error_0", "vgbhn $latitude")
        Log.e("check_error_1", "vgbhn $longitude")
        Log.e("check_error_2", "vgbhn $address")
        // This replaces any address set by onActivityResult, because that method's camera
        // animation ends here too.
        mvHomeBinding!!.tvPickupLocation.text = address
    }


    /**
     * Requests a single geocoder result and joins its first address line with the locality after a
     * space. For example, "5 Park Rd" with locality "Leeds" gives "5 Park Rd Leeds". An empty
     * result list makes the index throw, the catch handles it, and the method returns "".
     */
    fun getAddressFromLatLong(latitudeNew: Double, longitudeNew: Double): String {
        var address2 = ""
        val geocoder = Geocoder(context!!, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitudeNew, longitudeNew, 1)
            address2 = addresses!![0].getAddressLine(0) + (addresses[0].locality?.let { " $it" } ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return address2

    }


    /**
     * The MapView does not follow the activity lifecycle by itself, so resume, pause and destroy
     * are forwarded here and below.
     */
    override fun onResume() {
        super.onResume()
        Utilities.hideKeyboard(mvHomeBinding!!.btnNearby)
        mvHomeBinding!!.mvMapView.onResume()

    }

    override fun onPause() {
        mvHomeBinding!!.mvMapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mvHomeBinding!!.mvMapView.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful autocomplete result is handled, so a cancel or an error leaves the
        // current selection as it was.
        if (requestCode == REQUEST_PICK_PLACE && resultCode == RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(data!!)
            latitude = place.latLng!!.latitude
            longitude = place.latLng!!.longitude
            address = place.address
            Log.i(javaClass.name, "Class is >>>>>" + place.name + " " + place.address + "   " + place.latLng)
            mvHomeBinding!!.tvPickupLocation.text = place.address
            Log.e("check_error_3", "vgbhn $address")
            // When this animation finishes, onCameraIdle runs, geocodes the new center and
            // overwrites address with the geocoder's text.
            val cameraPosition = CameraPosition.Builder().target(LatLng(place.latLng!!.latitude, place.latLng!!.longitude)).zoom(15f).build()
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The result code is the literal 2, not RESULT_OK, and the caller reads the extras
            // "address", "latitude" and "longitude".
            R.id.btn_nearby -> {
                val intent = Intent()
                intent.putExtra("address",address)
                intent.putExtra("latitude",latitude)
                intent.putExtra("longitude",longitude)
                setResult(2, intent)
                finish()
            }
            R.id.cv_pick -> {
                try {
                    // The autocomplete screen is configured with the field list returned by
                    // getAllFields.
                    val compFilter = PlacesFieldSelector()

                    val intent = Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, compFilter.getAllFields()
                    ).build(context!!)
                    startActivityForResult(intent, REQUEST_PICK_PLACE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // If the session already holds coordinates, this goes back to them rather than asking
            // for a fresh device location.
            R.id.iv_location -> getLatLong()
            R.id.iv_back -> finish()
        }
    }

    companion object {
        /**
         * This request code is matched in onActivityResult to recognize the autocomplete result.
         */
        private val REQUEST_PICK_PLACE = 3321
    }
}
