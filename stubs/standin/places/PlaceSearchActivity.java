// Stand-in place screen for Google Places autocomplete (a server): the user types a place and presses "Done";
// the screen asks the platform Geocoder for it (getFromLocationName, which a test or the start command answers
// through Robolectric's ShadowGeocoder).
// Out: found -> RESULT_OK with extras "name" and "address" (the typed text), "latitude" and "longitude"
//      (doubles, the geocoder's first answer); not found, empty text, or back -> RESULT_CANCELED, no data.
// The field has the hint "Search a place"; the button reads "Done".
package standin.places;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class PlaceSearchActivity extends Activity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText search = new EditText(this);
        search.setHint("Search a place");
        search.setSingleLine(true);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> lookUp(search.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xFFFFFFFF);
        layout.addView(search);
        layout.addView(done);
        setContentView(layout);
    }

    private void lookUp(String text) {
        if (text.isEmpty()) {
            answer(text, null);
            return;
        }
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> answer(text, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    runOnUiThread(() -> answer(text, null));
                }
            });
        } else {
            try {
                answer(text, geocoder.getFromLocationName(text, 1));
            } catch (IOException | IllegalArgumentException e) {
                answer(text, null);
            }
        }
    }

    private void answer(String text, List<Address> addresses) {
        Address found = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (found == null || !found.hasLatitude() || !found.hasLongitude()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, text).putExtra(EXTRA_ADDRESS, text)
                    .putExtra(EXTRA_LATITUDE, found.getLatitude()).putExtra(EXTRA_LONGITUDE, found.getLongitude()));
        }
        finish();
    }
}
