// Stand-in for Stripe's PaymentConfiguration (com.stripe.android): holds the publishable key.
// The app never sets one, so the stand-in's key is a fixed placeholder (card payments go nowhere).
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    private static final PaymentConfiguration INSTANCE = new PaymentConfiguration("pk_standin");

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static PaymentConfiguration getInstance(Context context) {
        return INSTANCE;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
