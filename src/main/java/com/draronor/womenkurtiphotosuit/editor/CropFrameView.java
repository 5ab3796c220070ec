/*
 * Shows a bitmap scaled uniformly and centred in the view, with a crop frame that starts on the
 * whole image and is edited by touch. fitImage sets imageRect and resets frame to it, both when a
 * bitmap arrives and when the view is resized. A touch down picks the corner nearest the finger
 * and either starts a resize of that corner, when it is within cornerSize on both axes, or starts
 * a move, when it falls inside the frame. getCroppedBitmap maps the frame back to bitmap pixels
 * through the same scale, so it needs setBitmap to have been called.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop frame over it. The frame starts on the whole
 * image, moves when dragged from inside and resizes when dragged by a corner; it stays on the image.
 */
public class CropFrameView extends View {
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /** How near a corner a touch must be to take it; also the frame's smallest side. */
    private final float cornerSize;
    private Bitmap bitmap;
    private boolean moving;
    private boolean resizing;
    private boolean leftEdge;
    private boolean topEdge;
    private float lastX;
    private float lastY;

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 24dp to pixels: at density 2 this is 48px, and the stroke below becomes 6px.
        cornerSize = 24 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(cornerSize / 8);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the image to fit, centred, and puts the frame on all of it. */
    private void fitImage() {
        // Before layout the width is 0; onSizeChanged calls this again once the view has a size,
        // so a bitmap set early is still fitted.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // The smaller ratio makes the whole image fit: a 1000x500 view and a 2000x2000 bitmap give
        // min(0.5, 0.25) = 0.25, so the image is 500x500 with its left edge at 250 and its top at
        // 0.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        // Every fit, including one caused by a resize, puts the frame back on the whole image.
        frame.set(imageRect);
    }

    /** The part of the bitmap under the frame, in the bitmap's own pixels. */
    public Bitmap getCroppedBitmap() {
        // One scale serves both axes because the fit is uniform. With the example above, a frame
        // left of 300 gives x = (300 - 250) / 0.25 = 200.
        float scale = imageRect.width() / bitmap.getWidth();
        int x = Math.round((frame.left - imageRect.left) / scale);
        int y = Math.round((frame.top - imageRect.top) / scale);
        // The min stops rounding from pushing x + width past the bitmap's edge, which createBitmap
        // does not accept.
        int width = Math.min(Math.round(frame.width() / scale), bitmap.getWidth() - x);
        int height = Math.min(Math.round(frame.height() / scale), bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties in distance pick the right edge; the same holds for the bottom edge below.
                leftEdge = Math.abs(x - frame.left) < Math.abs(x - frame.right);
                topEdge = Math.abs(y - frame.top) < Math.abs(y - frame.bottom);
                resizing = Math.abs(x - (leftEdge ? frame.left : frame.right)) <= cornerSize
                        && Math.abs(y - (topEdge ? frame.top : frame.bottom)) <= cornerSize;
                // A touch outside the frame and away from the corners neither moves nor resizes,
                // but it is still taken, so its later moves do nothing.
                moving = !resizing && frame.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    // The held corner follows the finger, within the image and the smallest size.
                    if (leftEdge) {
                        // The clamp keeps this edge on the image and at least cornerSize from the
                        // opposite edge.
                        frame.left = clamp(x, imageRect.left, frame.right - cornerSize);
                    } else {
                        frame.right = clamp(x, frame.left + cornerSize, imageRect.right);
                    }
                    if (topEdge) {
                        frame.top = clamp(y, imageRect.top, frame.bottom - cornerSize);
                    } else {
                        frame.bottom = clamp(y, frame.top + cornerSize, imageRect.bottom);
                    }
                } else if (moving) {
                    // The shift is clamped so that no edge leaves imageRect: with the frame 10px
                    // from the image's left edge, a drag of -30 moves it only -10.
                    frame.offset(clamp(x - lastX, imageRect.left - frame.left, imageRect.right - frame.right),
                            clamp(y - lastY, imageRect.top - frame.top, imageRect.bottom - frame.bottom));
                }
                invalidate();
                break;
            // Up, cancel and any other action end the gesture.
            default:
                resizing = false;
                moving = false;
                break;
        }
        // These are stored on every event, including the down, so the first move's shift is
        // measured from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // The image outside the frame is shaded.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
