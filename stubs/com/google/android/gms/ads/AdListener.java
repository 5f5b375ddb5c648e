// Stand-in for Google Mobile Ads (an ad service, not on Maven Central): the callbacks an ad
// reports to. The app overrides both and calls through super.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
