// Stand-in for the AdMob SDK: there is no ad service here. Only the members the project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An AdMob banner: a plain empty view whose load always reports "no fill". */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdRequest.load(adListener);
    }
}
