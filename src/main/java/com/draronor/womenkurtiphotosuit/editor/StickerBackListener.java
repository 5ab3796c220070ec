/*
 * Click handler that calls Sticker_List's onBackPressed, running whatever back handling that
 * activity defines.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class StickerBackListener implements View.OnClickListener {
    final Sticker_List stickerList;

    StickerBackListener(Sticker_List stickerList) {
        this.stickerList = stickerList;
    }

    @Override
    public void onClick(View view) {
        stickerList.onBackPressed();
    }
}
