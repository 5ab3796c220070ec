package com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The application: holds the app context for the ad and network helpers and the interstitial
 * that AdIndex shows.
 */
public class AppController extends Application {
    private static AppController instance;
    static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    /** Prepares the interstitial once per process. */
    public static void init() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(instance);
        }
    }

    /** Starts loading the interstitial unless one is ready. */
    public static void load() {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd();
        }
    }
}
