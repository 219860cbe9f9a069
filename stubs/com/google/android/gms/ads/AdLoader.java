// Stand-in for Google Mobile Ads: AdLoader (a type only: the code declares fields of it and never makes one).
package com.google.android.gms.ads;

public final class AdLoader {
    private AdLoader() {
    }
}
