/*
 * Forwards a tap on a gradient row to the hosting activity, using the index captured at bind time.
 */
package com.draronor.womenkurtiphotosuit.adapter;

import android.view.View;

import com.draronor.womenkurtiphotosuit.editor.Create_Image;

class GradientClickListener implements View.OnClickListener {
    final GradientAdapter adapter;
    final int position;

    GradientClickListener(GradientAdapter gradientAdapter, int i) {
        this.adapter = gradientAdapter;
        this.position = i;
    }

    /**
     * The context cast means a non-Create_Image host throws ClassCastException when the row is
     * tapped.
     */
    @Override
    public void onClick(View view) {
        ((Create_Image) this.adapter.context).applyGradient(this.position);
    }
}
