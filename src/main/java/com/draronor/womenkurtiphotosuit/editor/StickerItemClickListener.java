package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
        Bitmap decodeResource = BitmapFactory.decodeResource(stickerList.getResources(), stickerList.stickerIds[position]);
        Intent intent = new Intent(stickerList.getApplicationContext(), Create_Image.class);
        // The whole Bitmap is parcelled into the result Intent, so large stickers can exceed the
        // Binder transaction limit.
        intent.putExtra("sticker", decodeResource);
        stickerList.setResult(Activity.RESULT_OK, intent);
        stickerList.finish();
    }
}
