/*
 * Listens to a Facebook Audience Network native ad for a Mycreation screen; only a load error
 * acts, calling showBannerAd with three false flags, while every other callback does nothing.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MycreationAdListener implements NativeAdListener {

    final Mycreation creation;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    MycreationAdListener(Mycreation mycreation) {
        this.creation = mycreation;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.creation.showBannerAd(false, false, false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
