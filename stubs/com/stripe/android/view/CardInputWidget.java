// Stand-in for Stripe's CardInputWidget (com.stripe.android.view): a plain card-entry row with
// fields "Card number", "MM/YY" and "CVC". getCard() is null until all three are filled in
// (12-19 digits, a month 01-12 with a two-digit year, 3-4 digits), then a Card with the last four.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardInputWidget extends LinearLayout {

    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        number = field(context, "Card number", InputType.TYPE_CLASS_NUMBER, 2f);
        expiry = field(context, "MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 1f);
        cvc = field(context, "CVC", InputType.TYPE_CLASS_NUMBER, 1f);
    }

    private EditText field(Context context, String hint, int inputType, float weight) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return editText;
    }

    public Card getCard() {
        String digits = number.getText().toString().replaceAll("[\\s-]", "");
        String exp = expiry.getText().toString().trim();
        String code = cvc.getText().toString().trim();
        if (!digits.matches("\\d{12,19}") || !exp.matches("(0[1-9]|1[0-2])/?\\d{2}") || !code.matches("\\d{3,4}")) {
            return null;
        }
        return new Card(digits.substring(digits.length() - 4));
    }
}
