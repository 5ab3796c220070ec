package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the picked image (the intent's data Uri). Done leaves the frame's part in croppedBitmap
 * with RESULT_OK; cancel and back finish with RESULT_CANCELED.
 */
public class Custom_CropImage extends Activity {
    /** The last confirmed crop; the editor shows it after RESULT_OK. */
    public static Bitmap croppedBitmap;
    private CropFrameView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crop_image);
        cropView = findViewById(R.id.crop_view);
        Bitmap bitmap = loadBitmap(getIntent().getData());
        if (bitmap == null) {
            Toast.makeText(this, R.string.crop_unreadable, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView.setBitmap(bitmap);
        findViewById(R.id.crop_done).setOnClickListener(v -> {
            croppedBitmap = cropView.getCroppedBitmap();
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.crop_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /** Null when the Uri cannot be opened or holds no image. */
    private Bitmap loadBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
