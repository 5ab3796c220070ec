/*
 * Decides where a click on the main screen leads. With a connection and a loaded ad list, it
 * rotates through three full-screen ad activities. With a connection but no list, it opens the
 * apps hub. Offline, it only shows a toast. The rotation position is the static
 * AdIndex.adStyleCounter, and each ad activity is started for a result with 800 as both the
 * request code and the "resultCode" extra.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draronor.womenkurtiphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.womenkurtiphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.womenkurtiphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.vq1.promo.net.ConnectionChecker;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.Ads.activity.AppsHubActivity;

class AdLaunchClickListener implements View.OnClickListener {
    final MainActivity activity;

    AdLaunchClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (ConnectionChecker.isConnected()) {
            if (AdRepository.adList != null) {
                // Cycles through the three full screen ad styles
                if (AdIndex.adStyleCounter == 1) {
                    this.activity.startActivityForResult(new Intent(
                            this.activity, FullScreenAdBasic.class).putExtra(
                            "resultCode", 800),
                            800);
                } else if (AdIndex.adStyleCounter == 2) {
                    this.activity.startActivityForResult(new Intent(
                            this.activity, FullScreenAdGradient.class)
                            .putExtra("resultCode",
                                    800),
                            800);
                } else if (AdIndex.adStyleCounter == 3) {
                    // Setting the counter to 0 before the shared increment below leaves it at 1,
                    // so the styles run 1, 2, 3, then back to 1.
                    AdIndex.adStyleCounter = 0;
                    this.activity.startActivityForResult(new Intent(
                            this.activity, FullScreenAdRoundRect.class)
                            .putExtra("resultCode",
                                    800),
                            800);
                }
                // This runs after every branch. If the counter holds any value other than 1, 2 or
                // 3, for example 0, no activity starts on this click and the counter just rises by
                // one.
                AdIndex.adStyleCounter++;
            } else {
                // Request code 600 lets a return from the apps hub be told apart from the ad
                // screens' 800.
                this.activity.startActivityForResult(new Intent(
                        this.activity, AppsHubActivity.class), 600);
            }
        } else {
            Toast.makeText(this.activity,
                    this.activity.getString(R.string.no_internet_message), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
