/*
 * Reports whether the device has a connected network, using the connectivity service reached
 * through the AppController instance.
 */
package com.draronor.womenkurtiphotosuit.vq1.promo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AppController;

/**
 * Whether the device has a connected network.
 */
public class ConnectionChecker {
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
