package com.ellenia.packersmovers.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.dto.BookDTO
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tracks one booking on the map: its pickup and drop-off markers, the driver's position from
 * getLocation, and the route line the driver still has to cover. The booking comes in the
 * arguments under "details"; the driver's position is asked for each time the screen opens.
 */
class TrackFragmentNew : BaseFragment(), AppConstants, OnMapReadyCallback {
    private lateinit var mapView: MapView
    private lateinit var tvStatus: TextView
    private lateinit var utilities: Utilities
    private var googleMap: GoogleMap? = null
    private var bookDTO = BookDTO.Datum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && requireArguments().containsKey("details")) {
            bookDTO = requireArguments().getParcelable("details")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.track_fragment_new, container, false)
        mapView = view.findViewById(R.id.map_view)
        tvStatus = view.findViewById(R.id.tv_status)
        mapView.onCreate(savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        utilities = Utilities.getInstance(requireContext())
        tvStatus.text = bookDTO.deliveryStatus ?: ""
        mapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        googleMap = null
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        showRoute(null)
        callGetLocationApi()
    }

    /**
     * Draws the pickup and drop-off markers and the route line: from the driver (when known) to
     * the pickup and on to the drop-off, or straight to the drop-off once the parcel is picked.
     */
    private fun showRoute(driver: LatLng?) {
        val map = googleMap ?: return
        map.clear()
        val pickup = latLng(bookDTO.pickupLat, bookDTO.pickupLong)
        val dropoff = latLng(bookDTO.dropoffLat, bookDTO.dropoffLong)
        val route = ArrayList<LatLng>()
        if (driver != null) {
            map.addMarker(MarkerOptions().position(driver).title("Driver"))
            route.add(driver)
        }
        if (pickup != null) {
            map.addMarker(MarkerOptions().position(pickup).title(bookDTO.pickupaddress ?: ""))
            if (driver == null || !bookDTO.deliveryStatus.equals("Picked", true)) route.add(pickup)
        }
        if (dropoff != null) {
            map.addMarker(MarkerOptions().position(dropoff).title(bookDTO.dropoffaddress ?: ""))
            route.add(dropoff)
        }
        if (route.size > 1) {
            map.addPolyline(PolylineOptions().addAll(route).width(8f).color(Color.BLUE).geodesic(true))
        }
        val centre = driver ?: pickup ?: dropoff ?: return
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(centre).zoom(13f).build()), 1000, null)
    }

    private fun latLng(latitude: String?, longitude: String?): LatLng? {
        val lat = latitude?.trim()?.toDoubleOrNull() ?: return null
        val lng = longitude?.trim()?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    /**
     * Asks the backend where the booking's driver is: by driver_id when the booking has one, and
     * by order_id in any case.
     */
    fun callGetLocationApi() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", requireContext().resources.getString(R.string.network_error), requireContext().getString(R.string.ok), false)
        } else {
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_ORDER_ID] = bookDTO.orderId ?: ""
            if (!bookDTO.driverId.isNullOrEmpty()) {
                map[AppConstants.PN_DRIVER_ID] = bookDTO.driverId!!
            }
            APIClient.getClient().callGetLocationApi(map).enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    if (!isAdded || !response.isSuccessful) return
                    val body = response.body() ?: return
                    val driver = latLng(body.data?.latitude, body.data?.longitude)
                    if (body.result.equals("success", true) && driver != null) {
                        showRoute(driver)
                        tvStatus.text = bookDTO.deliveryStatus ?: ""
                    } else {
                        // No position yet (e.g. the driver has not sent one): the booking's route
                        // stays shown and the server's reason goes in the status line.
                        tvStatus.text = body.message ?: ""
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (!isAdded) return
                    utilities.dialogOK(requireContext(), "", requireContext().resources.getString(R.string.server_error), requireContext().resources.getString(R.string.ok), false)
                }
            })
        }
    }
}
