/*
 * Tests Custom_CropImage under Robolectric, launched with an ACTION_EDIT intent whose data is a
 * file uri. One test drags the crop frame's corner and checks the bitmap handed back through the
 * static croppedBitmap field. The other checks that a file that cannot be read cancels the screen
 * with a toast.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Custom_CropImageTest {
    private static Custom_CropImage launch(File file) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.fromFile(file));
        return Robolectric.buildActivity(Custom_CropImage.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void confirmHandsOnFramePart() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // (99, 49) is the bottom-right pixel of the picture's top-left 100 by 50 quarter.
        picture.setPixel(99, 49, Color.RED);
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Custom_CropImage activity = launch(file);
        View crop = activity.findViewById(R.id.crop_view);
        float w = crop.getWidth();
        float h = crop.getHeight();
        // The picture is scaled to fit the view and centred. Example: in a 400 by 400 view the
        // scale is min(2, 4) = 2, the picture covers 400 by 200, and its bottom-right corner is at
        // (400, 300).
        float scale = Math.min(w / 200, h / 100);
        // The frame's bottom-right corner, on the fitted picture's, goes to the middle.
        touch(crop, MotionEvent.ACTION_DOWN, (w + 200 * scale) / 2, (h + 100 * scale) / 2);
        // Moving that corner to the view's centre, which is the picture's centre, leaves the frame
        // over the top-left quarter.
        touch(crop, MotionEvent.ACTION_MOVE, w / 2, h / 2);
        activity.findViewById(R.id.crop_done).performClick();

        // An ARGB_8888 bitmap has 4 bytes a pixel, so the crop holds 100 × 50 = 5000 pixels.
        assertEquals(100 * 50, Custom_CropImage.croppedBitmap.getByteCount() / 4);
        // The red pixel is still the crop's bottom-right pixel, so the crop keeps the source
        // pixels without shift or scaling.
        assertEquals(Color.RED, Custom_CropImage.croppedBitmap.getPixel(99, 49));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void unreadableUriCancels() {
        Custom_CropImage activity = launch(new File("/no/such/picture.png"));
        // When the uri cannot be read, the screen cancels, finishes and shows a toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("This image cannot be opened", ShadowToast.getTextOfLatestToast());
    }
}
