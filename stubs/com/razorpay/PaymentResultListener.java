// Stand-in for Razorpay's PaymentResultListener (com.razorpay): implemented by the activity that
// opens the checkout, which answers it.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
