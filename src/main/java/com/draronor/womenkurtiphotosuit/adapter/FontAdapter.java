/*
 * Lists font samples in a RecyclerView. Each row inflates rowlayout_text and renders its TextView
 * in a typeface loaded from the font asset folder, named by the array entry. Each bound row gets a
 * FontClickListener holding its index, which hands the choice to the Create_Image activity.
 */
package com.draronor.womenkurtiphotosuit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draronor.womenkurtiphotosuit.editor.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    private String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getItemCount() {
        return this.fonts.length;
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
        try {
            // Reads the assets through the application context. A missing or unreadable font
            // throws here, and the catch keeps the row's current typeface while it still gets its
            // click listener.
            fontViewHolder.text.setTypeface(Typeface.createFromAsset(this.context.getApplicationContext().getAssets(), "font/" + this.fonts[i]));
        } catch (Exception e) {
            e.toString();
        }
        fontViewHolder.itemView.setOnClickListener(new FontClickListener(this, i));
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlayout_text, viewGroup, false));
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FontViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.text);
        }
    }
}
