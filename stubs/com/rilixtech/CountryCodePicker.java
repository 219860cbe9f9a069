// Stand-in for CountryCodePicker (com.rilixtech): a spinner choosing among a short list of
// countries, shown as "US +1". getSelectedCountryCode() gives the phone code digits without "+",
// getSelectedCountryNameCode() the ISO code; setCountryForNameCode(...) selects by ISO code.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {

    private static final String[][] COUNTRIES = {
            {"US", "1"}, {"GB", "44"}, {"IN", "91"}, {"NG", "234"}, {"CA", "1"}, {"AU", "61"},
    };

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MODE_DROPDOWN);
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i][0] + " +" + COUNTRIES[i][1];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getSelectedCountryCode() {
        return selected()[1];
    }

    public String getSelectedCountryNameCode() {
        return selected()[0];
    }

    /** Selects the country with that ISO code; an unknown code keeps the current choice. */
    public void setCountryForNameCode(String nameCode) {
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(nameCode)) {
                setSelection(i);
                return;
            }
        }
    }

    private String[] selected() {
        int position = getSelectedItemPosition();
        return COUNTRIES[position < 0 ? 0 : position];
    }
}
