// Stand-in for Google Mobile Ads: AdRequest, an ad request (nothing in it: no ad is ever loaded).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
