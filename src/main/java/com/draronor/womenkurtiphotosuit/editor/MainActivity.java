/*
 * Runs the start screen: it requests storage permissions, sets up ad configuration, wires the
 * buttons and runs a looping zoom animation on the promo area. Promo data is kept in the static
 * AdRepository. onStart fills it from the network through ResponseCallback, or from the saved JSON
 * file when offline. onResume shows the next entry and posts rotatePromoTask once, and onPause
 * removes it. A banner ad is added in each onStart and removed in onStop, so repeated start and
 * stop cycles do not stack banners.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AppController;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.vq1.Ads.activity.AppsHubActivity;
import com.draronor.womenkurtiphotosuit.vq1.dialogs.ExitDialog;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.AdApi;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.UpdateDialogState;
import com.draronor.womenkurtiphotosuit.vq1.promo.net.ConnectionChecker;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it is shared across instances; each onResume sets it back to false.
     */
    public static boolean adShown = false;

    RelativeLayout adsRoot, promoAdLayout, promoLayout;
    private RelativeLayout adView;
    CircleImageView promoButtonImage;
    ImageView creationImage, startImage, startTempImage, rateUsImage, hubImage, promoAdImage;

    private MainActivity activity;
    private AlertDialog updateDialog;
    String appPackage;
    TextView promoButtonText;
    private ImageView adImage;

    /**
     * Index into the promo entries, used for the promo button's image, title and link.
     */
    int promoIndex = 0;
    private final Handler handler = new Handler();
    /**
     * Set true when rotatePromoTask is posted in onResume and cleared in onPause, so a resume
     * never posts it a second time.
     */
    boolean promoScheduled = false;
    private final Runnable rotatePromoTask = new AdRotationTask(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 800, whatever its resultCode, opens AppsHubActivity with
        // request code 600.
        if (requestCode == 800) {
            startActivityForResult(new Intent(this, AppsHubActivity.class), 600);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With no connection or no ad list, the app exits straight away instead of showing
        // ExitDialog. On API 16 and up, finishAffinity first closes this task's activities, then
        // System.exit ends the process.
        if (!ConnectionChecker.isConnected() || AdRepository.adList == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                finishAffinity();
            }
            System.exit(0);
            return;
        }
        new ExitDialog(this).showDialog();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.creation:
                startActivity(new Intent(getApplicationContext(), Mycreation.class));
                return;
            case R.id.imgAd:
                try {
                    // Opens the link of the entry at the shared AdIndex.position, then advances it
                    // with wraparound. For example, with 3 entries position 2 becomes 3 and is
                    // reset to 0. A null adItem or an out-of-range index throws, and the exception
                    // is only logged.
                    AdDisplayer.show(this.activity, AdRepository.adItem.getEntries().get(AdIndex.position).getLink());
                    AdIndex.position++;
                    if (AdIndex.position == AdRepository.adItem.getEntries().size()) {
                        AdIndex.position = 0;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.llPromo:
                if (ConnectionChecker.isConnected()) {
                    // Online with no promo entries, AdDisplayer is called without a link. Offline,
                    // only the no-internet toast is shown.
                    if (AdRepository.adItem == null || AdRepository.adItem.getEntries() == null || AdRepository.adItem.getEntries().size() == 0) {
                        AdDisplayer.show(this);
                        return;
                    } else {
                        AdDisplayer.show(this, AdRepository.adItem.getEntries().get(this.promoIndex).getLink());
                        return;
                    }
                }
                Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                return;
            case R.id.start:
                openCreate();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runtime permission requests exist only from API 23, hence the version check; 101 is the
        // request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
        // AdIndex is set up with the saved state before the layout is inflated and before
        // AppController is initialised and loaded.
        AdIndex.init(this, bundle);
        setContentView(R.layout.activity_main);
        AppController.init();
        AppController.load();
        this.activity = this;
        this.appPackage = getPackageName();
        this.adView = findViewById(R.id.adView);
        this.adsRoot = findViewById(R.id.rl_ads);
        // UpdateDialogState.shown is static, so the update prompt appears at most once while the
        // process lives, and only when ads are enabled.
        if (AdIndex.adsEnabled && !UpdateDialogState.shown) {
            showUpdateDialog();
        }
        this.startImage = findViewById(R.id.start);
        this.creationImage = findViewById(R.id.creation);
        this.startTempImage = findViewById(R.id.start_temp);
        this.rateUsImage = findViewById(R.id.llRateUs);
        this.hubImage = findViewById(R.id.hub);
        this.hubImage.setOnClickListener(new AdLaunchClickListener(this));
        this.rateUsImage.setOnClickListener(new MainActivityClickListener(this));
        this.startTempImage.setOnClickListener(new OpenCreateImageListener(this));
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
        this.promoAdLayout = findViewById(R.id.llAdView);
        this.adImage = findViewById(R.id.imgAd);
        this.adImage.setOnClickListener(this);
        // Each animation's listener is given the opposite animation, which links zoom in and zoom
        // out for the promo area.
        this.promoAdLayout.startAnimation(zoomIn);
        zoomIn.setAnimationListener(new LoopAnimationListener(this, zoomOut));
        zoomOut.setAnimationListener(new StartAnimationListener(this, zoomIn));
        this.promoLayout = findViewById(R.id.llPromo);
        this.promoLayout.setOnClickListener(this);
        this.promoButtonText = findViewById(R.id.promo_button_text);
        this.promoButtonImage = findViewById(R.id.promo_button_image);
        this.promoAdImage = findViewById(R.id.imgPromoAd);
        // With no promo entries, setup stops here. adsRoot is only INVISIBLE, so it still keeps its
        // space in the layout.
        if (AdRepository.adItem == null || AdRepository.adItem.getEntries() == null || AdRepository.adItem.getEntries().size() == 0) {
            this.promoLayout.setVisibility(View.GONE);
            this.adsRoot.setVisibility(View.INVISIBLE);
            this.promoAdImage.setVisibility(View.GONE);
            return;
        }
        // The image URL is the promo images' prefix plus the entry's image path.
        Glide.with(getApplicationContext()).load(ApiClient.imageUrl() + AdRepository.adItem.getEntries().get(this.promoIndex).getImagePath()).into(this.promoButtonImage);
        this.promoButtonText.setText(AdRepository.adItem.getEntries().get(this.promoIndex).getTitle());
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void onPause() {
        super.onPause();
        // Cancelling happens only when promo entries exist. removeCallbacksAndMessages(null) also
        // clears any other pending posts on this handler.
        if (!(AdRepository.adItem == null || AdRepository.adItem.getEntries() == null || AdRepository.adItem.getEntries().size() == 0)) {
            this.handler.removeCallbacks(this.rotatePromoTask);
            this.handler.removeCallbacksAndMessages(null);
            this.promoScheduled = false;
        }
    }

    protected void onResume() {
        super.onResume();
        adShown = false;
        try {
            // showNextPromo advances the position before drawing, so each resume shows the next
            // entry. A null entry list throws here, and the catch ignores it.
            if (ConnectionChecker.isConnected() && AdRepository.adItem != null && AdRepository.adItem.getEntries().size() > 0) {
                showNextPromo();
            } else {
                promoAdLayout.setVisibility(View.GONE);
            }
            // The task is posted only when entries exist and nothing is scheduled yet. Earlier
            // posts are removed first, and the first run is delayed by 4000 ms.
            if (!(AdRepository.adItem == null || this.promoScheduled || AdRepository.adItem.getEntries() == null || AdRepository.adItem.getEntries().size() == 0)) {
                this.handler.removeCallbacks(this.rotatePromoTask);
                this.handler.removeCallbacksAndMessages(null);
                this.promoScheduled = true;
                this.handler.postDelayed(this.rotatePromoTask, 4000);
            }
        } catch (Exception unused) {
        }
    }

    public void onStart() {
        super.onStart();
        Log.i("Tag", "DownloadFragment:onStart");
        // Online, promo data for this package is fetched and handed to ResponseCallback. Offline,
        // the last saved JSON file is used instead.
        if (ConnectionChecker.isConnected()) {
            ApiClient.getClient().create(AdApi.class).getAdData(getPackageName()).enqueue(new ResponseCallback(this));
        } else {
            this.promoAdLayout.setVisibility(View.GONE);
            loadAdJson();
        }
        try {
            if (ConnectionChecker.isConnected()) {
                // Only the first flag is passed, so the banner path with MainAdListener is used;
                // offline, the banner container is hidden.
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
            // Removing the banner here pairs with adding it in onStart.
            this.adView.removeAllViews();
        } catch (Exception unused) {
        }
    }

    /**
     * Replaces AdRepository.adList with the synced entries only when that list is non-empty;
     * otherwise the previous adList is kept. Callers must ensure adItem is non-null.
     */
    final void syncAdList() {
        if (!(AdRepository.adItem.getSyncedEntries() == null || AdRepository.adItem.getSyncedEntries().size() == 0)) {
            AdRepository.adList = AdRepository.adItem.getSyncedEntries();
        }
    }

    // Reads the saved ad JSON file and parses it into AdRepository.adItem.
    final void loadAdJson() {
        // Lines are joined back with newlines. The reader is closed in finally, and a missing or
        // unreadable file leaves adItem unchanged.
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(PreferenceSaver.getAdFile(this)));
            StringBuilder stringBuilder = new StringBuilder();
            String readLine = null;
            try {
                readLine = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            while (readLine != null) {
                stringBuilder.append(readLine);
                stringBuilder.append("\n");
                try {
                    readLine = bufferedReader.readLine();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // If Gson yields null, syncAdList is skipped.
            AdRepository.adItem = new Gson().fromJson(stringBuilder.toString(), AdItem.class);
            if (AdRepository.adItem != null) {
                syncAdList();
            }
        } catch (FileNotFoundException | JsonParseException exception) {
            exception.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException exception2) {
                    exception2.printStackTrace();
                }
            }
        }
    }

    /**
     * Online, a counter decides between opening the editor and showing an interstitial through
     * MainInterstitialListener. Starting at 0: tap 1 opens at 0 (count becomes 1), tap 2 opens at
     * 1 (becomes 2), tap 3 shows the interstitial at 2 (becomes 3, reset to 0). So every third
     * online tap shows the interstitial. Offline, the editor opens directly and the counter is not
     * touched.
     */
    private void openCreate() {
        if (ConnectionChecker.isConnected()) {
            if (AdIndex.launchCount != 2) {
                startActivity(new Intent(this, Create_Image.class));
            } else {
                AdIndex.showInterstitial(new MainInterstitialListener(this));
            }
            AdIndex.launchCount++;
            if (AdIndex.launchCount > 2) {
                AdIndex.launchCount = 0;
                return;
            }
            return;
        }
        startActivity(new Intent(this, Create_Image.class));
    }

    /**
     * Opens the store listing for this app's own package through an ACTION_VIEW intent.
     */
    final void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.appPackage)));
    }

    /**
     * Advances the shared AdIndex.position, wrapping to 0 at the entry count, then shows the promo
     * area and loads that entry's image. The image URL is ApiClient.imageUrl() plus the entry's
     * image path. Mycreation and the imgAd click use the same position.
     */
    private void showNextPromo() {
        AdIndex.position++;
        if (AdIndex.position == AdRepository.adItem.getEntries().size()) {
            AdIndex.position = 0;
        }
        this.promoAdLayout.setVisibility(View.VISIBLE);
        String url = ApiClient.imageUrl() + AdRepository.adItem.getEntries().get(AdIndex.position).getImagePath();
        Glide.with(getApplicationContext()).load(url).into(this.adImage);
    }

    /**
     * The title includes AdIndex.latestVersion. "Update" dismisses the dialog and hands this app's
     * package name to AdDisplayer, and "No Thanks" only dismisses it.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Version " + AdIndex.latestVersion + " Available");
        builder.setMessage(getResources().getString(R.string.getUpdateData));
        builder.setPositiveButton("Update", (dialogInterface, which) -> {
            if (this.updateDialog != null) {
                this.updateDialog.dismiss();
            }
            AdDisplayer.show(this.activity, getPackageName());
        });
        builder.setNegativeButton("No Thanks", (dialogInterface, which) -> {
            if (this.updateDialog != null) {
                this.updateDialog.dismiss();
            }
        });
        try {
            this.updateDialog = builder.create();
            // UpdateDialogState.shown is set only once show() has run on the UI thread. If
            // creating the dialog throws, the flag stays false and the prompt can appear again.
            runOnUiThread(() -> {
                if (this.updateDialog != null) {
                    this.updateDialog.show();
                    UpdateDialogState.shown = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flags are checked in order and the first true one wins. When all three are false, a
     * plain ad view from AdIndex is added. Any exception hides the banner container instead.
     */
    final void showBannerAd(boolean admob, boolean audienceNetwork, boolean nativeAd) {
        try {
            if (admob) {
                this.adView.addView(AdIndex.createAdView(this.activity, new MainAdListener(this)));
            } else if (audienceNetwork) {
                this.adView.addView(AdIndex.createAdView(this.activity, new MainFacebookAdListener(this)));
            } else if (nativeAd) {
                AdIndex.showAd(this.activity, this.adView, new MainNativeAdListener(this));
            } else {
                this.adView.addView(AdIndex.createAdView(this.activity));
            }
        } catch (Exception unused) {
            this.adView.setVisibility(View.GONE);
        }
    }
}
