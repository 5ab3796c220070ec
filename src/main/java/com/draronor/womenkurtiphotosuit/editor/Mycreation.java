/*
 * Shows the user's saved images in a grid. It lists the files in an external-storage folder named
 * after the app string, sorts their paths and hands them to ImageListAdapter, and taps go to
 * CreationItemClickListener. It also shows the same rotating promo image as MainActivity, using
 * the shared AdIndex.position, without a timed rotation. It adds a banner in onStart and removes
 * it in onStop.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.draronor.womenkurtiphotosuit.vq1.promo.net.ConnectionChecker;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public class Mycreation extends Activity implements View.OnClickListener {
    ImageListAdapter bAdapter;
    GridView gridView;
    String appName;
    private RelativeLayout adView;
    RelativeLayout promoAdLayout;
    // Absolute paths of the folder's files, in the order the grid shows them.
    ArrayList<String> imagePaths;
    private Mycreation activity;
    private ImageView adImage;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.imgAd:
                try {
                    // Opens the link at the shared AdIndex.position, then advances it with
                    // wraparound. Errors, such as a null adItem, are only logged.
                    AdDisplayer.show(this.activity, AdRepository.adItem.getEntries().get(AdIndex.position).getLink());
                    AdIndex.position++;
                    if (AdIndex.position == AdRepository.adItem.getEntries().size()) {
                        AdIndex.position = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mycreation);
        this.activity = this;
        this.adView = findViewById(R.id.adView);
        this.gridView = findViewById(R.id.grid_view1);
        this.appName = getResources().getString(R.string.app_name);
        // The folder is external storage root + "/" + app name. If it is not a directory, no
        // adapter is set and the grid stays empty, but the item listener below is still attached.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + this.appName);
        if (file.isDirectory()) {
            try {
                File[] files = file.listFiles();
                this.imagePaths = new ArrayList<>();
                // When listFiles returns null, a toast is shown and an adapter with an empty list
                // is still set.
                if (files == null) {
                    try {
                        Toast.makeText(getApplication(), "Image is not there!!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        for (File imageFile : files) {
                            try {
                                this.imagePaths.add(imageFile.getAbsolutePath());
                                // The last sort leaves the paths in descending order. For example,
                                // ".../b.jpg" comes before ".../a.jpg". The list is re-sorted
                                // after each add, so it ends in that order.
                                Collections.sort(this.imagePaths);
                                Collections.sort(this.imagePaths, Collections.reverseOrder());
                                Collections.sort(this.imagePaths);
                                Collections.sort(this.imagePaths, Collections.reverseOrder());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.bAdapter = new ImageListAdapter(this, this.imagePaths);
                this.gridView.setAdapter(this.bAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.gridView.setOnItemClickListener(new CreationItemClickListener(this));
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
        this.promoAdLayout = findViewById(R.id.llAdView);
        this.adImage = findViewById(R.id.imgAd);
        this.adImage.setOnClickListener(this);
        // As in MainActivity, each animation listener gets the opposite animation to link zoom in
        // and zoom out.
        this.promoAdLayout.startAnimation(zoomIn);
        zoomIn.setAnimationListener(new CreationAnimationListener(this, zoomOut));
        zoomOut.setAnimationListener(new CreationLoopAnimationListener(this, zoomIn));
    }

    protected void onResume() {
        super.onResume();
        try {
            // Same check as MainActivity.onResume. A null entry list throws and is ignored, and no
            // rotation task is posted on this screen.
            if (ConnectionChecker.isConnected() && AdRepository.adItem != null && AdRepository.adItem.getEntries().size() > 0) {
                showNextPromo();
            } else {
                promoAdLayout.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
        }
    }

    public void onStart() {
        super.onStart();
        try {
            if (ConnectionChecker.isConnected()) {
                // Only the first flag is passed, so CreationAdListener handles the banner.
                showBannerAd(true, false, false);
            } else {
                this.adView.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
        }
    }

    protected void onStop() {
        super.onStop();
        try {
            this.adView.removeAllViews();
        } catch (Exception unused) {
        }
    }

    // Shares AdIndex.position with MainActivity, so opening this screen also moves the promo shown
    // there on return. With 2 entries, position 1 becomes 2, which resets it to 0.
    private void showNextPromo() {
        AdIndex.position++;
        if (AdIndex.position == AdRepository.adItem.getEntries().size()) {
            AdIndex.position = 0;
        }
        this.promoAdLayout.setVisibility(View.VISIBLE);
        String url = ApiClient.imageUrl() + AdRepository.adItem.getEntries().get(AdIndex.position).getImagePath();
        Glide.with(getApplicationContext()).load(url).into(this.adImage);
    }

    // The first true flag wins, all false adds a plain ad view, and any exception hides the banner
    // container.
    final void showBannerAd(boolean admob, boolean audienceNetwork, boolean nativeAd) {
        try {
            if (admob) {
                this.adView.addView(AdIndex.createAdView(this.activity, new CreationAdListener(this)));
            } else if (audienceNetwork) {
                this.adView.addView(AdIndex.createAdView(this.activity, new CreationFacebookAdListener(this)));
            } else if (nativeAd) {
                AdIndex.showAd(this.activity, this.adView, new MycreationAdListener(this));
            } else {
                this.adView.addView(AdIndex.createAdView(this.activity));
            }
        } catch (Exception unused) {
            this.adView.setVisibility(View.GONE);
        }
    }
}
