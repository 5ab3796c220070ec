/*
 * Opens the template list screen for a result, under request code 150 so its reply can be told
 * apart from other requests.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.view.View;

class TemplateClickListener implements View.OnClickListener {
    final Create_Image host;

    TemplateClickListener(final Create_Image host) {
        this.host = host;
    }

    public void onClick(View view) {
        this.host.startActivityForResult(new Intent(
                this.host.getApplicationContext(), Template_List.class), 150);
    }
}
