/*
 * A touch-driven canvas view that records freehand strokes and replays them on every draw. A touch
 * down starts a Path, moves add smoothed quadratic segments, and a touch up stores the path with
 * the current Paint as a BrushStroke in a list. onDraw then redraws every stored stroke plus the
 * one in progress. Three modes are switched by setters: painting, erasing with a CLEAR paint, and
 * a magic brush that stamps a bitmap along the path. Undo moves the newest stroke to a second
 * list, which any new stroke empties.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class DrawingView extends View {
    // Colour for future brush strokes, black until setColor changes it; only initBrushPaint reads
    // it.
    private int color;
    private Context context;
    // Width of erase strokes in pixels, applied to the paint in startStroke.
    private float eraserSize;
    private float eraserSizePercentage;
    private boolean erase;
    // Bitmap stamped along magic brush strokes, taken from Create_Image.templateBitmap; it is null
    // whenever that template was null when taken.
    private Bitmap brushBitmap;
    private boolean magicBrush;
    private float paintSize;
    private float paintSizePercentage;
    private boolean painting;
    // Finished strokes in drawing order. onDraw replays them first to last, so a later stroke,
    // erasing ones included, lands over earlier ones.
    private Vector<BrushStroke> strokes;
    // Strokes taken off by undo, newest last; finishing any new stroke empties it.
    private Vector<BrushStroke> undoneStrokes;
    // Paint for the stroke in progress, passed to each finished BrushStroke. After a painting
    // stroke, or an erase stroke without magic brush, finishStroke builds a fresh object, so later
    // setting changes go to the new one and not the object passed on.
    private Paint paint;
    // Path of the stroke in progress. It is null from touch up until the next touch down, and
    // onDraw skips the live preview while it is null.
    Path currentPath;
    // Last accepted touch point; it is the control point of the next smoothing curve and the end
    // of the closing line.
    private float lastX;
    private float lastY;

    public DrawingView(Context context) {
        super(context);
        color = Color.BLACK;
        this.context = context;
        strokes = new Vector<>();
        undoneStrokes = new Vector<>();
        paint = new Paint();
        // Taken once here. A later template change reaches this view only through
        // resetBrushBitmap, or through setMagicBrush(true) while no bitmap is held.
        brushBitmap = Create_Image.templateBitmap;
        // Both widths start at 20 pixels until setSize changes them.
        paintSize = 20.0f;
        eraserSize = 20.0f;
        // Strokes render into this view's own software layer, so CLEAR eraser strokes clear pixels
        // of this layer.
        setLayerType(LAYER_TYPE_SOFTWARE, new Paint());
    }


    // Stamps the bitmap repeatedly along the path, rotated to follow its direction.
    private void drawMagicStroke(Canvas canvas, Path path, Bitmap bitmap) {
        Paint innerPaint = new Paint();
        innerPaint.setFilterBitmap(true);
        innerPaint.setAntiAlias(true);
        // Integer division runs before the cast, so a 25-pixel-wide bitmap gives 12, not 12.5. The
        // stamp is shifted back by these halves so its centre sits on the path.
        float halfWidth = (float) (bitmap.getWidth() / 2);
        float halfHeight = (float) (bitmap.getHeight() / 2);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // The first stamp's centre is half a bitmap width along the path; a path shorter than that
        // gets no stamp.
        float step = (float) (bitmap.getWidth() / 2);
        float[] coordinate = new float[2];
        float[] tangent = new float[2];
        while (step < pathMeasure.getLength()) {
            canvas.save();
            try {
                pathMeasure.getPosTan(step, coordinate, tangent);
                // atan2 of the tangent gives the direction in radians, and multiplying by 180/π
                // turns it into the degrees Canvas.rotate takes; a tangent of (0, 1) gives 90.
                float angle = (float) ((Math.atan2(tangent[1], tangent[0]) * 180.0d) / Math.PI);
                canvas.translate(coordinate[0] - halfWidth, coordinate[1] - halfHeight);
                // The rotation pivots on the bitmap centre, after the translate, so each stamp
                // turns in place.
                canvas.rotate(angle, halfWidth, halfHeight);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, innerPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed stamp is skipped: the canvas is restored and the step still advances.
            canvas.restore();
            // Stamps are spaced one bitmap width plus a density gap: at 320 dpi the gap is 2, so a
            // 40-pixel bitmap is stamped every 42 pixels along the path.
            step += bitmap.getWidth() + this.context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        }
    }


    // Starts a new path at the touch point. The width is set only when painting (checked first) or
    // erasing; in magic brush mode alone, the paint keeps its current width.
    private void startStroke(float x, float y) {
        Log.d("Toch Start", "Touch Start");
        if (this.painting) {
            paint.setStrokeWidth(this.paintSize);
        } else if (this.erase) {
            paint.setStrokeWidth(this.eraserSize);
        }
        this.currentPath = new Path();
        this.currentPath.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }


    // Extends the path with a quadratic curve toward the midpoint of the last and new points,
    // using the last point as control, which rounds off corners between touch samples.
    private void continueStroke(float x, float y) {
        Log.d("Toch move", "Touch move");
        float distanceX = Math.abs(x - this.lastX);
        float distanceY = Math.abs(y - this.lastY);
        // A move under 4 pixels on both axes is dropped and the last point stays. From (10,10), a
        // move to (13,12) adds nothing, while a move to (14,10) adds a curve.
        if (distanceX >= 4.0f || distanceY >= 4.0f) {
            try {
                this.currentPath.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                this.lastX = x;
                this.lastY = y;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Ends the path with a straight line to the last accepted point, then stores it with the
    // current paint and magic flag as a finished stroke.
    private void finishStroke() {
        Log.d("Toch up", "Touch up");
        this.currentPath.lineTo(this.lastX, this.lastY);
        BrushStroke stroke = new BrushStroke(this.currentPath, paint, this.magicBrush);
        if (this.magicBrush) {
            try {
                stroke.setBitmap(brushBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        strokes.add(stroke);
        // Any new stroke discards the strokes taken off by undo.
        undoneStrokes.removeAllElements();
        // A new paint is built for the next stroke after painting or plain erasing. With magic
        // brush and erase both set, the paint is left as it was.
        if (this.painting) {
            try {
                initBrushPaint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!this.magicBrush && this.erase) {
            try {
                initEraserPaint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the path stops onDraw from drawing this stroke a second time as the stroke in
        // progress.
        this.currentPath = null;
    }


    // Builds a new anti-aliased, round-capped stroke paint for erasing; its width is applied
    // later, in startStroke.
    private void initEraserPaint() {
        paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR makes the stroke erase to transparency. A transparent colour keeps it invisible
        // otherwise.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.paint.setColor(Color.TRANSPARENT);
    }


    // Builds a new anti-aliased, round-capped stroke paint in the current colour; as with the
    // eraser, the width comes in startStroke.
    private void initBrushPaint() {
        paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setShader(null);
    }


    // Replays every stored stroke in order on each draw, then the stroke in progress. Each stroke
    // has its own try, so a stroke that throws is logged and the rest still draw.
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = 0;
        while (i < strokes.size()) {
            try {
                Path pathToDraw = (strokes.get(i)).getPath();
                // Magic brush strokes are stamped with their bitmap. All others are drawn with their
                // saved Paint.
                if ((strokes.get(i)).isMagicBrush()) {
                    try {
                        drawMagicStroke(canvas, pathToDraw, strokes.get(i).getBitmap());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        canvas.drawPath(pathToDraw, strokes.get(i).getPaint());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            i++;
        }
        // Live preview: with painting or erase on, the path is drawn with the current paint, even
        // if magic brush is also on. With magic brush alone, the current brush bitmap is stamped
        // along it.
        if (this.currentPath != null) {
            try {
                if (this.painting || this.erase) {
                    try {
                        canvas.drawPath(this.currentPath, this.paint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (this.magicBrush) {
                    try {
                        drawMagicStroke(canvas, this.currentPath, this.brushBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }


    // Sends down, move and up events to the stroke methods and redraws after each. The return
    // value is false when none of the three modes is on, which lets the rest of the gesture go to
    // views below.
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch here takes the element last added in the editor out of edit mode, when there
        // is one.
        if (Create_Image.addedElement != null) {
            Create_Image.addedElement.setInEdit(false);
        }
        float xValue = event.getX();
        float yValue = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(xValue, yValue);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(xValue, yValue);
                invalidate();
                break;
        }
        return this.painting || this.erase || this.magicBrush;
    }


    // Turning erase on rebuilds the paint as an eraser; turning it off leaves the paint unchanged.
    public void setErase(boolean isBeingErased) {
        this.erase = isBeingErased;
        if (isBeingErased) {
            initEraserPaint();
        }
    }

    // The value is used directly as the eraser width: 30 gives a 30-pixel erase line.
    public void setEraserSizePercentage(float eraserSizePercentage) {
        this.eraserSizePercentage = eraserSizePercentage;
        this.eraserSize = eraserSizePercentage;
    }


    // Reloads the template bitmap only when magic brush is turned on and no bitmap is held yet;
    // otherwise it returns early.
    public void setMagicBrush(boolean magicBrush) {
        this.magicBrush = magicBrush;
        if (!magicBrush || this.brushBitmap != null) {
            return;
        }
        resetBrushBitmap();
    }

    // The value is used directly as the brush width: 30 gives a 30-pixel line.
    public void setPaintSizePercentage(float paintSizePercentage) {
        this.paintSizePercentage = paintSizePercentage;
        this.paintSize = paintSizePercentage;
    }


    // Turning painting on rebuilds the brush paint in the current colour; turning it off keeps the
    // paint.
    public void setPainting(boolean painting) {
        this.painting = painting;
        if (painting) {
            initBrushPaint();
        }
    }




    // The colour of the next strokes; strokes already drawn keep theirs.
    public void setColor(int color) {
        this.color = color;
        // While painting, the paint is rebuilt at once so the next stroke takes the new colour;
        // otherwise the colour waits for the next initBrushPaint.
        if (this.painting) {
            initBrushPaint();
        }
    }

    // Sends one size to whichever mode is active, checking erase first. With neither erase nor
    // painting on, the size is ignored.
    public void setSize(float size) {
        if (this.erase) {
            setEraserSizePercentage(size);
        } else if (this.painting) {
            setPaintSizePercentage(size);
        }
    }

    // Takes the template bitmap the editor holds now, so the magic brush picks up a newly chosen
    // template.
    public void resetBrushBitmap() {
        this.brushBitmap = Create_Image.templateBitmap;
    }

    // Moves the newest stored stroke to the undone list and redraws; with no strokes it does
    // nothing. Since every draw replays the list, undoing an erase stroke brings back what it
    // cleared.
    public void undo() {
        if (strokes.size() > 0) {
            undoneStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }
}
