/*
 * Shows background thumbnails in a RecyclerView. Each row inflates rowlayout and loads the image
 * named by its array entry from the bg_img_btn asset folder. Each row also gets a
 * BackgroundClickListener holding its position, so a tap reaches the hosting Create_Image activity
 * as an index into this same array.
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

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    /**
     * Left package-visible so BackgroundClickListener can reach the host through it. The context
     * must be a Create_Image, or taps fail on the cast.
     */
    Context context;
    private String[] images;

    public BackgroundAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder backgroundViewHolder, int i) {
        // Try-with-resources closes the asset stream once the drawable is decoded. If the file
        // can't be opened, the trace is printed and the ImageView is not updated. The click
        // listener below is still attached either way.
        try (InputStream stream = this.context.getAssets().open("bg_img_btn/" + this.images[i])) {
            backgroundViewHolder.image.setImageDrawable(Drawable.createFromStream(stream, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        backgroundViewHolder.itemView.setOnClickListener(new BackgroundClickListener(this, i));
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackgroundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlayout, viewGroup, false));
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackgroundViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
        }
    }
}
