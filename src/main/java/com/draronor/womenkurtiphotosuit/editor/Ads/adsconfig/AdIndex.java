package com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * The app's ad manager: the shared rotation counters, the ad switch and latest version from the
 * last saved promo data, and the banners and interstitials of the three ad services.
 */
public class AdIndex {
    /** Promo entry shown by the promo images of every screen. */
    public static int position = 0;
    /** Editor launches from the home screen; the third goes through the interstitial. */
    public static int launchCount = 0;
    /** Promo entry of the apps hub's image. */
    public static int adPosition = 0;
    /** Promo app of the apps hub's banner. */
    public static int appPosition = 0;
    /** Full-screen promo style of the next hub click: 1, 2 or 3. */
    public static int adStyleCounter = 1;
    public static boolean adsEnabled = false;
    public static String latestVersion = "";

    /** Takes the ad switch and the latest version from the promo data saved last time. */
    public static void init(Activity activity, Bundle savedInstanceState) {
        try (Reader reader = new FileReader(PreferenceSaver.getAdFile(activity))) {
            AdItem saved = new Gson().fromJson(reader, AdItem.class);
            if (saved != null) {
                adsEnabled = saved.isAdsEnabled();
                latestVersion = saved.getLatestVersion();
            }
        } catch (FileNotFoundException e) {
            // Nothing saved yet: the defaults stay.
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    /** Shows the AdMob interstitial when it is ready, else loads it for the listener. */
    public static void showInterstitial(AdListener listener) {
        AppController.init();
        InterstitialAd ad = AppController.interstitialAd;
        ad.setAdListener(listener);
        if (ad.isLoaded()) {
            ad.show();
        } else {
            ad.loadAd();
        }
    }

    /** Loads an Audience Network interstitial for the listener. */
    public static void showInterstitial(Activity activity, InterstitialAdListener listener) {
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity);
        ad.setAdListener(listener);
        ad.loadAd();
    }

    /** Shows a StartApp interstitial; the listener hears whether it was displayed. */
    public static void showInterstitial(Activity activity, AdDisplayListener listener) {
        new StartAppAd(activity).showAd(listener);
    }

    /** An AdMob banner loading for the listener. */
    public static View createAdView(Activity activity, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }

    /** An Audience Network banner loading for the listener. */
    public static View createAdView(Activity activity, com.facebook.ads.AdListener listener) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity);
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }

    /** The last banner of the chain: a StartApp banner. */
    public static View createAdView(Activity activity) {
        return new Banner(activity);
    }

    /** Loads an Audience Network native ad for the given area. */
    public static void showAd(Activity activity, RelativeLayout layout, NativeAdListener listener) {
        NativeAd nativeAd = new NativeAd(activity);
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }
}
