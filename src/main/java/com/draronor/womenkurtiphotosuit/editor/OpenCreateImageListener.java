/*
 * Opens the image editor screen. Before it starts, it sets the static MainActivity.adShown flag to
 * true, a flag any other code in the app may read.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.view.View;

class OpenCreateImageListener implements View.OnClickListener {
    final MainActivity activity;

    OpenCreateImageListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
    	MainActivity.adShown = true;
        this.activity.startActivity(new Intent(
                this.activity, Create_Image.class));
    }
}
