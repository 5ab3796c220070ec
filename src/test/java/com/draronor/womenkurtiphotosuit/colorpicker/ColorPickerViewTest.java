/*
 * Checks ColorPickerView's touch handling under Robolectric by recording each colour and value
 * callback in order. One touch lands on the wheel's centre, one drags to the wheel's rim and one
 * taps the slider.
 */
package com.draronor.womenkurtiphotosuit.colorpicker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerViewTest {
    /**
     * The listeners append here, so each list shows both the order and the number of callbacks.
     */
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> values = new ArrayList<>();

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void wheelPicksNearestPointAndSliderSetsLightness() {
        ColorPickerView view = new ColorPickerView(RuntimeEnvironment.getApplication());
        view.setOnColorChangedListener(colors::add);
        view.setOnValueChangedListener(values::add);
        // At mdpi: a 300 px wheel centred at (150, 150) with radius 134, the slider from x 16 to 284.
        view.layout(0, 0, 300, 340);

        // Two pixels from the centre, this picks the nearest wheel point, which is the centre, so
        // the colour is white.
        touch(view, MotionEvent.ACTION_DOWN, 152, 148);
        // At x 280 on the centre line, the touch is near the right edge of the rim, where the hue
        // is 0, so full red is picked.
        touch(view, MotionEvent.ACTION_MOVE, 280, 152);
        // At y 320 the touch is below the wheel and on the slider. x 150 is halfway along 16 to
        // 284, so lightness is 50 and the colour is red at half value.
        touch(view, MotionEvent.ACTION_DOWN, 150, 320);

        assertEquals(List.of(Color.WHITE, Color.RED, Color.HSVToColor(new float[]{0f, 1f, .5f})), colors);
        // Only the slider touch reports a value.
        assertEquals(List.of(50), values);
    }
}
