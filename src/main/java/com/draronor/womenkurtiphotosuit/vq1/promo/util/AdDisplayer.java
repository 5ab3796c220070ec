package com.draronor.womenkurtiphotosuit.vq1.promo.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens store pages.
 */
public class AdDisplayer {
    /**
     * Opens the store page of the given package.
     */
    public static void show(Activity activity, String appPackage) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no promo entry to point at, opens the store page of this app.
     */
    public static void show(Activity activity) {
        show(activity, activity.getPackageName());
    }
}
