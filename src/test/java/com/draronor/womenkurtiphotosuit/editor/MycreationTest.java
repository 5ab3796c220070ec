/*
 * Tests the Mycreation gallery, which lists images from a folder named after app_name under
 * external storage. setUp pauses frames and clears the promo data, then each test decides whether
 * the folder exists. The tests check newest-first order, that a tap opens Preview with the full
 * path list and tapped position, and the difference between a missing and an empty folder.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MycreationTest {
    File folder;

    @Before
    public void setUp() {
        // The promo strip zooms in and out for ever: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true);
        AdRepository.adItem = null;
        // Only the path is set here; the folder is created per test, since a missing folder and an
        // empty one behave differently.
        folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    @Test
    public void savedImagesShowNewestFirstAndATapOpensPreview() throws Exception {
        folder.mkdirs();
        // The two files are empty; the expected grid order puts 200.jpg before 100.jpg.
        new File(folder, "100.jpg").createNewFile();
        new File(folder, "200.jpg").createNewFile();
        Mycreation activity = Robolectric.buildActivity(Mycreation.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view1);
        // 100 ms of looper time lets the grid lay out its cells, so getChildCount reflects both
        // images.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, grid.getChildCount());
        // Tapping the second cell must pass Preview the whole list in display order along with
        // position 1, not just the one path.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Preview.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(folder + "/200.jpg", folder + "/100.jpg"), intent.getStringArrayListExtra("filepath"));
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void missingOrEmptyFolderLeavesTheGridEmpty() {
        GridView grid = Robolectric.buildActivity(Mycreation.class).setup().get().findViewById(R.id.grid_view1);
        // With no folder the adapter is never set; with an empty folder an adapter exists with
        // zero items.
        assertNull(grid.getAdapter());
        folder.mkdirs();
        grid = Robolectric.buildActivity(Mycreation.class).setup().get().findViewById(R.id.grid_view1);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void backCloses() {
        Mycreation activity = Robolectric.buildActivity(Mycreation.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
