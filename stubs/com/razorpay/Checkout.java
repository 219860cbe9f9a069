// Stand-in for Razorpay's Checkout (com.razorpay). Billing: payments are not available here, so
// open() answers the activity (a PaymentResultListener) with onPaymentError, posted on the main
// looper; nothing is paid.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** The error code the stand-in answers with: the payment did not happen. */
    private static final int PAYMENT_NOT_AVAILABLE = 2;

    private String keyId;

    public Checkout() {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(final Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(PAYMENT_NOT_AVAILABLE, "Razorpay payments are not available here");
            }
        });
    }
}
