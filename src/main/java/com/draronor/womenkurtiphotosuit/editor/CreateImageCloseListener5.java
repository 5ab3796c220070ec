/*
 * A fifth TextStickerView close callback bound to a Create_Image, whose close method returns at
 * once without any action.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;

class CreateImageCloseListener5 implements TextStickerView.OnCloseListener {

    final Create_Image createImage;

    CreateImageCloseListener5(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void close() {
    }
}
