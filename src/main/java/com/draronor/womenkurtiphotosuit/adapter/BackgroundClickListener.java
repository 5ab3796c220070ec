/*
 * Forwards a tap on a background row to the hosting activity, passing the row index captured when
 * the row was bound.
 */
package com.draronor.womenkurtiphotosuit.adapter;

import android.view.View;

import com.draronor.womenkurtiphotosuit.editor.Create_Image;

class BackgroundClickListener implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final int position;

    BackgroundClickListener(BackgroundAdapter backgroundAdapter, int i) {
        this.adapter = backgroundAdapter;
        this.position = i;
    }

    /**
     * Casts the adapter's context to Create_Image, so any other context type throws
     * ClassCastException on the first tap.
     */
    @Override
    public void onClick(View view) {
        ((Create_Image) this.adapter.context).applyBackground(this.position);
    }
}
