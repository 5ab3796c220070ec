/*
 * Adapter that shows local image files in list rows, one per path, through the Universal Image
 * Loader singleton. The constructor builds caching display options and initialises the shared
 * loader. getView recycles rows through a view holder and turns each plain filesystem path into a
 * file URI before display. It differs from ImageGridAdapter2 in its row layout, in using no exact
 * scale type, and in adding the scheme itself.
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

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
    private static LayoutInflater inflater = null;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public ImageListAdapter(Activity activity, ArrayList<String> paths) {
        this.paths = paths;
        // inflater is static even though it is assigned through this, so every later adapter
        // overwrites it for all instances.
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // No scale type is set here, so the loader's default scaling applies, while caching, EXIF
        // orientation and RGB_565 match ImageGridAdapter2.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        this.displayOptions = builder.build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
    }

    /**
     * paths is declared after the constructor but assigned in it, and holds filesystem paths
     * without a scheme.
     */
    private ArrayList<String> paths;

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        // Only fresh rows are inflated and tagged with a holder; recycled rows reuse the tagged
        // ImageView.
        if (convertView == null) {
            holder = new ListViewHolder();
            convertView = inflater.inflate(R.layout.program_list_bg_img, parent, false);

            holder.thumb = convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }

        imageLoader.displayImage("file:///" + paths.get(position), holder.thumb, this.displayOptions);

        return convertView;
    }

    class ListViewHolder {
        public ImageView thumb;
    }
}
