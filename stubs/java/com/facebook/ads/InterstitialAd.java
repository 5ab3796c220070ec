// Stand-in for the Audience Network SDK: there is no ad service here. Only the members the project calls.
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdError.noFill(this, adListener);
    }
}
