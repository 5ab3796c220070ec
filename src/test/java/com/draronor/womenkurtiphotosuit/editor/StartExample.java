package com.draronor.womenkurtiphotosuit.editor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start, as the host does it: launches the home screen and prints what it shows.
 * mvn -B -ntp test -Dtest=StartExample [-Dpromo.api.url=http://localhost:8080/]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws InterruptedException {
        // Robolectric would run the endless zoom animations of the promo strip without end, and
        // the example prints only texts: no frames, no image fetches.
        ShadowChoreographer.setPaused(true);
        Glide.with(RuntimeEnvironment.getApplication()).pauseRequests();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            // The main looper runs a while, so the promo server's answer and the ad stand-ins land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        print(activity.getWindow().getDecorView(), "");
        if (AdRepository.adItem != null) {
            System.out.println("-- the next start, with the promo data loaded:");
            print(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
