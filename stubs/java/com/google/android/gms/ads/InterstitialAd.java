// Stand-in for the AdMob SDK: there is no ad service here. Only the members the project calls.
package com.google.android.gms.ads;

import android.content.Context;

/** An AdMob interstitial that never loads. */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdRequest.load(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
