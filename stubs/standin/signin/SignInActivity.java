// Stand-in sign-in screen, shared by the sign-in stand-ins (Google Sign-In, the Facebook login): the user types
// the account's e-mail and name.
// In:  optional extra "title" (String), the heading shown (default "Sign in").
// Out: "Sign in" -> RESULT_OK with extras "email" and "name" (Strings; the e-mail must not be empty);
//      "Cancel" or back -> RESULT_CANCELED, no data.
// The fields have the hints "E-mail" and "Name"; the buttons read "Sign in" and "Cancel".
package standin.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignInActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        TextView heading = new TextView(this);
        heading.setText(title == null ? "Sign in" : title);
        heading.setTextSize(20);
        EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText name = new EditText(this);
        name.setHint("Name");
        name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            String typed = email.getText().toString().trim();
            if (typed.isEmpty()) {
                email.setError("Enter an e-mail");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, typed)
                    .putExtra(EXTRA_NAME, name.getText().toString().trim()));
            finish();
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xFFFFFFFF);
        heading.setTextColor(0xFF202020);
        layout.addView(heading);
        layout.addView(email);
        layout.addView(name);
        layout.addView(signIn);
        layout.addView(cancel);
        setContentView(layout);
    }
}
