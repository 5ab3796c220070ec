/*
 * Opens the tapped creation in the preview screen. It passes the activity's imagePaths under
 * "filepath" and the tapped index under "position", then finishes the creations screen so it
 * leaves the back stack.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CreationItemClickListener implements AdapterView.OnItemClickListener {
    final Mycreation activity;

    CreationItemClickListener(final Mycreation activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view,
            int index, long id) {
        Intent intent = new Intent(this.activity, Preview.class);
        intent.putExtra("filepath", this.activity.imagePaths);
        intent.putExtra("position", index);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
