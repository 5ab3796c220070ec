package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows one creation of the list in the "filepath" extra, starting at "position", with previous
 * and next buttons and an options dialog that shares or deletes the shown image as Share_main does.
 */
public class Preview extends Activity {
    String[] options = {"Share", "Delete"};
    int selectedIndex;
    ArrayList<String> imagePaths;
    int position;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        this.imageView = findViewById(R.id.previewImage);
        this.imagePaths = getIntent().getStringArrayListExtra("filepath");
        showImage(getIntent().getIntExtra("position", 0));
    }

    // The buttons of activity_preview call this through android:onClick.
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previous:
                showImage(Math.max(this.position - 1, 0));
                break;
            case R.id.next:
                showImage(Math.min(this.position + 1, this.imagePaths.size() - 1));
                break;
            case R.id.options:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setSingleChoiceItems(this.options, this.selectedIndex, (dialog, which) -> this.selectedIndex = which);
                builder.setPositiveButton("Apply", new PreviewApplyClickListener(this));
                builder.setNegativeButton("Cancel", new PreviewCancelClickListener(this));
                builder.create().show();
                break;
        }
    }

    private void showImage(int index) {
        this.position = index;
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePaths.get(index)));
    }

    /** Shares or deletes the shown image; deleting closes the screen. */
    void applyOption(String option) {
        switch (option) {
            case "Share":
                Share_main.shareImage(this, BitmapFactory.decodeFile(this.imagePaths.get(this.position)));
                break;
            case "Delete":
                Share_main.deleteImageFile(this, this.imagePaths.get(this.position));
                break;
        }
    }
}
