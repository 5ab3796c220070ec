/*
 * Robolectric test whose own instance serves as the element's EditListener, recording each
 * callback by name. It sends raw touch events to an EditableElement that holds a 40×40 bitmap
 * inside a 200×200 layout, then checks which callbacks fire and in what order.
 */
package com.draronor.womenkurtiphotosuit.vq1.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditableElementTest implements EditableElement.EditListener {
    private final List<String> calls = new ArrayList<>();

    public void removeImage() {
        calls.add("remove");
    }

    public void moveToEnd(EditableElement e) {
        calls.add("moveToEnd");
    }

    public void selectImage(EditableElement e) {
        calls.add("select");
        // Sets edit mode on selection, so later touches meet an element already in edit.
        e.setInEdit(true);
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Each call obtains a fresh event with down time, event time and meta state all 0.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchSelectsDragMovesAndHandleRemoves() {
        EditableElement element = new EditableElement(RuntimeEnvironment.getApplication());
        element.setEditListener(this);
        element.setBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        element.layout(0, 0, 200, 200);

        // Centred at (80, 80)-(120, 120), then dragged 50 px right.
        touch(element, MotionEvent.ACTION_DOWN, 100, 100);
        touch(element, MotionEvent.ACTION_MOVE, 150, 100);
        touch(element, MotionEvent.ACTION_UP, 150, 100);
        // The down on the bitmap and the drag give select, then moveToEnd.
        assertEquals(List.of("select", "moveToEnd"), calls);
        // After the 50 px move the bitmap spans x 130 to 170, so a down at x 90 falls outside it
        // and the element does not consume it.
        assertFalse(touch(element, MotionEvent.ACTION_DOWN, 90, 100));

        // The delete handle is at the top-left corner.
        touch(element, MotionEvent.ACTION_DOWN, 130, 80);
        // (130, 80) is the moved bitmap's top-left corner, and touching it there calls
        // removeImage.
        assertEquals(List.of("select", "moveToEnd", "remove"), calls);
    }
}
