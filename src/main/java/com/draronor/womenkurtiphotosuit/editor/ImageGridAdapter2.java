/*
 * Adapter that fills grid cells with images from a list of path strings, which it passes unchanged
 * to the Universal Image Loader singleton. The constructor builds one set of display options and
 * initialises the shared loader. getView recycles cells through a view holder and asks the loader
 * to display the path at that position into the cell's thumbnail.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ImageGridAdapter2 extends BaseAdapter {
    /**
     * The inflater is static, so each new adapter replaces the one that every instance uses.
     */
    private static LayoutInflater inflater = null;
    private ArrayList<String> paths;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public ImageGridAdapter2(Activity activity, ArrayList<String> paths) {
        this.paths = paths;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but drops
        // alpha.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        this.displayOptions = builder.build();

        this.imageLoader = ImageLoader.getInstance();
        // ImageLoader.getInstance returns a process-wide loader, and init runs again on every
        // construction.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
    }

    @Override
    public int getCount() {
        // The count reads the list directly, so the list must be non-null, and changes to it show
        // only once the view refreshes.
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        // A null convertView means there is no recycled cell; the holder is kept as the view's tag
        // so that reused cells skip findViewById.
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = inflater.inflate(R.layout.program_listview_custom, parent, false);
            holder.thumb = convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        imageLoader.displayImage(paths.get(position), holder.thumb, this.displayOptions);

        return convertView;
    }

    class GridViewHolder {
        public ImageView thumb;
    }
}
