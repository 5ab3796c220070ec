package com.draronor.womenkurtiphotosuit.editor.Ads.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.editor.R;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;

/**
 * A full-screen promo of the next app of AdRepository.adList. Install opens its store page; close
 * ends the screen with the "resultCode" extra as its result. The styles differ only by layout.
 */
public abstract class FullScreenAdActivity extends Activity implements View.OnClickListener {

    private final int layoutId;
    private AdItem.AppInfo app;

    FullScreenAdActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.layoutId);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Takes the app at AdIndex.appPosition and advances it, wrapping to 0 after the last app,
        // as the apps hub's banner does.
        this.app = AdRepository.adList.get(AdIndex.appPosition);
        AdIndex.appPosition++;
        if (AdIndex.appPosition == AdRepository.adList.size()) {
            AdIndex.appPosition = 0;
        }
        Glide.with(this).load(ApiClient.imageUrl() + this.app.getIconUrl()).into((ImageView) findViewById(R.id.imgAppIcon));
        ((TextView) findViewById(R.id.txtAppName)).setText(this.app.getName());
        ((TextView) findViewById(R.id.txtRating)).setText(this.app.getRating());
        ((TextView) findViewById(R.id.txtDescription)).setText(this.app.getDescription());
        findViewById(R.id.btnInstall).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnInstall) {
            AdDisplayer.show(this, this.app.getAppPackage());
            return;
        }
        // The caller opens the apps hub on this result.
        setResult(getIntent().getIntExtra("resultCode", 0));
        finish();
    }
}
