// Stand-in for the StartApp SDK: there is no ad service here. Only the members the project calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** A StartApp interstitial: with no ad to show, the listener hears adNotDisplayed on the main thread. */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.adNotDisplayed(this);
            }
        });
    }
}
