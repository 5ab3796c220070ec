/*
 * On click, opens Sticker_List for a result and collapses Create_Image's background, gradient,
 * texture and font lists, resetting their panel states to 0.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.view.View;

class OpenStickerListClickListener implements View.OnClickListener {

    final Create_Image createImage;

    OpenStickerListClickListener(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void onClick(View view) {
        // The result returns to Create_Image's onActivityResult under request code 160, so a
        // handler there must match that number.
        createImage.startActivityForResult(new Intent(createImage.getApplicationContext(), Sticker_List.class), 160);
        Create_Image.backgroundRecycler.setVisibility(View.GONE);
        Create_Image.gradientRecycler.setVisibility(View.GONE);
        Create_Image.textureRecycler.setVisibility(View.GONE);
        Create_Image.fontRecycler.setVisibility(View.GONE);
        createImage.bgPanelState = 0;
        createImage.panelIndex = 1;
        createImage.gradientPanelState = 0;
        createImage.fontPanelState = 0;
        createImage.texturePanelState = 0;
    }
}
