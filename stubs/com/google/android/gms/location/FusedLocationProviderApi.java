// Stand-in for Google Play services location (a device): FusedLocationProviderApi (LocationServices.FusedLocationApi).
// requestLocationUpdates hands the PendingIntent to the platform LocationManager (GPS and network providers),
// which sends it each new location, and sends it the current location at once (posted on the main looper).
// Each delivery is an Intent whose extra LocationManager.KEY_LOCATION_CHANGED ("location") holds the Location.
// Without a location permission it throws SecurityException, as the real API does.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent callbackIntent) {
        Context context = client.getContext();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, callbackIntent);
            } catch (IllegalArgumentException e) {
                // no such provider on this device
            }
        }
        Location current = FusedLocationProviderClient.lastKnown(context);
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callbackIntent.send(context, 0, new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, current));
                } catch (PendingIntent.CanceledException e) {
                    // removed meanwhile
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(callbackIntent);
    }
}
