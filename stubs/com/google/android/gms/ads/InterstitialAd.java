// Stand-in for Google Mobile Ads (an ad service, not on Maven Central): a full-screen ad that
// serves a blank ad, answering each loadAd with onAdLoaded later on the main thread. show()
// shows nothing and logs that it was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails, unlike the real SDK's network load.
     */
    public void loadAd(AdRequest request) {
        answer(listener);
    }

    /**
     * Displays nothing, unlike the real full-screen ad.
     */
    public void show() {
        Log.i("InterstitialAd", "Interstitial " + adUnitId + " shown");
    }

    static void answer(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
