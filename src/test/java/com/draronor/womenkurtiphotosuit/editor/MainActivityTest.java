/*
 * Drives MainActivity's home screen under Robolectric, with a MockWebServer standing in for the
 * promo API and shadows capturing started intents, dialogs, toasts and connectivity. setUp clears
 * the static promo data and counters in AdRepository, AdIndex and UpdateDialogState so each test
 * starts with no promo, no launches and no dialog shown. It pauses frames and Glide, then points
 * ApiClient's base URL property at the server. Tests move the main looper forward with run or
 * await, and either let the app fetch or load promo data, or inject promo.json directly with
 * loadPromo.
 */
package com.draronor.womenkurtiphotosuit.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draronor.womenkurtiphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.womenkurtiphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.womenkurtiphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.womenkurtiphotosuit.editor.Ads.adsconfig.AdIndex;
import com.draronor.womenkurtiphotosuit.vq1.Ads.activity.AppsHubActivity;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.UpdateDialogState;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.startapp.android.publish.ads.banner.Banner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole promo.json
     * resource as a single string.
     */
    static final String PROMO_JSON = new Scanner(MainActivityTest.class.getResourceAsStream("/promo.json"), "UTF-8").useDelimiter("\\A").next();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AdRepository.adItem = null;
        AdRepository.adList = null;
        AdIndex.launchCount = 0;
        AdIndex.adStyleCounter = 1;
        AdIndex.position = 0;
        AdIndex.adsEnabled = false;
        UpdateDialogState.shown = false;
        // The promo strip's zoom animations restart each other for ever, and its images would take
        // the mock server's answers: no frames run and Glide fetches nothing.
        ShadowChoreographer.setPaused(true);
        Glide.with(context).pauseRequests();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        server.start();
        // server.url("/") ends in a slash, and the request paths asserted below are built onto it.
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Dropping the Glide singleton lets the next test pause requests on a fresh instance.
        Glide.tearDown();
        server.shutdown();
    }

    private void offline() {
        // A null active network is what these tests use to make the app act offline, and it
        // affects every later launch and click in the same test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void loadPromo() {
        // Fills the repository the way a fetch would, without the network. adList comes from
        // getSyncedEntries, which for promo.json holds two of its three entries, as the other
        // tests assert.
        AdRepository.adItem = new Gson().fromJson(PROMO_JSON, AdItem.class);
        AdRepository.adList = AdRepository.adItem.getSyncedEntries();
    }

    /** Runs the main looper for the given time, frame by frame: posted messages wait for a frame. */
    private static void run(long millis) {
        // The looper moves in 10 ms steps, so delayed messages run at about their due time;
        // run(4010) makes 401 steps.
        for (long time = 0; time < millis; time += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 5 s of wall-clock time. Each round advances the looper by 20 ms and
        // sleeps 10 ms in real time, so results from background network threads can be posted and
        // handled.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            run(20);
            Thread.sleep(10);
        }
        // A final check turns a timeout into a failed assertion.
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // resume-time work has already run when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Gives the class name for an explicit intent, the data string (a store URL) for a view
        // intent, and null when the click started nothing.
        return started == null ? null : started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString();
    }

    @Test
    public void startOpensEditorAndEveryThirdOnlineStartGoesThroughTheInterstitial() {
        MainActivity activity = launch();
        assertEquals(Create_Image.class.getName(), clickAndGetStarted(activity, R.id.start));
        assertEquals(Create_Image.class.getName(), clickAndGetStarted(activity, R.id.start));
        // The third start starts nothing at once; the editor opens only after the looper runs.
        assertNull(clickAndGetStarted(activity, R.id.start));
        run(20);
        assertEquals(Create_Image.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the third start launchCount is back at 0, so the count wraps after every third
        // start.
        assertEquals(0, AdIndex.launchCount);
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity activity = launch();
        assertEquals(Create_Image.class.getName(), clickAndGetStarted(activity, R.id.start_temp));
        assertEquals(Mycreation.class.getName(), clickAndGetStarted(activity, R.id.creation));
        // Rate us opens the store page built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), clickAndGetStarted(activity, R.id.llRateUs));
    }

    @Test
    public void hubOpensTheFullScreenPromosInTurnWithPromoAppsElseTheAppsHub() {
        MainActivity activity = launch();
        // With no promo data the hub goes straight to the apps hub.
        assertEquals(AppsHubActivity.class.getName(), clickAndGetStarted(activity, R.id.hub));
        loadPromo();
        // Once promo data is loaded, starting from adStyleCounter 1 as set in setUp, the hub
        // cycles through Basic, Gradient and RoundRect, then back to Basic.
        assertEquals(FullScreenAdBasic.class.getName(), clickAndGetStarted(activity, R.id.hub));
        assertEquals(FullScreenAdGradient.class.getName(), clickAndGetStarted(activity, R.id.hub));
        assertEquals(FullScreenAdRoundRect.class.getName(), clickAndGetStarted(activity, R.id.hub));
        assertEquals(FullScreenAdBasic.class.getName(), clickAndGetStarted(activity, R.id.hub));
    }

    @Test
    public void closingAFullScreenPromoOpensTheAppsHub() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        loadPromo();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.hub).performClick();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        // Delivering RESULT_OK for the promo's intent stands in for the promo screen closing, and
        // the activity must then open the apps hub.
        shadowOf(activity).receiveResult(promo, Activity.RESULT_OK, null);
        assertEquals(AppsHubActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineHubOnlyTellsThereIsNoConnection() {
        offline();
        MainActivity activity = launch();
        // Offline, the hub starts nothing and shows only the no-internet toast.
        assertNull(clickAndGetStarted(activity, R.id.hub));
        assertEquals(context.getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoDataFromTheServerIsSavedAndRotatesInThePromoStrip() throws Exception {
        // The enqueued body answers the fetch made during setup; await then waits until a
        // background thread has filled AdRepository.adItem.
        server.enqueue(new MockResponse().setBody(PROMO_JSON));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> AdRepository.adItem != null);
        // The fetch asks for /promo with the app's package name as a query parameter.
        assertEquals("/promo?package=" + context.getPackageName(), server.takeRequest().getPath());
        // The raw response body is saved unchanged to the ad file, which is what later offline
        // launches read.
        assertEquals(PROMO_JSON, new String(Files.readAllBytes(PreferenceSaver.getAdFile(context).toPath()), StandardCharsets.UTF_8));
        assertEquals(2, AdRepository.adList.size());
        // Pausing and resuming starts the promo strip rotation from a known point, after which
        // each 4010 ms run should show the next app title.
        controller.pause().resume();
        TextView title = controller.get().findViewById(R.id.promo_button_text);
        run(4010);
        assertEquals("Turban Photo Editor", title.getText().toString());
        run(4010);
        assertEquals("Mehndi Designs", title.getText().toString());
        run(4010);
        assertEquals("Saree Photo Suit", title.getText().toString());
    }

    @Test
    public void offlineOrAFailingServerReadsTheSavedPromoData() throws Exception {
        // A saved copy is written first and the server then drops the connection, so the launch
        // can only fill adItem from the saved file, with all three entries.
        PreferenceSaver.saveResponse(PreferenceSaver.getAdFile(context), PROMO_JSON);
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        launch();
        await(() -> AdRepository.adItem != null);
        assertEquals(3, AdRepository.adItem.getEntries().size());
        AdRepository.adItem = null;
        AdRepository.adList = null;
        offline();
        MainActivity activity = launch();
        // Offline, the saved copy still supplies the two synced entries, but llAdView is hidden.
        assertEquals(2, AdRepository.adList.size());
        assertEquals(View.GONE, activity.findViewById(R.id.llAdView).getVisibility());
        // A saved copy cut short is read as no copy.
        PreferenceSaver.saveResponse(PreferenceSaver.getAdFile(context), PROMO_JSON.substring(0, 40));
        AdRepository.adItem = null;
        launch();
        // The truncated copy leaves adItem null instead of failing the launch.
        assertNull(AdRepository.adItem);
    }

    @Test
    public void promoImageAdvancesOnResumeAndAClickOpensItsEntryThenWraps() {
        loadPromo();
        MainActivity activity = launch();
        // Launching with promo data loaded advances the position once on resume, from 0 to 1.
        assertEquals(1, AdIndex.position);
        // Clicks open turban and then mehndi, after which the position wraps to 0; a click on
        // llPromo then opens saree.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.turban", clickAndGetStarted(activity, R.id.imgAd));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.mehndi", clickAndGetStarted(activity, R.id.imgAd));
        assertEquals(0, AdIndex.position);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.saree", clickAndGetStarted(activity, R.id.llPromo));
    }

    @Test
    public void updateDialogShowsOncePerProcessAndUpdateOpensTheStorePage() {
        // A saved file that contains only adsEnabled and latestVersion 2.0 is enough to show the
        // update dialog on launch.
        PreferenceSaver.saveResponse(PreferenceSaver.getAdFile(context), "{\"adsEnabled\": true, \"latestVersion\": \"2.0\"}");
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(20);
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // The flag stays set for the rest of the process, so the second launch must not show a new
        // dialog and the latest dialog is still the first.
        assertTrue(UpdateDialogState.shown);
        launch();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitDialogWithThePromoAppsElseClosesTheApp() {
        loadPromo();
        MainActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView apps = dialog.getListView();
        // The exit dialog lists the promo app titles, with Turban Photo Editor at index 1;
        // clicking that item opens its store page.
        assertEquals("Turban Photo Editor", apps.getAdapter().getItem(1));
        shadowOf(apps).performItemClick(1);
        run(20);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.turban", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(20);
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(20);
        assertTrue(activity.isFinishing());
        activity = launch();
        offline();
        // Offline, back is expected to end the process. The replacement security manager turns the
        // exit call into a SecurityException so the test JVM survives, and allows every other
        // permission check.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            activity.onBackPressed();
            fail("the app did not close");
        } catch (SecurityException expected) {
            // isFinishing is already true when the exit is caught, so finish ran before the exit
            // was attempted.
            assertTrue(activity.isFinishing());
        } finally {
            // Restored in finally so later tests run under the original security manager whether
            // or not the exit happened.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void bannerChainEndsInAPlainBannerOnlineAndIsHiddenOffline() {
        MainActivity activity = launch();
        // 100 ms lets the banner chain settle; the last child added to adView must then be a plain
        // Banner.
        run(100);
        RelativeLayout adView = activity.findViewById(R.id.adView);
        assertTrue(adView.getChildAt(adView.getChildCount() - 1) instanceof Banner);
        offline();
        // The offline launch hides the banner container entirely.
        assertEquals(View.GONE, launch().findViewById(R.id.adView).getVisibility());
    }
}
