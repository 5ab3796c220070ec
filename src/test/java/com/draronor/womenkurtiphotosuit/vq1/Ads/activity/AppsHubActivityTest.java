/*
 * Robolectric tests run AppsHubActivity against three data sources: a local MockWebServer whose
 * URL goes into the "promo.api.url" system property, the file PreferenceSaver keeps responses in,
 * and the static hub and ad fields the activity and its banner read. reset() clears those fields
 * and the file before each test so that no test sees data an earlier one loaded. Every launch goes
 * through shown(), which pumps the main looper until either the pager has an adapter or the
 * no-data text is visible. Only then do tests check tab titles, the saved file, page rows, store
 * links, banner rotation and the up arrow.
 */
package com.draronor.womenkurtiphotosuit.vq1.Ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.editor.R;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AppsHubActivityTest {
    // Top is empty, so its tab is left out; the category follows the fixed tabs.
    static final String HUB = "{homeApps:[{name:Cam,appPackage:p.cam}],topApps:[],newApps:[{name:Art}],"
            + "categories:[{name:Fun,apps:[{name:Joke,appPackage:p.joke}]}]}";
    /**
     * Expected titles for HUB, reused whether the data came from the server or from the saved
     * file.
     */
    static final List<String> TABS = List.of("Home", "New", "Fun");
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Where a fetched hub response is written and read back; reset() deletes it so a test only
     * sees what it saved itself.
     */
    final File saved = PreferenceSaver.getDataFilePath(ctx);
    /**
     * JUnit makes a new instance per test, so each test has its own server; enqueued responses
     * answer requests in order, so tests that launch twice with the network up enqueue HUB twice.
     */
    final MockWebServer server = new MockWebServer();

    @Before
    public void reset() {
        // The ad's zoom animations chain forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        // Static state outlives a single activity, so it is cleared here to keep a previous test's
        // hub data, ad list or banner index from being reused.
        AppsHubActivity.hubData = null;
        AdRepository.adItem = null;
        AdRepository.adList = null;
        AdIndex.appPosition = 0;
        saved.delete();
        // Points the app's API base URL at this test's server; server.url() also starts it.
        System.setProperty("promo.api.url", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void offline() {
        // With no active network info the connectivity manager reports the device offline.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Launches the hub and waits for its tabs or its "no data" text. */
    private AppsHubActivity launch() throws Exception {
        // setup() takes the activity through create, start, resume and visible before shown()
        // waits for loading to end.
        return shown(Robolectric.buildActivity(AppsHubActivity.class).setup()).get();
    }

    private static ActivityController<AppsHubActivity> shown(ActivityController<AppsHubActivity> controller) throws Exception {
        AppsHubActivity hub = controller.get();
        // Polls for at most five seconds of real time: it sleeps 10 ms so work off the main thread
        // can progress, then runs 20 ms of main-looper time to deliver posted results, stopping at
        // the first end state.
        for (long end = System.currentTimeMillis() + 5000; hub.viewPager.getAdapter() == null
                && text(hub, R.id.textNoData).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        return controller;
    }

    private static void idle() {
        // Advances the looper clock by 20 ms, running tasks and frames due in that window; frames
        // need this because reset() pauses the Choreographer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static TextView text(AppsHubActivity hub, int id) {
        return hub.findViewById(id);
    }

    private static List<String> tabs(AppsHubActivity hub) {
        // Collects titles in tab order so the result compares directly with TABS as a list.
        TabLayout tabLayout = hub.findViewById(R.id.tabViewPagerApps);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void onlineFetchesBuildsTabsAndSaves() throws Exception {
        server.enqueue(new MockResponse().setBody(HUB));
        assertEquals(TABS, tabs(launch()));
        // The single request must target /apps-hub, and the body received is saved to the file
        // unchanged.
        assertEquals("/apps-hub", server.takeRequest().getPath());
        assertEquals(HUB, Files.readString(saved.toPath()));
    }

    @Test
    public void offlineOrFailingServerReadsSavedFile() throws Exception {
        PreferenceSaver.saveResponse(saved, HUB);
        // The first launch gets a 500 and the second has no network; both must still build the
        // tabs from the file saved beforehand.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(TABS, tabs(launch()));
        offline();
        assertEquals(TABS, tabs(launch()));
    }

    @Test
    public void noDataOrACorruptFileShowsText() throws Exception {
        offline();
        assertEquals(View.VISIBLE, text(launch(), R.id.textNoData).getVisibility());
        // The first 30 characters end mid-JSON, so the file cannot be parsed and the no-data text
        // must show instead of tabs.
        PreferenceSaver.saveResponse(saved, HUB.substring(0, 30));
        assertEquals(View.VISIBLE, text(launch(), R.id.textNoData).getVisibility());
    }

    @Test
    public void aRestoredHubLoadsItsTabsAgain() throws Exception {
        // One response for each activity below, since the recreated one starts with hubData
        // cleared and must fetch again.
        server.enqueue(new MockResponse().setBody(HUB));
        server.enqueue(new MockResponse().setBody(HUB));
        Bundle state = new Bundle();
        // Takes the first activity through pause and teardown, capturing its instance state in the
        // Bundle.
        shown(Robolectric.buildActivity(AppsHubActivity.class).setup()).pause().saveInstanceState(state).stop().destroy();
        // The process was gone: its hub data too.
        AppsHubActivity.hubData = null;
        // setup(state) recreates the activity from that Bundle, and it must still reach its tabs.
        AppsHubActivity hub = shown(Robolectric.buildActivity(AppsHubActivity.class).setup(state)).get();
        assertEquals(TABS, tabs(hub));
        hub.findViewById(R.id.img_home).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void eachPageListsItsAppsAndClickOpensStore() throws Exception {
        offline();
        PreferenceSaver.saveResponse(saved, HUB);
        AppsHubActivity hub = launch();
        ListView list = null;
        View row = null;
        // First app of each tab: Cam from homeApps, Art from newApps, Joke from the Fun category.
        List<String> firstApps = List.of("Cam", "Art", "Joke");
        for (int tab = 0; tab < firstApps.size(); tab++) {
            hub.viewPager.setCurrentItem(tab);
            idle();
            // Pages are found by the "android:switcher:<pager id>:<position>" tag a ViewPager
            // fragment adapter gives them; each page's root view is its ListView.
            list = (ListView) hub.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerApps + ":" + tab).getView();
            // Row 0 is built straight from the adapter, so it does not depend on the list being
            // laid out.
            row = list.getAdapter().getView(0, null, list);
            assertEquals(firstApps.get(tab), ((TextView) row.findViewById(R.id.txtAppName)).getText().toString());
        }
        // After the loop, list and row belong to the last tab, so the click must open p.joke's
        // store page.
        list.performItemClick(row, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=p.joke",
                shadowOf(hub).getNextStartedActivity().getData().toString());
    }

    @Test
    public void bannerShowsNextPromoAppWrappingAndOpensItsStorePage() throws Exception {
        offline();
        // Entry A carries only a name; B carries the description, package and other fields the
        // banner shows.
        AdRepository.adItem = new Gson().fromJson("{entries:[],syncedEntries:[{name:A},{name:B,iconUrl:'',rating:'4.5',"
                + "installs:'1K',description:'Fast. Free',appPackage:p.b}]}", AdItem.class);
        AdRepository.adList = AdRepository.adItem.getSyncedEntries();
        // Index 1 shows B, after which the index wraps past the two-entry list back to 0.
        AdIndex.appPosition = 1;
        AppsHubActivity hub = launch();
        assertEquals("B", text(hub, R.id.txtAppNamebanner).getText().toString());
        // Only the text before the first period is shown: "Fast. Free" becomes "Fast".
        assertEquals("Fast", text(hub, R.id.txtDescriptionbanner).getText().toString());
        assertEquals(0, AdIndex.appPosition);
        hub.findViewById(R.id.btnInstall2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=p.b",
                shadowOf(hub).getNextStartedActivity().getData().toString());
    }

    @Test
    public void bannerClicksPastTheLastEntryLeaveThePromoImageAndBannerWorking() throws Exception {
        server.enqueue(new MockResponse().setBody(HUB));
        server.enqueue(new MockResponse().setBody(HUB));
        // Two promo images but one synced app, so three install clicks step past the last entry;
        // the image and a later banner must still work.
        AdRepository.adItem = new Gson().fromJson("{entries:[{imagePath:'a.png',link:'p.a'},{imagePath:'b.png',link:'p.b'}],"
                + "syncedEntries:[{name:A,iconUrl:'a.png',description:'',appPackage:p.a}]}", AdItem.class);
        AdRepository.adList = AdRepository.adItem.getSyncedEntries();
        AdIndex.adPosition = 0;
        // Keeps the promo images from being fetched.
        Glide.with(ctx).pauseRequests();
        AppsHubActivity hub = launch();
        for (int click = 0; click < 3; click++) {
            hub.findViewById(R.id.btnInstall2).performClick();
        }
        // Drops the activities the install clicks started, so the next one read comes from the
        // image click.
        shadowOf(hub).clearNextStartedActivities();
        hub.findViewById(R.id.imgAd).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=p.b",
                shadowOf(hub).getNextStartedActivity().getData().toString());
        // A relaunch still fills the banner with the only synced app, A.
        assertEquals("A", text(launch(), R.id.txtAppNamebanner).getText().toString());
        // Clears Glide's shared instance, paused requests included, so later tests start with a
        // fresh one.
        Glide.tearDown();
    }

    @Test
    public void upArrowLeavesTheHub() throws Exception {
        offline();
        AppsHubActivity hub = launch();
        // The arrow acts once the toolbar's menu is prepared, a frame after the start.
        idle();
        Toolbar toolbar = hub.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar; that is how the navigation arrow is
        // reached here.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(hub.isFinishing());
    }
}
