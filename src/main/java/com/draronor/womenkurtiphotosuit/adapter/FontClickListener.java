/*
 * Handles a tap on a font row by forwarding the captured index to the hosting Create_Image.
 */
package com.draronor.womenkurtiphotosuit.adapter;

import android.view.View;

import com.draronor.womenkurtiphotosuit.editor.Create_Image;
import com.draronor.womenkurtiphotosuit.editor.SharedState;

class FontClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    final int position;

    FontClickListener(FontAdapter fontAdapter, int i) {
        this.adapter = fontAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Only while SharedState holds a bitmap is the static shader reapplied to the active text,
        // and always before the font is applied.
        if (SharedState.bitmap != null) {
            Create_Image.activeText.applyShader(Create_Image.shader);
        }
        ((Create_Image) this.adapter.context).applyFont(this.position);
    }
}
