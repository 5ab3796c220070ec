package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final Sticker_List stickerList;

    StickerItemClickListener(Sticker_List stickerList) {
        this.stickerList = stickerList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes stickerIds directly, so the grid must keep that array's order.
        int stickerId = stickerList.stickerIds[position];
        Intent intent = new Intent(stickerList.getApplicationContext(), Create_Image.class);
        // Only the drawable's id goes into the result Intent: the editor decodes it, so a large
        // sticker stays clear of the Binder transaction limit.
        intent.putExtra("sticker", stickerId);
        stickerList.setResult(Activity.RESULT_OK, intent);
        stickerList.finish();
    }
}
