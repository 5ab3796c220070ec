/*
 * Robolectric test that builds a colour picker dialog starting at opaque green, presses OK on one
 * dialog and Cancel on a second, and checks what each listener received and in which order.
 */
package com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogBuilderTest {
    /**
     * Records every listener call in order, so one assertion checks both the values and the
     * sequence.
     */
    private final List<Object> calls = new ArrayList<>();

    private AlertDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = ColorPickerDialogBuilder.with(activity)
                .initialColor(0xFF00FF00)
                .setPositiveButton("OK", (d, color, all) -> calls.add(List.of(color, Arrays.asList(all))))
                .setNegativeButton("Cancel", (d, which) -> calls.add("cancel"))
                .build();
        dialog.show();
        return dialog;
    }

    @Test
    public void okHandsOnPickedColourAndCancelCallsNegativeListener() {
        show().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        show().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listeners through messages on the main looper; idling
        // runs them before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // With no colour changed, the picked colour and the single entry of all are both the
        // initial 0xFF00FF00.
        assertEquals(List.of(List.of(0xFF00FF00, List.of(0xFF00FF00)), "cancel"), calls);
    }
}
