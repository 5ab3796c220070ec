/*
 * Shrinks a TextView's text so it fits the view's measured box, choosing a pixel size between a
 * minimum (8sp by default) and the requested size. Size changes, text changes and line-limit
 * setters call refitText. It measures the space inside the compound padding and binary-searches
 * sizes with a TextSizer, which lays the text out at each candidate size. The chosen size is
 * applied with super.setTextSize, so the requested size kept in textSize stays the upper bound of
 * the search. Results are cached by text length until a size, line or dimension setting changes.
 */
package com.draronor.womenkurtiphotosuit.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public class AutoResizeTextView extends AutoSizeTextBase {
    /**
     * Set by applyShader; the same shader is installed on the view's paint.
     */
    public Shader shader;
    /**
     * Measures candidate sizes on its own TextPaint, built from the view's paint at construction.
     */
    private final AutoResizeTextView.TextSizer textSizer;
    /**
     * -1 means no line limit; 1 makes TextSizer measure a single unwrapped line.
     */
    private int maxLines;
    private float minTextSize;
    /**
     * Requested size in pixels; it is the exclusive upper end of the search, not the size on
     * screen.
     */
    private float textSize;
    /**
     * Width and height available for text; left and top stay at 0, so contains() compares sizes
     * only.
     */
    private final RectF availableRect;
    /**
     * Maps a text length to its fitted size; a stored 0 reads as a miss.
     */
    private final SparseIntArray sizeCache;
    /**
     * Copy of the spacing passed to setLineSpacing, used by the StaticLayout in TextSizer.
     */
    private float lineSpacingMult;
    private float lineSpacingExtra;
    private boolean enableSizeCache;
    /**
     * False while the super constructor runs, so the overridden setters it calls skip fitting and
     * cache clearing.
     */
    private boolean initialized;
    /**
     * Width inside the compound padding, shared with TextSizer as the wrap width.
     */
    private int textWidth;

    public AutoResizeTextView(Context context) {
        this(context, null, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.availableRect = new RectF();
        this.sizeCache = new SparseIntArray();
        // The super constructor's setLineSpacing ran before these fields were set: read it back.
        this.lineSpacingMult = this.getLineSpacingMultiplier();
        this.lineSpacingExtra = this.getLineSpacingExtra();
        this.enableSizeCache = true;
        this.initialized = false;
        // The lower bound defaults to 8sp.
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8.0F, this.getResources().getDisplayMetrics());
        this.textSize = this.getTextSize();
        // Line setters called by the super constructor may already have set maxLines; 0 means none
        // did, so the limit becomes unlimited (-1).
        if(maxLines == 0)
        {
            maxLines = -1;
        }
        this.textSizer = new AutoResizeTextView.TextSizer(new TextPaint(this.getPaint()));
        this.initialized = true;
    }

    private void adjustTextSize() {
        if (this.initialized) {
            int startSize = (int) minTextSize;
            // Until the view is measured, getMeasuredWidth and getMeasuredHeight return 0, so both
            // limits come out at or below 0.
            int heightLimit = this.getMeasuredHeight() - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();
            this.textWidth = this.getMeasuredWidth() - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
            this.availableRect.right = this.textWidth;
            this.availableRect.bottom = heightLimit;
            // super.setTextSize bypasses the override below, which would replace textSize and
            // clear the cache. Example: a min of 8sp at density 2 is 16px; with 40px requested,
            // sizes 16 through 39 are searched.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.computeTextSize(startSize, (int)this.textSize, this.textSizer, this.availableRect));
        }
    }

    public void refitText() {
        this.adjustTextSize();
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public TextPaint getPaint() {
        return super.getPaint();
    }



    public Shader getShader() {
        return this.shader;
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Cached sizes were fitted to the old dimensions.
        this.sizeCache.clear();
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The cache is cleared even when the size is unchanged; a refit runs only when width or
        // height differs.
        if (width != oldWidth || height != oldHeight) {
            this.refitText();
        }

    }

    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Each edit refits; with the cache on, a text whose length was fitted before reuses that
        // size without measuring.
        this.refitText();
    }

    // Sizes cached for the old line limit or minimum no longer hold. The super constructor calls
    // the line setters before the cache exists.
    private void clearSizeCache() {
        if (this.initialized) {
            this.sizeCache.clear();
        }
    }

    public void setEnableSizeCache(boolean enable) {
        this.enableSizeCache = enable;
        // Sizes cached under the previous setting are dropped before refitting.
        this.sizeCache.clear();
        this.adjustTextSize();
    }

    public void setLineSpacing(float add, float mult) {
        // Spacing changes do not clear the cache, so a size cached earlier is kept until another
        // setting or dimension change.
        super.setLineSpacing(add, mult);
        this.lineSpacingMult = mult;
        this.lineSpacingExtra = add;
    }

    public void setLines(int lines) {
        super.setLines(lines);
        this.maxLines = lines;
        this.clearSizeCache();
        this.refitText();
    }

    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        this.clearSizeCache();
        this.refitText();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        this.clearSizeCache();
        this.refitText();
    }



    public void setSelection(int start) {
        super.setSelection(start);
    }

    public void setSingleLine() {
        super.setSingleLine();
        this.maxLines = 1;
        this.clearSizeCache();
        this.refitText();
    }

    // As TextView's, the size is in scaled pixels (sp).
    public void setTextSize(float size) {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, this.getResources().getDisplayMetrics());
        this.sizeCache.clear();
        // Only the upper bound changes here; adjustTextSize applies the fitted size.
        this.adjustTextSize();
    }

    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            this.maxLines = 1;
        } else {
            this.maxLines = -1;
        }
        this.clearSizeCache();
        this.refitText();
    }

    public void setTextSize(int unit, float size) {
        Context c = this.getContext();
        Resources r;
        // Without a context, the system display metrics convert the unit.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        this.textSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        this.sizeCache.clear();
        this.adjustTextSize();
    }

    private int computeTextSize(int start, int end, AutoResizeTextView.SizeTester sizeTester, RectF availableSpace) {
        // With caching off, every call runs the full search.
        if (!this.enableSizeCache) {
            return this.binarySearchSize(start, end, sizeTester, availableSpace);
        } else {
            String text = this.getText().toString();
            // The key is the text length, so different texts of equal length share one cached
            // size.
            int key = text == null ? 0 : text.length();
            int size = this.sizeCache.get(key);
            // SparseIntArray.get returns 0 for a missing key, so a size of 0 is never taken as a
            // hit.
            if (size != 0) {
                return size;
            } else {
                size = this.binarySearchSize(start, end, sizeTester, availableSpace);
                this.sizeCache.put(key, size);
                return size;
            }
        }
    }

    // Binary search over text sizes in [start, end) using the tester's fit result
    private int binarySearchSize(int start, int end, AutoResizeTextView.SizeTester sizeTester, RectF availableSpace) {
        // Returned unchanged if no probe records anything.
        int lastBest = start;
        int i = start;

        // end is exclusive, so the search runs from start to end - 1.
        int j = end - 1;
        while (i <= j) {
            // + binds tighter than >>>, so this is (i + j) >>> 1; the unsigned shift keeps the
            // midpoint right even if the sum overflows int.
            int mid = i + j >>> 1;
            int midValCmp = sizeTester.measureFit(mid, availableSpace);
            // On a fit, the current lower bound i (not mid) is recorded as lastBest, then the
            // search moves above mid.
            if (midValCmp < 0) {
                lastBest = i;
                i = mid + 1;
            } else {
                if (midValCmp <= 0) {
                    return mid;
                }

                // Too large: lastBest and the upper bound both drop to mid - 1. Example with i=16,
                // j=39: mid 27 too large sets lastBest and j to 26; then mid 21 fits, setting
                // lastBest to 16 and i to 22.
                lastBest = mid - 1;
                j = lastBest;
            }
        }

        // Whatever was recorded last is returned once i passes j.
        return lastBest;
    }
    public Shader applyShader(Shader shaderx) {
        // The view draws in software, then the shader goes on the view's paint; Paint.setShader
        // returns the shader it was given, which is kept and returned.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shader = getPaint().setShader(shaderx);
        return shader;
    }

    class TextSizer implements AutoResizeTextView.SizeTester {
        final RectF bounds = new RectF();
        final TextPaint paint;

        TextSizer(TextPaint paint) {
            this.paint = paint;
        }

        @SuppressLint("NewApi")
        public int measureFit(int size, RectF availableSpace) {
            // The candidate is measured at 1.2 times its size, so a size is accepted only if text
            // 20% larger fits. Example: 30 is measured at 36px.
            paint.setTextSize(size * 1.2f);

            String text = AutoResizeTextView.this.getText().toString();
            // A single-line limit measures one unwrapped line: font spacing high and full text
            // width wide.
            if(AutoResizeTextView.this.getMaxLines() == 1)
            {
                // If measuring throws, the trace is printed and bounds keeps the values from the
                // previous call.
                try {
                    bounds.bottom = paint.getFontSpacing();
                    bounds.right = paint.measureText(text);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



            }
            else
            {
                try {

                    // Wraps at the textWidth from the last adjustTextSize, with the view's line
                    // spacing.
                    StaticLayout layout = new StaticLayout(text, paint, textWidth,  Layout.Alignment.ALIGN_NORMAL, lineSpacingMult, lineSpacingExtra, true);
                    // More lines than the limit counts as too large without comparing bounds.
                    if ( getMaxLines() != -1 && layout.getLineCount() > getMaxLines()) {
                        return 1;
                    }else {
                        // Height is the whole layout; width is the widest line, truncated to int.
                        bounds.bottom = layout.getHeight();
                        int max = -1;
                        for (int i = 0; i < layout.getLineCount(); i++) {

                            try {
                                if (max < layout.getLineWidth(i)) {
                        try {
                            max = (int) layout.getLineWidth(i);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                        }

                        bounds.right = max;
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Only size matters: bounds is moved to the origin, matching the zero left and top of
            // availableSpace.
            bounds.offsetTo(0, 0);
            // Returns -1 for a fit and 1 otherwise, so this tester never reports 0.
            return availableSpace.contains(bounds) ? -1 : 1;
        }
    }

    /**
     * Contract used by binarySearchSize: negative if the size fits, positive if it is too large, 0
     * for an exact fit.
     */
    private interface SizeTester {
        int measureFit(int size, RectF availableSpace);
    }
}
