// Stand-in for the Audience Network SDK: there is no ad service here. Only the members the project calls.
package com.facebook.ads;

import android.content.Context;

/** A native ad that never loads. */
public class NativeAd implements Ad {
    private NativeAdListener adListener;

    public NativeAd(Context context) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdError.noFill(this, adListener);
    }
}
