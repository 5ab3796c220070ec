/*
 * Switches the editor out of every brush mode when its button is tapped. It turns off the magic
 * brush, erase and painting flags on magicBrushView, hides the spray and brush panels, and shows
 * the tool panel. It then sets the brush button back to the unpressed spray image.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class ClearBrushClickListener implements View.OnClickListener {
    final Create_Image createImage;

    ClearBrushClickListener(Create_Image createImage)
    {
        this.createImage = createImage;
    }

    @Override
    public void onClick(View view)
    {
        // All three mode flags are cleared together, so no brush mode stays active once the tool
        // panel returns.
        this.createImage.magicBrushView.setMagicBrush(false);
        this.createImage.magicBrushView.setErase(false);
        this.createImage.magicBrushView.setPainting(false);
        Create_Image.sprayLayout.setVisibility(View.GONE);
        Create_Image.brushLayout.setVisibility(View.GONE);
        Create_Image.toolLayout.setVisibility(View.VISIBLE);
        if (Create_Image.sprayLayout.getVisibility() == View.VISIBLE) {
            this.createImage.brushBitmapButton.setImageResource(R.drawable.asha_spray_pressed);
        } else {
            this.createImage.brushBitmapButton.setImageResource(R.drawable.asha_spray_unpressed);
        }
        this.createImage.brushBitmapButton.setImageResource(R.drawable.asha_spray_unpressed);
    }
}
