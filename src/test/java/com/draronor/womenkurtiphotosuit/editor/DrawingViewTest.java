/*
 * Exercises DrawingView under Robolectric by feeding it synthetic touch strokes, then drawing it
 * onto a bitmap-backed canvas and reading what the shadow canvas recorded. The usual order is to
 * set a mode, colour or size, call stroke, then inspect drawnPaths or the canvas description. The
 * tests cover a view with no mode, painting and erasing strokes that each keep their own paint,
 * undo, magic-brush strokes that stamp Create_Image.templateBitmap, and a canvas whose every
 * drawBitmap call throws.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawingViewTest {

    /** The paints of the paths the view draws. */
    static List<Paint> drawnPaths(DrawingView view) {
        // A 100 by 100 ARGB bitmap gives a real canvas whose shadow logs the paint of each
        // drawPath call in order, so index i is the i-th path the view drew.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<Paint> paints = new ArrayList<>();
        // The list keeps the canvas's draw order, so the tests can assume index 0 is the oldest
        // stroke that is still kept.
        for (int i = 0; i < shadowOf(canvas).getPathPaintHistoryCount(); i++) {
            paints.add(shadowOf(canvas).getDrawnPathPaint(i));
        }
        return paints;
    }

    /**
     * One stroke goes down at (10, 10), moves to (60, 40) and lifts there, with zero times and
     * meta state. Only the result of the down event is returned; what the move and up return is
     * ignored.
     */
    private static boolean stroke(DrawingView view) {
        boolean taken = view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 40, 0));
        return taken;
    }

    @Test
    public void withoutAModeTouchesAreNotTaken() {
        // No painting, erase or magic-brush mode has been set, so the view must decline the down
        // event.
        assertFalse(stroke(new DrawingView(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void strokesKeepTheirColourAndModeAndUndoTakesTheLast() {
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication());
        // Colour, painting mode and size are all set before the first stroke, which is then
        // expected to carry red and a stroke width of 12f.
        view.setColor(Color.RED);
        view.setPainting(true);
        view.setSize(12);
        assertTrue(stroke(view));
        // The colour changes only after the first stroke, yet paints.get(0) must stay red, so each
        // stroke has to keep its own paint.
        view.setColor(Color.BLUE);
        stroke(view);
        view.setPainting(false);
        // Painting strokes are expected to have a null xfermode and the erase stroke a non-null
        // one, which is how the assertions tell the two apart.
        view.setErase(true);
        stroke(view);

        List<Paint> paints = drawnPaths(view);
        assertEquals(Color.RED, paints.get(0).getColor());
        assertEquals(12f, paints.get(0).getStrokeWidth(), 0f);
        assertEquals(Color.BLUE, paints.get(1).getColor());
        assertNull(paints.get(1).getXfermode());
        assertNotNull(paints.get(2).getXfermode());
        // There are three strokes, and two undos must leave exactly one drawn path.
        view.undo();
        view.undo();
        assertEquals(1, drawnPaths(view).size());
    }

    @Test
    public void magicStrokesAreStampedNotPainted() {
        // The static template bitmap is set before the view is built and stroked, because magic
        // strokes stamp it.
        Create_Image.templateBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication());
        view.setMagicBrush(true);
        assertTrue(stroke(view));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // No path paints at all, together with a canvas description that mentions Bitmap, shows
        // the stroke was drawn as bitmap stamps and not as a path.
        assertEquals(0, drawn.getPathPaintHistoryCount());
        assertTrue(drawn.getDescription(), drawn.getDescription().contains("Bitmap"));
    }

    @Test
    public void aFailedStampIsSkippedAndTheStrokeStillEnds() {
        Create_Image.templateBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication());
        view.setMagicBrush(true);
        stroke(view);
        // A one-element array lets the anonymous canvas below count its calls, since a captured
        // local variable cannot be reassigned.
        int[] stamps = {0};
        // Every stamp fails with the IllegalStateException that a recycled bitmap produces, so the
        // view has to survive each failure on its own.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // An Error passes the view's catches: it ends a loop that would never end.
                if (++stamps[0] > 100) {
                    throw new AssertionError("the stamping does not advance");
                }
                throw new IllegalStateException("Canvas: trying to use a recycled bitmap");
            }
        };
        view.draw(canvas);
        // More than one call proves the view went on to later stamps after a failure instead of
        // giving up on the stroke.
        assertTrue(stamps[0] > 1);
        // A save count back at 1 shows every save the view made during stamping was restored, even
        // though each stamp threw.
        assertEquals(1, canvas.getSaveCount());
    }
}
