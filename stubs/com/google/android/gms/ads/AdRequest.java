// Stand-in for Google Mobile Ads (an ad service, not on Maven Central): a request for an ad,
// which carries nothing here.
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
