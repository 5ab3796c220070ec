/*
 * Facebook banner listener for the creations screen. It ignores clicks, loads and impressions, and
 * on an error asks the activity for a banner with only the third flag set, unlike the Google
 * path's second.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class CreationFacebookAdListener implements AdListener {
    final Mycreation activity;

    CreationFacebookAdListener(final Mycreation activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.activity.showBannerAd(false, false, true);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
