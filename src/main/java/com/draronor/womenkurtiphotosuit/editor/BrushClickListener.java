/*
 * Closes the spray and brush panels, shows the tool panel, and turns painting off in the editor's
 * paint view so touches no longer draw.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class BrushClickListener implements View.OnClickListener {
    final Create_Image host;

    BrushClickListener(final Create_Image host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Create_Image.sprayLayout.setVisibility(View.GONE);
        Create_Image.brushLayout.setVisibility(View.GONE);
        Create_Image.toolLayout.setVisibility(View.VISIBLE);
        this.host.brushButton.setImageResource(R.drawable.asha_brush_unpressed);
        // The brush layout was hidden a few lines above, so this check always picks the unpressed
        // image.
        if (Create_Image.brushLayout.getVisibility() == View.VISIBLE) {
            this.host.brushButton.setImageResource(R.drawable.asha_brush_pressed);
        } else {
            this.host.brushButton.setImageResource(R.drawable.asha_brush_unpressed);
        }
        // Painting stops, so touches reach the picture again.
        this.host.paintView.setColor(Color.TRANSPARENT);
        this.host.paintView.setPainting(false);
    }
}
