/*
 * Draws one bitmap through a translation-only matrix that starts it centred in the view, and drags
 * add to it. Edit mode, switched by the editor, adds a white frame around the mapped bitmap and a
 * red circle on its top-left corner. In edit mode, a touch down on that circle asks the
 * EditListener to remove the element. A touch down on the bitmap selects it, brings it forward and
 * starts a drag, and any other touch is refused. The listener must be set before a touch lands on
 * the bitmap or the handle.
 */
package com.draronor.womenkurtiphotosuit.vq1.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker bitmap on the editor's canvas. It starts centred, is dragged by touch and, while in
 * edit, shows a frame and a delete handle at its top-left corner.
 */
public class EditableElement extends View {
    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 12dp in pixels, for example 36px at density 3. It is both the drawn size of the
     * handle and its touch area.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private EditListener editListener;

    public EditableElement(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        centre();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout centres the bitmap, so later resizes keep where it was dragged.
        if (oldw == 0 && oldh == 0) {
            centre();
        }
    }

    private void centre() {
        if (bitmap != null) {
            // The offset is computed in float: a 400px-wide bitmap in a 1080px-wide view is moved
            // right by 340.
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        }
    }

    /** The bitmap's rectangle on the view. */
    private RectF mappedBounds() {
        // One RectF is reused, so each call overwrites the rectangle returned by the call before.
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            RectF rect = mappedBounds();
            canvas.drawRect(rect, framePaint);
            canvas.drawCircle(rect.left, rect.top, handleRadius, handlePaint);
        }
    }

    /**
     * A touch that misses the bitmap (and the handle) is not taken, so it reaches the elements
     * below.
     */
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
                RectF rect = mappedBounds();
                float dx = x - rect.left;
                float dy = y - rect.top;
                // The handle is tested first, as a circle around the mapped top-left corner, so
                // the part of the handle that lies outside the bitmap still counts.
                if (inEdit && dx * dx + dy * dy <= handleRadius * handleRadius) {
                    editListener.removeImage();
                    return true;
                }
                // Returning false here lets the touch go on to the views below.
                if (!rect.contains(x, y)) {
                    return false;
                }
                // The element is selected first and then moved to the end, so the listener can
                // update its selection before it reorders.
                editListener.selectImage(this);
                editListener.moveToEnd(this);
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // postTranslate adds the finger's shift on top of the current offset.
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // These are stored on every event, including the down, so the first move is measured from
        // the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * What the editor does when an element is removed, touched or brought forward.
     */
    public interface EditListener {
        void removeImage();

        void moveToEnd(EditableElement e);

        void selectImage(EditableElement e);
    }
}
