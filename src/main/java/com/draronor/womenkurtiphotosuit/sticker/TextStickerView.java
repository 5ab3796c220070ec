/*
 * A text sticker that the user can move, rotate and resize inside a RelativeLayout parent. It
 * inflates a layout with an auto-resizing text view and four control buttons, and its touch
 * listeners change its own LayoutParams margins, size and rotation. The drag, rotate and zoom
 * listeners share the touchOffset and center fields: each gesture sets them on ACTION_DOWN and
 * reads them on ACTION_MOVE. After most gestures, and in applyEffects, the text paint gets a new
 * repeating BitmapShader built from SharedState.bitmap, which is also stored in
 * Create_Image.shader. hideControls hides the buttons and turns editing off, and a double tap
 * turns editing back on.
 */
package com.draronor.womenkurtiphotosuit.sticker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draronor.womenkurtiphotosuit.editor.Create_Image;
import com.draronor.womenkurtiphotosuit.editor.SharedState;
import com.draronor.womenkurtiphotosuit.editor.R;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TextStickerView extends RelativeLayout {
    public AutoResizeTextView textView;
    public Shader shader;
    public LayoutInflater inflater;
    // When true, the close click does nothing and the drag, rotate and zoom listeners return true
    // at once, so the sticker stays where it is.
    boolean locked = false;
    // Shadow settings read by applyEffects: a shadowColor of 0 clears the shadow, and any other
    // value draws one offset by shadowDx and shadowDy pixels. textColor is applied again by
    // applyShader.
    int textColor = getContext().getColor(R.color.white), shadowColor = 0, shadowDx = 5, shadowDy = 5;
    OnCloseListener closeListener;
    RelativeLayout rootLayout, parentLayout;
    float startRotation;
    // Working values for gestures, shared by three listeners: for a drag, touchOffset is the
    // finger position minus the margins; for a rotate, it is the vector from the center to the
    // finger; for a zoom, it is the raw down point. Each gesture depends on its own ACTION_DOWN
    // having set them.
    int initialWidth, initialHeight, touchOffsetX, touchOffsetY, centerX, centerY;
    // Margins saved when a zoom starts, so the box can grow around a fixed center.
    float startLeftMargin, startTopMargin;
    Create_Image editorActivity;
    Button closeButton, rotateButton, zoomButton, outlineButton;
    // Shadow RGB components that applyEffects passes to setShadowRgb.
    private int colorRed = 0;
    private int colorGreen = 0;
    private int colorBlue = 0;
    Context context;

    public TextStickerView(Context context) {
        super(context);
        // The context must be a Create_Image activity, or this cast throws ClassCastException.
        this.editorActivity = (Create_Image) context;
        this.context = context;
        this.rootLayout = this;
        this.touchOffsetX = 0;
        this.touchOffsetY = 0;
        this.centerX = 0;
        this.centerY = 0;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children become children of this view, so
        // the findViewById calls below can find them.
        inflater.inflate(R.layout.textart, this, true);

        // Sets a starting box of 400 by 400 pixels; the zoom listener later changes these params
        // and the drag listener changes their margins.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(400, 400));

        textView = findViewById(R.id.textviewart);
        // onDoubleTap compares the text against this exact string to replace it with "Text", so
        // the two strings must stay the same.
        textView.setText("Double Tap To Edit");

        textView.setTextColor(textColor);
        textView.applyShader(Create_Image.shader);
        textView.setGravity(Gravity.CENTER);
        textView.setEnableSizeCache(true);

        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setClickable(true);
        textView.setSelected(true);
        textView.setCursorVisible(true);
        textView.setTextSize(400);


        closeButton = findViewById(R.id.close);
        rotateButton = findViewById(R.id.rotate);
        zoomButton = findViewById(R.id.zoom);
        outlineButton = findViewById(R.id.outring);

        // Dragging is handled only on the text view, and three of the buttons get their own
        // gesture listener; the outline button gets none.
        textView.setOnEditorActionListener(new EditorActionListener());
        textView.setOnTouchListener(new DragTouchListener());
        zoomButton.setOnTouchListener(new ZoomTouchListener());
        rotateButton.setOnTouchListener(new RotateTouchListener());
        closeButton.setOnClickListener(new CloseClickListener());
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hideControls() {
        closeButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        zoomButton.setVisibility(View.INVISIBLE);
        outlineButton.setVisibility(View.INVISIBLE);

        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setClickable(false);
        textView.setSelected(false);
        textView.setCursorVisible(false);
    }

    // Applies the shadow settings and refits the text, then attaches a bitmap shader when a bitmap
    // exists. Last, it fires a long click on the sticker, so any long-click listener set by the
    // caller runs after each change.
    public void applyEffects() {
        this.textView.setShadowRgb(this.colorRed, this.colorGreen, this.colorBlue);
        // For example, setShadowColor(0) clears the shadow, and any other color draws it with
        // radius 10 at offset (5,5).
        if (this.shadowColor != 0) {
            this.textView.applyShadow(10.0f, this.shadowDx, this.shadowDy, this.shadowColor);
        } else {
            this.textView.clearShadow();
        }
        rootLayout.invalidate();
        textView.invalidate();
        textView.refitText();

        invalidate();

        if (SharedState.bitmap != null) {
            Create_Image.shader = new BitmapShader(SharedState.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The text view is put on a software layer before the shader is set; every place in
            // this class that attaches a shader does the same.
            textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Paint.setShader returns the shader it was given, so this.shader now holds the new
            // BitmapShader.
            this.shader = textView.getPaint().setShader(Create_Image.shader);
        }
        rootLayout.performLongClick();
    }

    // Returns the text view's own paint, so any change to it affects the drawn text directly.
    public TextPaint getPaint() {
        return this.textView.getPaint();
    }

    public Shader getShader() {
        return this.shader;
    }

    // Returns null only when the text view is missing.
    public String getText() {
        if (this.textView != null) {
            return this.textView.getText().toString();
        }
        return null;
    }

    // Refits after the typeface changes, because glyph widths change with it.
    public void setFont(Typeface font) {
        textView.setTypeface(font);
        textView.refitText();
        rootLayout.performLongClick();
    }

    public void setOnCloseListner(OnCloseListener onCloseListener) {
        this.closeListener = onCloseListener;
    }

    // Stores the color and applies it at once through applyEffects, which also fires that method's
    // long click.
    public void setShadowColor(int color) {
        this.shadowColor = color;
        applyEffects();
    }

    public void setSpan(Spanned text) {
        if (this.textView != null) {
            this.textView.setText(text);
        }
    }

    public void setText(String text) {
        if (this.textView != null) {
            this.textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (this.textView != null) {
            this.textView.setTextColor(color);
        }
    }

    // Unlike setFont, this does not call refitText.
    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    public void setTypeface(Typeface typeface) {
        this.textView.setTypeface(typeface);
    }

    public Shader applyShader(Shader shader) {
        if (this.textView != null) {
            this.textView.setTextColor(this.textColor);
            // SharedState.bitmap must be non-null here, because the shader is built from it
            // directly.
            BitmapShader bitmapShader = new BitmapShader(SharedState.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            this.textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
            this.shader = textView.getPaint().setShader(bitmapShader);
        }
        return this.shader;
    }

    class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Order: the listener runs first, then the parent receives a click, and only after
            // that is the sticker removed.
            if (!locked) {
                if (closeListener != null) {
                    closeListener.close();
                }
                // The parent must be a RelativeLayout, or this cast throws.
                parentLayout = (RelativeLayout) getParent();
                parentLayout.performClick();
                parentLayout.removeView(rootLayout);
                if (SharedState.bitmap != null) {
                    Create_Image.shader = new BitmapShader(SharedState.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
                    shader = textView.getPaint().setShader(Create_Image.shader);
                }
            }
        }
    }

    class DragTouchListener implements View.OnTouchListener {
        /**
         * Every event that reaches the end of onTouch goes to this detector, which is how a double
         * tap on the text is found.
         */
        final GestureDetector gestureDetector = new GestureDetector(context, new DoubleTapListener());

        class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Makes the text editable again and hides six editor panels held as static fields
                // in Create_Image; returning false leaves the event unconsumed.
                textView.setFocusable(true);
                textView.setFocusableInTouchMode(true);
                textView.setClickable(true);
                textView.setSelected(true);
                textView.setCursorVisible(true);

                Create_Image.sprayLayout.setVisibility(View.GONE);
                Create_Image.brushLayout.setVisibility(View.GONE);
                Create_Image.fontRecycler.setVisibility(View.GONE);
                Create_Image.gradientRecycler.setVisibility(View.GONE);
                Create_Image.initControls.setVisibility(View.GONE);
                Create_Image.backgroundRecycler.setVisibility(View.GONE);

                if (textView.getText().toString().equals("Double Tap To Edit")) {
                    textView.setText("Text");
                }
                return false;
            }
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (locked) {
                return locked;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            // While the text has focus, touches go straight to the text view for cursor and
            // selection. So the sticker cannot be dragged while it is being edited, and the
            // detector is not called either.
            if (TextStickerView.this.textView.isFocused()) {
                return false;
            }
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                rootLayout.performClick();
                closeButton.setVisibility(View.VISIBLE);
                rotateButton.setVisibility(View.VISIBLE);
                zoomButton.setVisibility(View.VISIBLE);
                outlineButton.setVisibility(View.VISIBLE);
                // Storing the grab offset keeps the same point under the finger. For example, a
                // raw x of 300 with leftMargin 120 gives an offset of 180, and a later move to 350
                // sets leftMargin to 170.
                touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                touchOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
            }else if (action == MotionEvent.ACTION_MOVE) {
                int X = (int) event.getRawX();
                int Y = (int) event.getRawY();

                parentLayout = (RelativeLayout) getParent();

                // Each axis moves only while at least a third of the sticker stays inside the
                // parent. For example, with a width of 300 and a parent of 1080, the left margin
                // must stay in (-200, 980); outside that range it keeps its old value.
                if ((X - touchOffsetX) > -(rootLayout.getWidth() * 2 / 3) && (X - touchOffsetX) < (parentLayout.getWidth() - rootLayout.getWidth() / 3)) {
                    layoutParams.leftMargin = X - touchOffsetX;
                }
                if (Y - touchOffsetY > -(rootLayout.getHeight() * 2 / 3) && (Y - touchOffsetY) < (parentLayout.getHeight() - rootLayout.getHeight() / 3)) {
                    layoutParams.topMargin = Y - touchOffsetY;
                }
                // Large negative right and bottom margins stop the parent from shrinking the
                // sticker when it is pushed past the right or bottom edge.
                layoutParams.rightMargin = -1000;
                layoutParams.bottomMargin = -1000;
                rootLayout.setLayoutParams(layoutParams);
            }
            rootLayout.invalidate();

            if (SharedState.bitmap != null) {
                Create_Image.shader = new BitmapShader(SharedState.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
                shader = textView.getPaint().setShader(Create_Image.shader);
            }
            // When this returns false, the text view's own touch handling also runs.
            return gestureDetector.onTouchEvent(event);
        }
    }

    class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returns false, so the default editor action still happens.
            return false;
        }
    }

    @SuppressLint("NewApi")
    class RotateTouchListener implements View.OnTouchListener {
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (locked) {
                return locked;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            parentLayout = (RelativeLayout) getParent();
            int[] location = new int[]{0, 0};
            parentLayout.getLocationOnScreen(location);
            // Converts to coordinates local to the parent, so they can be compared with the
            // margins.
            int X = ((int) event.getRawX()) - location[0];
            int Y = ((int) event.getRawY()) - location[1];
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRotation = rootLayout.getRotation();
                    centerX = (layoutParams.leftMargin + (getWidth() / 2));
                    centerY = (layoutParams.topMargin + (getHeight() / 2));
                    touchOffsetX = X - centerX;
                    // Y is flipped so that atan2 measures angles with y pointing up.
                    touchOffsetY = centerY - Y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    double startAngle = Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX));
                    // Subtracting the current angle from the start angle makes clockwise finger
                    // motion positive, which matches setRotation. For example, a down point at
                    // offset (100,0) gives 0°, and moving straight below the center gives -90°, so
                    // a = 90, a quarter turn clockwise.
                    int a = (int) (startAngle - Math.toDegrees(Math.atan2(centerY - Y, X - centerX)));
                    if (a < 0) {
                        // a lies in (-360,360); after this wrap it lies in [0,360), and the %
                        // below keeps the total rotation in range.
                        a += 360;
                    }
                    // The sticker is drawn on a hardware layer while it rotates, while its text
                    // view is moved to a software layer for the shader below.
                    rootLayout.setLayerType(LAYER_TYPE_HARDWARE, null);
                    rootLayout.setRotation((startRotation + a) % 360.0f);
                    break;
            }
            rootLayout.invalidate();
            textView.invalidate();
            textView.refitText();
            if (SharedState.bitmap != null) {
                Create_Image.shader = new BitmapShader(SharedState.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
                shader = textView.getPaint().setShader(Create_Image.shader);
            }
            // Returns true so this button keeps receiving the rest of the gesture.
            return true;
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class ZoomTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (locked) {
                return locked;
            }
            float X = event.getRawX();
            float Y = event.getRawY();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchOffsetX = (int) X;
                    touchOffsetY = (int) Y;
                    initialWidth = rootLayout.getWidth();
                    initialHeight = rootLayout.getHeight();
                    int[] location = new int[]{0, 0};
                    rootLayout.getLocationOnScreen(location);
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int difX = ((int) X) - touchOffsetX;
                    int difY = ((int) Y) - touchOffsetY;
                    float a = (float) Math.toDegrees(Math.atan2(difY, difX));
                    if (a < 0.0f) {
                        a += 360.0f;
                    }
                    double length = Math.sqrt((difX * difX) + (difY * difY));
                    // Measures the drag angle relative to the sticker's rotation, so the drag is
                    // split along the sticker's own width and height axes.
                    float pa = a - rootLayout.getRotation();
                    float dif = (int) (length * Math.cos(Math.toRadians(pa)));
                    // Projection of the drag onto the sticker's height axis.
                    float dif2 = (int) (length * Math.sin(Math.toRadians(a - rootLayout.getRotation())));
                    // Doubled because the box grows on both sides: moving each margin back by the
                    // projection keeps the center fixed. For example, with no rotation, a drag of
                    // (60,0) on a 300-wide box at leftMargin 100 gives width 420 at leftMargin 40,
                    // and the center stays at 250.
                    int nWidth = ((int) dif) * 2;
                    int nHeight = ((int) dif2) * 2;
                    int w = initialWidth + nWidth;
                    int h = initialHeight + nHeight;
                    // Each axis has a minimum of 150 pixels; below it, that axis keeps its
                    // previous size and margin.
                    if (w > 150) {
                        layoutParams.width = w;
                        layoutParams.leftMargin = (int) (startLeftMargin - dif);
                    }
                    if (h > 150) {
                        layoutParams.height = h;
                        layoutParams.topMargin = (int) (startTopMargin - dif2);
                    }
                    rootLayout.setLayoutParams(layoutParams);
                    rootLayout.invalidate();
                    break;
            }
            rootLayout.invalidate();
            textView.refitText();
            textView.invalidate();
            invalidate();
            // The bitmap shader is attached again after each zoom event.
            if (SharedState.bitmap != null) {
                Create_Image.shader = new BitmapShader(SharedState.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.setLayerType(LAYER_TYPE_SOFTWARE, null);
                shader = textView.getPaint().setShader(Create_Image.shader);
            }
            return true;
        }
    }

    // Callback that the close button calls before the sticker is removed from its parent.
    public interface OnCloseListener {
        void close();
    }
}
