/*
 * When the Google banner on the main screen fails to load, asks the activity for a banner with
 * only the second flag set.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showBannerAd(false, true, false);
    }
}
