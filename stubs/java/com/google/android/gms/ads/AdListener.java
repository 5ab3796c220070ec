// Stand-in for the AdMob SDK: there is no ad service here. Only the members the project calls.
package com.google.android.gms.ads;

/** Receives what happens to an AdMob banner or interstitial. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
