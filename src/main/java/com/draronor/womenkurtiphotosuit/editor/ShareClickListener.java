/*
 * Shares Share_main's current bitmap, passing that activity as the context, when the view this
 * listener is set on is clicked.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

/**
 * Shares the image Share_main shows.
 */
class ShareClickListener implements View.OnClickListener {
    final Share_main shareMain;

    ShareClickListener(Share_main shareMain) {
        this.shareMain = shareMain;
    }

    @Override
    public void onClick(View v) {
        Share_main.shareImage(shareMain, shareMain.bitmap);
    }
}
