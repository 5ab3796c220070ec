package com.draronor.womenkurtiphotosuit.sticker;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: in a shared one the Paint shadow was lost after activity tests.
@Config(shadows = AutoResizeTextViewTest.MeasuringPaint.class, instrumentedPackages = "com.draronor.womenkurtiphotosuit.sticker")
public class AutoResizeTextViewTest {
    /** A glyph size/2 wide, a line size high (legacy graphics ignore the size). */
    @Implements(Paint.class)
    public static class MeasuringPaint extends ShadowPaint {
        @Implementation
        protected float measureText(String text) {
            return text.length() * getTextSize() / 2;
        }

        @Implementation
        protected float getFontSpacing() {
            return getTextSize();
        }
    }

    @Test
    public void refitPicksLargestSizeThatFitsAndShrinksForLongerText() {
        AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 200);
        view.setText("abcdefgh");
        view.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 250, 120);
        // Each size is tried 20% larger: 8 glyphs of 52 * 1.2 / 2 px fit in 250 px, of 53 do not.
        assertEquals(52f, view.getTextSize(), 0f);
        view.setText("abcdefghijklmnop");
        assertEquals(26f, view.getTextSize(), 0f);
    }

    @Test
    public void shadowKeepsAlphaWhenRecolouredAndClears() {
        AutoResizeTextView view = new AutoResizeTextView(RuntimeEnvironment.getApplication());
        view.applyShadow(10f, 5, 5, 0x80000000);
        view.setShadowRgb(255, 0, 0);
        assertEquals(0x80FF0000, view.getShadowColor());
        view.clearShadow();
        view.setShadowRgb(0, 0, 255);
        assertEquals(0f, view.getShadowRadius(), 0f);
    }
}
