/*
 * Tests Preview, which is started with a list of image paths and a start position and shows one
 * image at a time. The shown file is read from the shadow bitmap's source path, so the empty files
 * do not matter. The tests cover the start image, the previous button, and the options dialog,
 * where item 0 shares and item 1 deletes after a confirm button.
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
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    File first;
    File second;
    Preview preview;

    @Before
    public void setUp() throws Exception {
        // first is named 2.jpg and second 1.jpg, and they go into the list in that order; position
        // 1 therefore opens 1.jpg.
        first = new File(Environment.getExternalStorageDirectory(), "2.jpg");
        second = new File(Environment.getExternalStorageDirectory(), "1.jpg");
        first.createNewFile();
        second.createNewFile();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(first.getPath(), second.getPath()));
        preview = Robolectric.buildActivity(Preview.class, new Intent(RuntimeEnvironment.getApplication(), Preview.class)
                .putExtra("filepath", paths).putExtra("position", 1)).setup().get();
    }

    String shownPath() {
        ImageView image = preview.findViewById(R.id.previewImage);
        // Robolectric's shadow bitmap records the path it was decoded from, which identifies the
        // shown file.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    /**
     * Opens the options dialog, picks an item by index and presses a dialog button, then idles the
     * main looper so any posted work runs before the assertions.
     */
    void choose(int option, int button) {
        preview.findViewById(R.id.options).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(option);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheTappedCreationAndItsNeighbour() {
        assertEquals(second.getPath(), shownPath());
        preview.findViewById(R.id.previous).performClick();
        assertEquals(first.getPath(), shownPath());
    }

    @Test
    public void shareOptionSendsTheShownImage() {
        choose(0, AlertDialog.BUTTON_POSITIVE);
        // The started activity is a chooser, and the send intent is inside its EXTRA_INTENT.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The media authority shows the shared stream is a MediaStore content URI, not a file URI.
        assertEquals("media", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void deleteOptionDeletesAndCloses_cancelChangesNothing() {
        // Cancelling the delete leaves the file and the screen as they were; confirming deletes
        // only the shown file and closes the screen.
        choose(1, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.exists());
        assertFalse(preview.isFinishing());
        choose(1, AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertTrue(preview.isFinishing());
    }
}
