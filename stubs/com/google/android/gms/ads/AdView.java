// Stand-in for Google Mobile Ads (an ad service, not on Maven Central): a banner that serves a
// blank ad, answering each loadAd with onAdLoaded later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, never fetches an ad or fails.
     */
    public void loadAd(AdRequest request) {
        InterstitialAd.answer(listener);
    }
}
