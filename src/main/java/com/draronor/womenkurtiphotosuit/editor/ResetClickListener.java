/*
 * Hides the background and gradient recyclers, shows the background layout and asks Create_Image
 * to refresh its background list.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final Create_Image createImage;

    ResetClickListener(Create_Image createImage)
    {
        this.createImage = createImage;
    }

    @Override
    public void onClick(View view)
    {
        Create_Image.backgroundRecycler.setVisibility(View.GONE);
        Create_Image.gradientRecycler.setVisibility(View.GONE);
        Create_Image.backgroundLayout.setVisibility(View.VISIBLE);
        this.createImage.refreshBackgroundList();
    }
}
