/*
 * Holds one sticker image with edit, scale, rotate, delete and flip buttons inside a
 * RelativeLayout. setImage keeps the first bitmap it receives as the source and builds its gray
 * shadow once. It then shows the source with the stored alpha and reapplies the tint held in the
 * image view's tag. setColor tints through a LightingColorFilter and records the color in that
 * tag, so setColor must run (or an Integer tag be set) before setImage. Both methods end by firing
 * the container's long click.
 */
package com.draronor.womenkurtiphotosuit.sticker;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public class StickerView extends RelativeLayout {

    Bitmap sourceBitmap;
    RelativeLayout container;
    Button btnRotate, btnScale, btnDelete, btnEdit, btnFlip;
    ImageView imageView;
    float alpha;
    boolean keepBackground;
    Bitmap shadowBitmap;

    // INVISIBLE keeps the buttons' layout space, so hiding them does not shift the image.
    public void hideButtons() {
        this.btnEdit.setVisibility(View.INVISIBLE);
        this.btnScale.setVisibility(View.INVISIBLE);
        this.btnRotate.setVisibility(View.INVISIBLE);
        this.btnDelete.setVisibility(View.INVISIBLE);
        this.btnFlip.setVisibility(View.INVISIBLE);
    }

    public void setColor(int color) {
        imageView.getDrawable().setColorFilter(null);
        // Multiplies each RGB channel by the color's and adds 0; with 0xFFFF0000 only red remains.
        imageView.getDrawable().setColorFilter(new LightingColorFilter(color, 0));
        // The tag is what setImage reads back to reapply the tint.
        imageView.setTag(color);
        container.performLongClick();
    }

    public void setImage(Bitmap bitmap) {
        // Only the first bitmap is kept; later calls show the stored source and shadow and ignore
        // the argument.
        if (sourceBitmap == null) {
            sourceBitmap = bitmap;
            shadowBitmap = createShadow(sourceBitmap);
        }
        if (keepBackground) {
            imageView.setImageBitmap(sourceBitmap);
        }else {
            imageView.setImageBitmap(sourceBitmap);
            // Resource id 0 clears any background the view had.
            imageView.setBackgroundResource(0);


        }



        imageView.setAlpha(alpha);

        // Unboxes the tag, so a null tag throws NullPointerException here.
        setColor((Integer) imageView.getTag());
        container.performLongClick();
    }

    public Bitmap createShadow(Bitmap originalBitmap) {
        Bitmap dest = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);

        int[] offsetXY = new int[2];
        // extractAlpha returns an alpha-only mask and writes the offset that lines it up with the
        // original.
        Bitmap alpha = originalBitmap.extractAlpha( new Paint(), offsetXY);
        Paint p = new Paint();
        // Alpha-only bitmaps are drawn in the paint's color, so the mask comes out gray.
        p.setColor(0xFF555555);

        Bitmap scaleBitmap = Bitmap.createScaledBitmap(alpha, alpha.getWidth(), alpha.getHeight(), false);

        c.drawBitmap(scaleBitmap, offsetXY[0], offsetXY[1], p);
        // The mask is no longer needed once it has been drawn into dest.
        alpha.recycle();
        return dest;
    }

    protected StickerView() {
        super(null);
    }

}
