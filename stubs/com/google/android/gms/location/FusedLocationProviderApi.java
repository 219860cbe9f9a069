// Stand-in for Google Play services location (a device): FusedLocationProviderApi (LocationServices.FusedLocationApi).
// requestLocationUpdates sends the PendingIntent the current location at once, then every new location the
// platform LocationManager reports (GPS and network providers), each posted on the main looper, until
// removeLocationUpdates. Each delivery is an Intent whose extra LocationManager.KEY_LOCATION_CHANGED
// ("location") holds the Location. Without a location permission it throws SecurityException, as the real API does.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<PendingIntent, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent callbackIntent) {
        Context context = client.getContext();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission");
        }
        removeLocationUpdates(client, callbackIntent);
        LocationListener listener = location -> deliver(context, callbackIntent, location);
        listeners.put(callbackIntent, listener);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            } catch (IllegalArgumentException e) {
                // no such provider on this device
            }
        }
        Location current = FusedLocationProviderClient.lastKnown(context);
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.get(callbackIntent) == listener) {
                    deliver(context, callbackIntent, current);
                }
            });
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        LocationListener listener = listeners.remove(callbackIntent);
        if (listener != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }

    private static void deliver(Context context, PendingIntent callbackIntent, Location location) {
        try {
            callbackIntent.send(context, 0, new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
        } catch (PendingIntent.CanceledException e) {
            // the receiver is gone
        }
    }
}
