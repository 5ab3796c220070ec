/*
 * Facebook interstitial listener for the editor's share step. Dismissing the ad opens the share
 * screen, passing the editor's saved image path in a bundle under "data11", and then finishes the
 * editor so back does not return to it. On an error it calls showAdThenNext with only the third
 * flag set, unlike the Google listener's second. Clicks, loads, displays and impressions are
 * ignored.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareInterstitialListener implements InterstitialAdListener {
    final Create_Image host;

    ShareInterstitialListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.host.showAdThenNext(false, false, true);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.host.getBaseContext(),
                Share_main.class);
        bundle.putString("data11", this.host.savedFilePath);
        intent.putExtras(bundle);
        this.host.startActivity(intent);
        this.host.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
