/*
 * In the given dialog, hides the views hindiKeyboardTab1 and hindiKeyboardTab2 and shows
 * hindiKeyboardTab3, so only that tab's content stays visible.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Dialog;
import android.view.View;

class TabSwitchClickListener implements View.OnClickListener {
    final Create_Image createImage;
    /**
     * The tab views are looked up in this dialog, so it must hold the views with these ids.
     */
    final Dialog dialog;

    TabSwitchClickListener(Create_Image createImage, Dialog dialog)
    {
        this.createImage = createImage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.findViewById(R.id.hindiKeyboardTab2).setVisibility(View.GONE);
        this.dialog.findViewById(R.id.hindiKeyboardTab1).setVisibility(View.GONE);
        this.dialog.findViewById(R.id.hindiKeyboardTab3).setVisibility(View.VISIBLE);
    }
}
