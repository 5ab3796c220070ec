/*
 * Forwards a tap on a texture row to the hosting activity, using the index captured when the row
 * was bound.
 */
package com.draronor.womenkurtiphotosuit.adapter;

import android.view.View;

import com.draronor.womenkurtiphotosuit.editor.Create_Image;

class TextureClickListener implements View.OnClickListener {
    final TextureAdapter adapter;
    final int position;

    TextureClickListener(TextureAdapter textureAdapter, int i) {
        this.adapter = textureAdapter;
        this.position = i;
    }

    /**
     * Casting the context means a host other than Create_Image throws ClassCastException on tap.
     */
    @Override
    public void onClick(View view) {
        ((Create_Image) this.adapter.context).applyTexture(this.position);
    }
}
