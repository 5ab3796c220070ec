/*
 * Tests Share_main, which gets a saved image's path through the data11 extra and offers share,
 * delete, back and a promo strip. setUp pauses frames, clears promo data, resets AdIndex.position
 * and creates an empty saved.jpg. launch returns the controller so tests can pause and resume it.
 * The promo tests either inject entries with Gson and pause Glide, or let Glide fetch a real PNG
 * from a MockWebServer set through ApiClient's base URL property.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class Share_mainTest {
    File image;

    @Before
    public void setUp() throws Exception {
        // The promo strip zooms in and out for ever: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true);
        AdRepository.adItem = null;
        AdIndex.position = 0;
        image = new File(Environment.getExternalStorageDirectory(), "saved.jpg");
        image.createNewFile();
    }

    /**
     * The image path is passed under the data11 extra key.
     */
    ActivityController<Share_main> launch() {
        return Robolectric.buildActivity(Share_main.class, new Intent(RuntimeEnvironment.getApplication(), Share_main.class)
                .putExtra("data11", image.getPath())).setup();
    }

    /**
     * Presses delete, then the given button of the confirm dialog that opens.
     */
    void clickDelete(Share_main activity, int button) {
        activity.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // One frame lays out the dialog, which lifts its barrier, then the button's message runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void shareSendsTheImageFile() {
        Share_main activity = launch().get();
        // With no promo data the ad area is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llAdView).getVisibility());
        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("media", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void deleteNoKeepsTheFile_yesScansDeletesAndCloses() {
        Share_main activity = launch().get();
        clickDelete(activity, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(image.exists());
        assertFalse(activity.isFinishing());
        clickDelete(activity, AlertDialog.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
        // Deleting also sends a broadcast whose data is the deleted file's URI; the test checks
        // the first broadcast sent.
        assertEquals(Uri.fromFile(image), shadowOf(activity).getBroadcastIntents().get(0).getData());
    }

    @Test
    public void backCloses() {
        Share_main activity = launch().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoShowsNextEntryOnEachResumeWrappingAndClickOpensStore() {
        // Gson accepts the unquoted names and single quotes here, giving two entries, a and b,
        // with links p.a and p.b.
        AdRepository.adItem = new Gson().fromJson("{entries:[{imagePath:'a.png',link:'p.a'},{imagePath:'b.png',link:'p.b'}]}", AdItem.class);
        // Keeps Glide from fetching the promo image from its host.
        Glide.with(RuntimeEnvironment.getApplication()).pauseRequests();
        ActivityController<Share_main> controller = launch();
        // The launch's resume moves position from 0 to 1, and a pause and resume wraps it back to
        // 0.
        assertEquals(1, AdIndex.position);
        controller.pause().resume();
        assertEquals(0, AdIndex.position);
        controller.get().findViewById(R.id.imgAd).performClick();
        // The click opens the entry at position 0, p.a, and then advances the position to 1.
        assertEquals("https://play.google.com/store/apps/details?id=p.a",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        assertEquals(1, AdIndex.position);
        Glide.tearDown();
    }

    @Test
    public void promoImageIsFetchedFromTheSettingsHostAndShown() throws Exception {
        // Glide is not paused in this test, so it really fetches the 4 by 4 PNG that the server
        // returns as the only queued response.
        MockWebServer server = new MockWebServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url("/").toString());
        AdRepository.adItem = new Gson().fromJson("{entries:[{imagePath:'a.png',link:'p.a'}]}", AdItem.class);
        ImageView promo = launch().get().findViewById(R.id.imgAd);
        // Polls for up to 5 s of wall-clock time, giving the looper 20 ms at a time and sleeping
        // 10 ms in between, until Glide has set a drawable.
        for (long end = System.currentTimeMillis() + 5000; promo.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(promo.getDrawable() instanceof BitmapDrawable);
        // The request path shows the image URL is the base URL plus images/ plus the entry's
        // imagePath.
        assertEquals("/images/a.png", server.takeRequest().getPath());
        Glide.tearDown();
        server.shutdown();
    }
}
