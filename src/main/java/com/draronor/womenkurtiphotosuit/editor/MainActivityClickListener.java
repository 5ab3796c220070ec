/*
 * Main screen click handler that passes every click to the activity's rateApp and keeps no state
 * of its own.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rateApp();
    }
}
