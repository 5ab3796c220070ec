/*
 * Supplies a TextStickerView close callback tied to a Create_Image screen, whose close handler
 * takes no action when called.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;

class CreateImageCloseListener implements TextStickerView.OnCloseListener {

    final Create_Image createImage;

    CreateImageCloseListener(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void close() {
    }
}
