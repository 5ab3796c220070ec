/*
 * Maps a SeekBar's progress to the Create_Image brush size; touch start and stop are ignored.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.widget.SeekBar;

class CreateImageSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Create_Image createImage;

    CreateImageSeekListener(Create_Image createImage) {
        this.createImage = createImage;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division scales progress down by three, so 10 gives 3 and any progress below 3
        // gives 0.
        createImage.setBrushSize(progress / 3);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
