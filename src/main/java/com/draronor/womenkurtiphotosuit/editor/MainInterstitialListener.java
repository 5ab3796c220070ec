/*
 * Interstitial ad callbacks that open Create_Image once the ad is closed or fails to load, so the
 * user reaches the editor either way.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainInterstitialListener extends AdListener {
    final MainActivity mainActivity;

    MainInterstitialListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        mainActivity.startActivity(new Intent(mainActivity, Create_Image.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is not read, so every failure leads to the same screen.
        mainActivity.startActivity(new Intent(mainActivity, Create_Image.class));
    }
}
