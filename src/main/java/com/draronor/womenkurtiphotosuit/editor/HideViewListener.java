/*
 * Click handler that sets the editor's static backgroundLayout to GONE, so the view also stops
 * taking layout space.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class HideViewListener implements View.OnClickListener {
    final Create_Image image;

    HideViewListener(Create_Image image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        Create_Image.backgroundLayout.setVisibility(View.GONE);
    }
}
