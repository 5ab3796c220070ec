/*
 * Runs each full-screen ad style against a two-app promo list. It checks that the ad shows the app
 * at AdIndex.appPosition and moves that position on, that Install opens the app's store page, and
 * that Close finishes with the result code passed in the intent.
 */
package com.draronor.womenkurtiphotosuit.editor.Ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.editor.R;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    @Test
    public void eachStyleShowsNextAppInstallOpensStoreCloseReturnsResult() {
        // Gson's lenient parsing accepts unquoted names. Only the second app has a rating and a
        // package, and that app is the one the test expects to be shown.
        AdRepository.adList = List.of(new Gson().fromJson("[{name:A},{name:B,rating:'4.5',appPackage:p.b}]", AdItem.AppInfo[].class));
        for (Class<? extends Activity> style : List.of(FullScreenAdBasic.class, FullScreenAdGradient.class, FullScreenAdRoundRect.class)) {
            // The shared position is reset for each style, so each ad starts at app B.
            AdIndex.appPosition = 1;
            Activity ad = Robolectric.buildActivity(style, new Intent().putExtra("resultCode", 800)).setup().get();
            assertEquals("B", ((TextView) ad.findViewById(R.id.txtAppName)).getText().toString());
            // After showing the app at index 1 of the two, the position has moved past the last
            // app and wrapped to 0.
            assertEquals(0, AdIndex.appPosition);
            ad.findViewById(R.id.btnInstall).performClick();
            // The store URL has the form AdDisplayer builds from the package p.b.
            assertEquals("https://play.google.com/store/apps/details?id=p.b",
                    shadowOf(ad).getNextStartedActivity().getData().toString());
            ad.findViewById(R.id.btnClose).performClick();
            // Close returns the resultCode extra, 800, as the activity's result.
            assertEquals(800, shadowOf(ad).getResultCode());
            assertTrue(ad.isFinishing());
        }
    }
}
