// Stand-in for Flutterwave's RavePayManager (com.flutterwave.raveandroid): the payment builder.
// The setters only keep the builder chain; initialize() starts the stand-in RavePayActivity for a
// result with RaveConstants.RAVE_REQUEST_CODE (it answers cancelled: nothing is paid).
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

public class RavePayManager {

    private final Activity activity;

    public RavePayManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each setter ignores its argument, unlike Flutterwave's, which keeps the value for the
     * payment form.
     */
    public RavePayManager setAmount(double amount) {
        return this;
    }

    public RavePayManager setCountry(String country) {
        return this;
    }

    public RavePayManager setCurrency(String currency) {
        return this;
    }

    public RavePayManager setEmail(String email) {
        return this;
    }

    public RavePayManager setfName(String fName) {
        return this;
    }

    public RavePayManager setlName(String lName) {
        return this;
    }

    public RavePayManager setNarration(String narration) {
        return this;
    }

    public RavePayManager setPublicKey(String publicKey) {
        return this;
    }

    public RavePayManager setEncryptionKey(String encryptionKey) {
        return this;
    }

    public RavePayManager setTxRef(String txRef) {
        return this;
    }

    public RavePayManager acceptAccountPayments(boolean accept) {
        return this;
    }

    public RavePayManager acceptCardPayments(boolean accept) {
        return this;
    }

    public RavePayManager acceptMpesaPayments(boolean accept) {
        return this;
    }

    public RavePayManager acceptGHMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RavePayManager onStagingEnv(boolean staging) {
        return this;
    }

    public RavePayManager allowSaveCardFeature(boolean allow) {
        return this;
    }

    public RavePayManager withTheme(int theme) {
        return this;
    }

    /**
     * Starts RavePayActivity with no payment data in the intent, whereas Flutterwave's passes the
     * builder's settings along.
     */
    public void initialize() {
        activity.startActivityForResult(new Intent(activity, RavePayActivity.class), RaveConstants.RAVE_REQUEST_CODE);
    }
}
