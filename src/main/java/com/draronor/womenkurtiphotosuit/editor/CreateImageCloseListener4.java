/*
 * Gives Create_Image one more TextStickerView close callback; the close handler performs no work
 * and touches no state.
 */
package com.draronor.womenkurtiphotosuit.editor;

import com.draronor.womenkurtiphotosuit.sticker.TextStickerView;

class CreateImageCloseListener4 implements TextStickerView.OnCloseListener {

    final Create_Image createImage;

    CreateImageCloseListener4(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void close() {
    }
}
