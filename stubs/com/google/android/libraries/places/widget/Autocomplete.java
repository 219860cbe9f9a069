// Stand-in for Google Places (a server): Autocomplete. The intent opens the stand-in place screen
// standin.places.PlaceSearchActivity; getPlaceFromIntent makes the Place from its result extras
// ("name", "address", "latitude", "longitude"; the id is made from the name).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;
import standin.places.PlaceSearchActivity;

public final class Autocomplete {
    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        String name = intent.getStringExtra(PlaceSearchActivity.EXTRA_NAME);
        LatLng latLng = intent.hasExtra(PlaceSearchActivity.EXTRA_LATITUDE)
                ? new LatLng(intent.getDoubleExtra(PlaceSearchActivity.EXTRA_LATITUDE, 0),
                        intent.getDoubleExtra(PlaceSearchActivity.EXTRA_LONGITUDE, 0))
                : null;
        String id = name == null ? null : "standin-place-" + Integer.toHexString(name.toLowerCase().hashCode());
        return new Place(id, name, intent.getStringExtra(PlaceSearchActivity.EXTRA_ADDRESS), latLng);
    }

    public static final class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, PlaceSearchActivity.class);
        }
    }
}
