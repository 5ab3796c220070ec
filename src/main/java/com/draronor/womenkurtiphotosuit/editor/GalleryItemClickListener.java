/*
 * Loads the tapped gallery template from the assets folder "list" into the shared templateBitmap
 * and adds its name to imagePaths. It then resets the brush bitmap and leaves magic brush as the
 * only active mode.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Create_Image createImage;

    GalleryItemClickListener(Create_Image createImage)
    {
        this.createImage = createImage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l)
    {
        try {
            // If the asset cannot be read, the IOException skips every later step. templateBitmap,
            // imagePaths and the brush modes then stay as they were.
            Create_Image.templateBitmap = this.createImage.getImageFromAssetsFile("list", this.createImage.listNames[index].toString());
            Create_Image.imagePaths.add(this.createImage.listNames[index]);
            this.createImage.magicBrushView.resetBrushBitmap();
            this.createImage.magicBrushView.setMagicBrush(true);
            this.createImage.magicBrushView.setErase(false);
            this.createImage.magicBrushView.setPainting(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
