// Stand-in for Flutterwave's RavePayActivity (com.flutterwave.raveandroid). Billing: payments are
// not available here, so it finishes at once with RESULT_CANCELLED and a "response" message.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RavePayActivity extends Activity {

    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    public static final int RESULT_CANCELLED = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("response", "cancelled: Flutterwave payments are not available here");
        setResult(RESULT_CANCELLED, data);
        finish();
    }
}
