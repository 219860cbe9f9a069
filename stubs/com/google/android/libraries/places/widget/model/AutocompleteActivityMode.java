// Stand-in for Google Places (a server): AutocompleteActivityMode, how the place screen is shown (the stand-in
// screen is always full-screen).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
