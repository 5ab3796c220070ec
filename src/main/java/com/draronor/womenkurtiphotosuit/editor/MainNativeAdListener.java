/*
 * Native ad listener for MainActivity that acts only on load errors, falling back to
 * MainActivity.showBannerAd with all three flags false. Its other four callbacks are empty.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MainNativeAdListener implements NativeAdListener {
    final MainActivity mainActivity;

    MainNativeAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The ad and error details are not read, so every load error takes this one path.
        mainActivity.showBannerAd(false, false, false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
