/*
 * A TextStickerView close callback holding a Create_Image reference; its close method has an empty
 * body, so closing triggers nothing.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;

class CreateImageCloseListener3 implements TextStickerView.OnCloseListener {

    final Create_Image createImage;

    CreateImageCloseListener3(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void close() {
    }
}
