/*
 * When the Google banner on the creations screen fails to load, asks the activity for a banner
 * with only the second flag set.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final Mycreation activity;

    CreationAdListener(final Mycreation activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.showBannerAd(false, true, false);
    }
}
