/*
 * Text watcher that mirrors each edit into the editor's hintTextView by replacing its whole text
 * on every onTextChanged; the before and after callbacks are empty.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.text.Editable;
import android.text.TextWatcher;

class TextSyncWatcher implements TextWatcher {
    final Create_Image image;

    TextSyncWatcher(Create_Image image) {
        this.image = image;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        image.hintTextView.setText(s.toString());
    }
}
