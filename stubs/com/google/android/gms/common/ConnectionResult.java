// Stand-in for Google Play services common: ConnectionResult (a type only: the stand-in GoogleApiClient
// always connects, so no connection ever fails).
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
