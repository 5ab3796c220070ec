/*
 * Shows a tabbed list of apps, plus a rotating ad image and an app banner. onCreate binds the
 * views and starts the zoom-in on the ad area; each zoom listener is given the other animation. It
 * then either queues a network fetch of the hub data, handled by AppsHubCallback, or, when
 * offline, reads a saved JSON file through loadHubData. setupTabs turns the static hubData into
 * one pager page per non-empty fixed list and per category, or shows the no-data text. onResume
 * picks the next ad image and banner from AdRepository using AdIndex's static positions, and
 * onClick opens the chosen link or package through AdDisplayer.
 */
package com.draronor.womenkurtiphotosuit.vq1.Ads.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.google.android.material.tabs.TabLayout;
import com.draronor.womenkurtiphotosuit.editor.R;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.AdApi;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.hub.api.model.AppsHubData;
import com.draronor.womenkurtiphotosuit.vq1.hub.fragment.AppsListFragment;
import com.draronor.womenkurtiphotosuit.vq1.promo.net.ConnectionChecker;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;
import retrofit2.Call;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class AppsHubActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView adImage;
    RelativeLayout adLayout;
    /**
     * Set to this in onCreate and passed wherever an Activity is needed; it is null before
     * onCreate.
     */
    Activity activity;
    private TextView bannerDescription;
    private TextView bannerInstalls;
    private Button bannerInstallButton;
    private ImageView bannerIcon;
    private TextView bannerName;
    private RelativeLayout bannerLayout;
    private TextView bannerRating;
    /**
     * The banner app most recently shown by showBanner; banner clicks open its package, and it
     * stays null until a banner is shown.
     */
    private AdItem.AppInfo currentApp;
    /**
     * Static, so it outlives this activity and keeps the last parsed hub data; it is null until
     * parsed, and null again after an empty file.
     */
    public static AppsHubData hubData;
    private TextView noDataText;
    private ProgressBar progressBar;
    private TabLayout tabLayout;
    /**
     * Grows by one per fixed tab and by the category count, so after setupTabs it equals
     * tabTitles.size().
     */
    private int tabCount;
    private final ArrayList<String> tabTitles = new ArrayList<>();
    ViewPager viewPager;

    /**
     * Pages are kept in two parallel lists, so page i uses fragments[i] and titles[i]; every
     * addPage must happen before the adapter is set on the pager.
     */
    class HubPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        HubPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        void addPage(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    /**
     * Ends this activity directly, without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // The toolbar's up arrow returns to the home screen, as the home button and back do.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No tab page is restored: the pages read the hub data, which is loaded anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_apps_hub);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        findViewById(R.id.img_home).setOnClickListener(this);
        findViewById(R.id.img_likeApp).setOnClickListener(this);
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
        this.adLayout = findViewById(R.id.llAdView);
        this.adImage = findViewById(R.id.imgAd);
        this.adImage.setOnClickListener(this);
        this.adLayout.startAnimation(zoomIn);
        // Setting the listener just after startAnimation still catches its callbacks, because the
        // animation only begins on a later frame of this UI thread.
        zoomIn.setAnimationListener(new ZoomInAnimationListener(this, zoomOut));
        zoomOut.setAnimationListener(new ZoomOutAnimationListener(this, zoomIn));
        this.progressBar = findViewById(R.id.progressBar);
        this.noDataText = findViewById(R.id.textNoData);
        this.viewPager = findViewById(R.id.viewpagerApps);
        this.tabLayout = findViewById(R.id.tabViewPagerApps);
        AdApi client = ApiClient.getClient().create(AdApi.class);
        if (ConnectionChecker.isConnected()) {
            Call<ResponseBody> call = client.getAppsHub();
            if (call != null) {
                // enqueue returns at once, so the rest of onCreate finishes before AppsHubCallback
                // receives the outcome.
                call.enqueue(new AppsHubCallback(this));
            }
        } else {
            // Runs synchronously, so every view it may touch (progress bar, no-data text, tab
            // layout and pager) must already be looked up before this call, as it is above.
            loadHubData();
        }
        // The tab strip takes its tabs and titles from whatever adapter the pager holds, through
        // getPageTitle.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Each banner view shares onClick, where all of them open the current banner app.
        this.bannerIcon = findViewById(R.id.imgAppIconbanner);
        this.bannerIcon.setOnClickListener(this);
        this.bannerName = findViewById(R.id.txtAppNamebanner);
        this.bannerName.setOnClickListener(this);
        this.bannerDescription = findViewById(R.id.txtDescriptionbanner);
        this.bannerDescription.setOnClickListener(this);
        this.bannerInstallButton = findViewById(R.id.btnInstall2);
        this.bannerInstallButton.setOnClickListener(this);
        this.bannerRating = findViewById(R.id.txtRatingbanner);
        this.bannerRating.setOnClickListener(this);
        this.bannerInstalls = findViewById(R.id.txtInstallsbanner);
        this.bannerInstalls.setOnClickListener(this);
        this.bannerLayout = findViewById(R.id.qctbanner);
        this.bannerLayout.setOnClickListener(this);
    }

    void setupTabs(ViewPager viewPager) {
        // tabTitles and tabCount add to their current values, which start empty and at 0 for a new
        // activity.
        int fixedTabCount = 0;
        if (hubData != null) {
            if (hubData.getHomeApps() != null && hubData.getHomeApps().size() != 0) {
                this.tabTitles.add("Home");
                this.tabCount++;
            }
            if (hubData.getTopApps() != null && hubData.getTopApps().size() != 0) {
                this.tabTitles.add("Top");
                this.tabCount++;
            }
            if (hubData.getNewApps() != null && hubData.getNewApps().size() != 0) {
                this.tabTitles.add("New");
                this.tabCount++;
            }
            // Fixed tabs come first, in the order Home, Top, New, and only when their lists are
            // non-empty. Categories follow. Example: Home and New plus 3 categories give titles
            // [Home, New, c0, c1, c2], tabCount 5 and fixedTabCount 2.
            fixedTabCount = this.tabCount;
            if (hubData.getCategories() != null && hubData.getCategories().size() != 0) {
                for (int i = 0; i < hubData.getCategories().size(); i++) {
                    this.tabTitles.add(hubData.getCategories().get(i).getName());
                }
                this.tabCount += hubData.getCategories().size();
            }
        }
        // Null hubData, or no fixed list and no category, gives 0 tabs and ends in showNoData.
        if (this.tabCount != 0) {
            HubPagerAdapter hubPagerAdapter = new HubPagerAdapter(getSupportFragmentManager());
            for (int i = 0; i < this.tabCount; i++) {
                // Each page gets its position, title and the fixed count; in the example above, c0
                // is at position 2, which is not below fixedTabCount 2, so it is a category page.
                hubPagerAdapter.addPage(AppsListFragment.newInstance(i, this.tabTitles.get(i), fixedTabCount), this.tabTitles.get(i));
            }
            viewPager.setAdapter(hubPagerAdapter);
            // Success hides the spinner and the no-data text but leaves the tab views visible.
            this.progressBar.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.GONE);
            return;
        }
        showNoData();
    }

    // Reads the apps hub JSON from the local data file and builds the tabs from it.
    final void loadHubData() {
        BufferedReader reader = null;
        try {
            // The path comes from PreferenceSaver; a missing file raises FileNotFoundException,
            // which is caught below.
            reader = new BufferedReader(new FileReader(PreferenceSaver.getDataFilePath(this.activity)));
            StringBuilder dataBuilder = new StringBuilder();
            while (true) {
                // readLine drops the line terminator, so a newline is appended after each line; as
                // whitespace between tokens it does not change the parsed JSON.
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                dataBuilder.append(line).append("\n");
            }
            hubData = new Gson().fromJson(dataBuilder.toString(), AppsHubData.class);
            // An empty file parses to null, for which setupTabs shows the no-data text.
            setupTabs(this.viewPager);
        } catch (FileNotFoundException | JsonParseException fex) {
            fex.printStackTrace();
            showNoData();
        } catch (IOException ioex) {
            ioex.printStackTrace();
            showNoData();
        } finally {
            // reader stays null when opening the file failed, so only an opened reader is closed;
            // errors from close are only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Leaves only the no-data text on screen, hiding the spinner, the tab strip and the pager.
     */
    final void showNoData() {
        this.progressBar.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.VISIBLE);
        this.tabLayout.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.GONE);
    }

    private void showAdImage() {
        // AdIndex.adPosition must index into AdRepository.adItem's entries. Each image path is
        // appended to the promo images' URL.
        Glide.with(getApplicationContext()).load(ApiClient.imageUrl() + AdRepository.adItem.getEntries().get(AdIndex.adPosition).getImagePath()).into(this.adImage);
    }

    private void showBanner() {
        // Cycles through AdRepository.adList, wrapping to 0 after the last entry. Example: with 3
        // apps and position 2, apps[2] is shown and the position becomes 0. The list must be
        // non-empty.
        this.currentApp = AdRepository.adList.get(AdIndex.appPosition);
        AdIndex.appPosition++;
        if (AdIndex.appPosition == AdRepository.adList.size()) {
            AdIndex.appPosition = 0;
        }
        // An empty icon URL hides the whole banner; an app with an icon shows it again.
        if (this.currentApp.getIconUrl().isEmpty()) {
            this.bannerLayout.setVisibility(View.GONE);
        } else {
            this.bannerLayout.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(ApiClient.imageUrl() + this.currentApp.getIconUrl()).into(this.bannerIcon);
        }
        // An empty name, description or first sentence keeps the text shown for the previous app.
        if (!this.currentApp.getName().isEmpty()) {
            this.bannerName.setText(this.currentApp.getName());
        }
        // Rating and installs are overwritten on every call, with no check for empty values.
        this.bannerRating.setText(this.currentApp.getRating());
        this.bannerInstalls.setText(this.currentApp.getInstalls());
        if (!this.currentApp.getDescription().isEmpty()) {
            // Keeps the text before the first period: "Quick edits. Free." gives "Quick edits".
            // The argument is a regex, hence the escaped dot.
            String des = this.currentApp.getDescription().split("\\.")[0];
            if (!des.isEmpty()) {
                this.bannerDescription.setText(des);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every banner view opens the current banner app, imgAd opens the current ad link, and the
        // two header icons either go back or pass this app's own package to AdDisplayer.
        switch (v.getId()) {
            case R.id.btnInstall2:
            case R.id.imgAppIconbanner:
            case R.id.qctbanner:
            case R.id.txtAppNamebanner:
            case R.id.txtDescriptionbanner:
            case R.id.txtInstallsbanner:
            case R.id.txtRatingbanner:
                // Banner clicks advance adPosition, wrapping to 0 after the last ad as the imgAd
                // branch does.
                AdIndex.adPosition++;
                if (AdIndex.adPosition == AdRepository.adItem.getEntries().size()) {
                    AdIndex.adPosition = 0;
                }
                // With no banner shown yet, the click only advances the ad position.
                if (this.currentApp != null && this.currentApp.getAppPackage() != null) {
                    AdDisplayer.show(this.activity, this.currentApp.getAppPackage());
                    return;
                }
                return;
            case R.id.imgAd:
                try {
                    // Opens entry adPosition and then advances: with 3 entries and position 2,
                    // entry 2 opens and the position wraps to 0. If show throws, the position is
                    // not advanced.
                    AdDisplayer.show(this.activity, AdRepository.adItem.getEntries().get(AdIndex.adPosition).getLink());
                    AdIndex.adPosition++;
                    if (AdIndex.adPosition == AdRepository.adItem.getEntries().size()) {
                        AdIndex.adPosition = 0;
                        return;
                    }
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case R.id.img_home:
                onBackPressed();
                return;
            case R.id.img_likeApp:
                AdDisplayer.show(this.activity, getPackageName());
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from either part, such as showBanner on an empty adList, is swallowed and
        // stops the update, leaving the views not yet changed as they were.
        try {
            // The null check on adItem comes before getEntries, so the short-circuiting || never
            // calls getEntries on null.
            if (!ConnectionChecker.isConnected() || AdRepository.adItem == null || AdRepository.adItem.getEntries().size() <= 0) {
                this.adLayout.setVisibility(View.GONE);
            } else {
                showAdImage();
            }
            // The banner depends only on adItem being present, not on connectivity.
            if (AdRepository.adItem != null) {
                // Each resume shows the next banner app, since showBanner advances appPosition.
                showBanner();
            } else {
                this.adLayout.setVisibility(View.GONE);
                this.bannerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
