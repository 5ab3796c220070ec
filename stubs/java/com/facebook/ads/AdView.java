// Stand-in for the Audience Network SDK: there is no ad service here. Only the members the project calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An Audience Network banner: a plain empty view whose load always reports NO_FILL. */
public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdError.noFill(this, adListener);
    }
}
