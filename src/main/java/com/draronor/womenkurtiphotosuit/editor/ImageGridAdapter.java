/*
 * Grid adapter that shows one drawable per cell from an int array of resource ids, using the
 * position itself as both item and item id. Recycled views are reused rather than inflated again.
 * With enlarge set, each cell's image and the white frame behind it get fixed pixel sizes derived
 * from size.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private boolean enlarge;
    private int[] resIds;
    int size;

    public ImageGridAdapter(Context context, int[] resIds, boolean enlarge, int size) {
        this.resIds = resIds;
        this.enlarge = enlarge;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.size = size;
    }

    public int getCount() {
        return this.resIds.length;
    }

    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only new cells inflate adapter_image; every call still resets the image resource, so a
        // recycled cell never keeps its old drawable.
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_image, null);
        }
        ImageView imageView = view.findViewById(R.id.img);
        ImageView imageView2 = view.findViewById(R.id.img2);
        imageView.setImageResource(this.resIds[i]);
        // With size 1080, size/4 is 270, so the image becomes 220 by 220 with 10 px padding and
        // the frame 270 by 250 with 10 px margins; integer division drops remainders, so 1083
        // gives the same sizes.
        if (this.enlarge) {
            try {
                // Cells are sized to a quarter of the given width, with a white frame behind the image
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size / 4-50, this.size / 4-50);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(10,10,10,10);
                RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(this.size / 4,this.size/4-20);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams1.setMargins(10,10,10,10);
                imageView2.setLayoutParams(layoutParams1);
                imageView2.setImageResource(R.drawable.bg_white);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }
}
