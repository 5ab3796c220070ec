/*
 * Shows texture thumbnails in a RecyclerView. Each row inflates rowlayout and loads the image
 * named by its array entry from the texture_img_btn asset folder. A TextureClickListener holding
 * the row position sends taps to the hosting Create_Image, so each index refers to this same
 * array.
 */
package com.draronor.womenkurtiphotosuit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draronor.womenkurtiphotosuit.editor.R;

import java.io.IOException;
import java.io.InputStream;

public class TextureAdapter extends RecyclerView.Adapter<TextureAdapter.TextureViewHolder> {
    /**
     * Package-visible so TextureClickListener can reach the host. It must be a Create_Image for
     * the cast there to succeed.
     */
    Context context;
    private String[] paths;

    public TextureAdapter(Context context, String[] paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return this.paths.length;
    }

    @Override
    public void onBindViewHolder(TextureViewHolder textureViewHolder, int i) {
        // Try-with-resources closes the asset stream after decoding. If opening fails, the trace
        // is printed, the ImageView is not updated and the listener is still attached.
        try (InputStream stream = this.context.getAssets().open("texture_img_btn/" + this.paths[i])) {
            textureViewHolder.image.setImageDrawable(Drawable.createFromStream(stream, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        textureViewHolder.itemView.setOnClickListener(new TextureClickListener(this, i));
    }

    @Override
    public TextureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlayout, viewGroup, false));
    }

    public static class TextureViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TextureViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
        }
    }
}
