package com.ellenia.packersmovers.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.util.Log
import com.ellenia.packersmovers.api.APIClient
import com.ellenia.packersmovers.dto.OtherDTO
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the location updates that MainActivity requests through its PendingIntent: keeps the
 * new position in the session and, while a user is logged in, sends it to the backend
 * (updateLocation), which is how a customer can follow the driver.
 */
class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_PROCESS_UPDATES) return
        val location = intent.getParcelableExtra<Location>(LocationManager.KEY_LOCATION_CHANGED) ?: return
        val appSession = AppSession(context)
        appSession.latitude = "" + location.latitude
        appSession.longitude = "" + location.longitude
        val userId = appSession.user?.data?.userId ?: return
        val map: MutableMap<String, String> = HashMap()
        map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
        map[AppConstants.PN_USER_ID] = userId
        map[AppConstants.PN_LATITUDE] = appSession.latitude!!
        map[AppConstants.PN_LONGITUDE] = appSession.longitude!!
        APIClient.getClient().callUpdateLocationApi(map).enqueue(object : Callback<OtherDTO> {
            override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {}

            override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                Log.e(TAG, "updateLocation: $t")
            }
        })
    }

    companion object {
        const val ACTION_PROCESS_UPDATES = "com.ellenia.packersmovers.action.PROCESS_UPDATES"
        private const val TAG = "LocationUpdates"
    }
}
