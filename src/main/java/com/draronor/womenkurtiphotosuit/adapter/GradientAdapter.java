/*
 * Shows gradient thumbnails in a RecyclerView. Each row inflates rowlayout and loads the image
 * named by its array entry from the gradient_bg_btn asset folder. A GradientClickListener holding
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

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {
    /**
     * Package-visible so GradientClickListener can reach the host. It has to be a Create_Image,
     * since the listener casts it.
     */
    Context context;
    private String[] paths;

    public GradientAdapter(Context context, String[] paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return this.paths.length;
    }

    @Override
    public void onBindViewHolder(GradientViewHolder gradientViewHolder, int i) {
        // The stream is closed by try-with-resources after decoding. On an IOException the trace
        // is printed, the image is left unchanged and the listener below is still set.
        try (InputStream stream = this.context.getAssets().open("gradient_bg_btn/" + this.paths[i])) {
            gradientViewHolder.image.setImageDrawable(Drawable.createFromStream(stream, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        gradientViewHolder.itemView.setOnClickListener(new GradientClickListener(this, i));
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GradientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlayout, viewGroup, false));
    }

    public static class GradientViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GradientViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
        }
    }
}
