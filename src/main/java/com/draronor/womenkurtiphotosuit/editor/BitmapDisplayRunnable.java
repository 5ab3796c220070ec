/*
 * Copies the size of the static Custom_CropImage.croppedBitmap into Create_Image's imageWidth and
 * imageHeight, then shows that bitmap in its background view.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.graphics.Color;

class BitmapDisplayRunnable implements Runnable {

    final Create_Image createImage;

    BitmapDisplayRunnable(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void run() {
        // croppedBitmap must be non-null when this runs, and because it changes views it must run
        // on the UI thread.
        createImage.imageWidth = Custom_CropImage.croppedBitmap.getWidth();
        createImage.imageHeight = Custom_CropImage.croppedBitmap.getHeight();
        createImage.backgroundImageView.setBackgroundColor(Color.TRANSPARENT);
        createImage.backgroundImageView.setImageBitmap(Custom_CropImage.croppedBitmap);
    }
}
