package com.draronor.womenkurtiphotosuit.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
    private static LayoutInflater inflater = null;
    private d.f.a.b.h displayOptions;
    private d.f.a.b.i imageLoader;

    @SuppressLint("WrongConstant")
    public ImageListAdapter(Activity activity, ArrayList<String> paths) {
        this.paths = paths;
        // The inflater is a static field, shared and overwritten by every instance.
        this.inflater = (LayoutInflater) activity
                .getSystemService("layout_inflater");

        // Built like ImageGridAdapter2's options but without the EXACTLY setting. RGB_565 drops
        // alpha to halve memory per pixel.
        d.f.a.b.h.a_2 builder = new d.f.a.b.h.a_2();
        builder.a(true);
        builder.b(true);
        builder.c(true);
        builder.a(Bitmap.Config.RGB_565);
        this.displayOptions = builder.a();

        imageLoader = d.f.a.b.i.a();
        imageLoader.a(d.f.a.b.k.a(activity));
    }

    /**
     * Assigned in the constructor even though it is declared below it.
     */
    private ArrayList<String> paths;

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            holder = new ListViewHolder();
            convertView = inflater.inflate(R.layout.program_list_bg_img, parent, false);

            holder.thumb = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }

        // Recycled rows get their image rebound on every call.
        imageLoader.a("file:///" + paths.get(position), holder.thumb, this.displayOptions, Boolean.valueOf(true));

        return convertView;
    }

    class ListViewHolder {
        public ImageView thumb;
    }
}
