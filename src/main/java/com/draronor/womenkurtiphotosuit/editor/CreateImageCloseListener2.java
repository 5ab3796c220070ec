/*
 * Supplies another TextStickerView close callback for Create_Image; calling its close handler does
 * nothing and leaves the screen unchanged.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;

class CreateImageCloseListener2 implements TextStickerView.OnCloseListener {

    final Create_Image createImage;

    CreateImageCloseListener2(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void close() {
    }
}
