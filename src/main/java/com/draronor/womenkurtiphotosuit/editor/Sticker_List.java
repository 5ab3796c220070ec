/*
 * Screen that shows a fixed set of sticker drawables in a grid. onCreate inflates the sticker_list
 * layout and hands stickerIds to ImageGridAdapter, together with true and the current display
 * width in pixels. Item clicks go to StickerItemClickListener and the back button to
 * StickerBackListener, each given this activity.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class Sticker_List extends Activity {
    ImageGridAdapter adapter;
    ImageView backButton;
    GridView gridView;
    TextView titleView;

    /**
     * The array holds 48 drawable ids and goes to the adapter as it is, so the grid order follows
     * the array order.
     */
    int[] stickerIds = {

            R.drawable.butt1,
            R.drawable.butt2,
            R.drawable.butt3,
            R.drawable.butt4,
            R.drawable.butt6,
            R.drawable.butt7,

            R.drawable.butterfly_1,
            R.drawable.butterfly_2,
            R.drawable.butterfly_3,
            R.drawable.butterfly_sc11,
            R.drawable.butterfly_sc2,

            R.drawable.bird,
            R.drawable.bird_2,
            R.drawable.bird_sc11,
            R.drawable.bird_sc5,
            R.drawable.bird_sc8,
            R.drawable.sparoow,
            R.drawable.sparrow,
            R.drawable.sparrow_2_sc9,
            R.drawable.sparrow_sc9,

            R.drawable.heart_sc6,

            R.drawable.circles,
            R.drawable.colorful_3,
            R.drawable.colorful_4,
            R.drawable.colorfull_2,
            R.drawable.colorfull_dot,
            R.drawable.round,
            R.drawable.pixel,
            R.drawable.pixel_2,
            R.drawable.pixel_3,
            R.drawable.shape_sc14,

            R.drawable.polygon,
            R.drawable.polygon_2,

            R.drawable.ornament,
            R.drawable.ornal,
            R.drawable.ornament_sc5,

            R.drawable.feather,
            R.drawable.feather_2,

            R.drawable.object_sc13,

            R.drawable.flower_upside,
            R.drawable.sc4_flower,
            R.drawable.sc4_flower_2,

            R.drawable.leaf,
            R.drawable.leaf_2,

            R.drawable.tree_1,
            R.drawable.tree_1_sc5,
            R.drawable.tree_2,
            R.drawable.tree_2_sc5,

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_list);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        gridView = findViewById(R.id.template_list);

        // The application context is passed rather than the activity, and the width is read once
        // in onCreate, for example 1080 on a 1080-pixel-wide display.
        adapter = new ImageGridAdapter(getApplicationContext(), stickerIds, true, getResources().getDisplayMetrics().widthPixels);
        gridView.setAdapter(adapter);
        // The click listener receives this activity, so the grid's item handling is defined there.
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
        backButton.setOnClickListener(new StickerBackListener(this));
    }

}
