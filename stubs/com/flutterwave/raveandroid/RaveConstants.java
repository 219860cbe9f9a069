// Stand-in for Flutterwave's RaveConstants (com.flutterwave.raveandroid): the request code
// RavePayManager starts RavePayActivity with.
package com.flutterwave.raveandroid;

public class RaveConstants {

    public static final int RAVE_REQUEST_CODE = 4199;

    private RaveConstants() {
    }
}
