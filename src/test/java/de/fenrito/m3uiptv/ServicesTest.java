/*
 * Checks the app's services through the page interface on a fresh App per test: rewarded and
 * banner ads, the premium check, picking playlist files, picture-in-picture, and autostart at
 * boot. Results are read from recorded page scripts, started intents, activity results and
 * MainActivity fields. Where a change takes effect on the main looper, the test idles the looper
 * before asserting.
 */
package de.fenrito.m3uiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import de.fenrito.m3uiptvferrari.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * A one-channel M3U with no trailing newline, so the text the picker reads back, joined with
     * "\n", equals it exactly.
     */
    static final String PLAYLIST = "#EXTM3U\n#EXTINF:-1,News\nhttp://127.0.0.1/news.m3u8";

    @Test
    public void rewardedAdNeedsUnitAndConsentAndAdViewShowsAndHides() {
        App app = new App();
        app.android.prepareAdmobAd();
        // With no unit id the ad is cancelled first; once a unit id is set, missing consent
        // cancels it next.
        assertTrue(app.ran("adWasCanceled('no ad unit given');"));
        app.android.setAdmobId("unit-1");
        app.android.prepareAdmobAd();
        assertTrue(app.ran("adWasCanceled('no consent given');"));

        app.android.setAdsConsent(true);
        // Idling the main looper lets anything setAdsConsent posted run before the ad is prepared.
        ShadowLooper.idleMainLooper();
        app.android.prepareAdmobAd();
        assertTrue(app.ran("adPrepared();"));
        // contains is used without waiting, so the reward, impression and finish scripts are all
        // run before displayAdmobAd returns.
        app.android.displayAdmobAd();
        assertTrue(app.page.scripts.contains("adRewarded();"));
        assertTrue(app.page.scripts.contains("onAdImpression();"));
        assertTrue(app.page.scripts.contains("adFinishCallback();"));

        app.android.displayAd(1);
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.adView).getVisibility());
        app.android.removeAd();
        assertEquals(View.GONE, app.activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void premiumAppIsOfferedInTheStoreUntilInstalled() {
        App app = new App();
        // With the premium package missing, the store's details page for it is opened.
        app.android.openPremiumAppInPlayStore();
        Intent store = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.iptvplayer_premium", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        app.android.setAdsConsent(true);
        ShadowLooper.idleMainLooper();
        PackageInfo premium = new PackageInfo();
        premium.packageName = "com.example.iptvplayer_premium";
        // Once the shadow package manager reports the package, no store page opens, and
        // getPremiumStatus switches ads off even though consent was given.
        shadowOf(app.activity.getPackageManager()).installPackage(premium);
        app.android.openPremiumAppInPlayStore();
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        app.android.getPremiumStatus();
        assertFalse(app.activity.adsEnabled);
    }

    @Test
    public void pickedPlaylistFileReachesThePage() throws Exception {
        App app = new App();
        // "internal" starts the system document picker for a result; the intent it used is
        // replayed below, so the request code matches.
        app.android.openFileExplorer("internal");
        ShadowActivity.IntentForResult picker = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File playlist = new File(app.activity.getCacheDir(), "list.m3u");
        Files.writeString(playlist.toPath(), PLAYLIST);

        // A cancelled result leaves the cache null, and a RESULT_OK with a file Uri fills it with
        // the file's text and tells the page.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(app.android.getInternalFileExplorerCache());
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(playlist)));
        assertEquals(PLAYLIST, app.android.getInternalFileExplorerCache());
        assertTrue(app.page.scripts.contains("loadInternalPlaylist();"));
        app.android.clearInternalFileExplorerCache();
        assertNull(app.android.getInternalFileExplorerCache());
    }

    @Test
    public void fileExplorerOpensFoldersAndReturnsTheTappedFile() throws Exception {
        // The storage root is expected to hold only this folder, so that "lists/" is row 0.
        File folder = new File(Environment.getExternalStorageDirectory(), "lists");
        assertTrue(folder.mkdirs());
        File playlist = new File(folder, "tv.m3u");
        Files.writeString(playlist.toPath(), PLAYLIST);

        FileExplorerActivity explorer = Robolectric.setupActivity(FileExplorerActivity.class);
        ListView list = explorer.getListView();
        assertEquals("lists/", list.getAdapter().getItem(0));
        // Tapping the folder lists its contents in the same view, and tapping the file finishes
        // the activity with RESULT_OK and the file's Uri.
        shadowOf(list).performItemClick(0);
        assertEquals("tv.m3u", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(explorer).getResultCode());
        assertEquals(Uri.fromFile(playlist), shadowOf(explorer).getResultIntent().getData());
    }

    @Test
    public void leavingWhilePlayingEntersPictureInPictureOnlyWhenEnabledThenStopAndDestroyRelease() throws Exception {
        try (App.Server server = new App.Server(Map.of("/live.m3u8", PlayTest.PLAYLIST))) {
            // Both settings are run. Leaving while playing enters picture-in-picture only when it
            // is enabled, and playback continues only in that case.
            for (boolean pip : new boolean[] {true, false}) {
                App app = new App();
                app.android.setPipEnabled(pip);
                app.play(server.url("/live.m3u8"));
                app.controller.userLeaving().pause();
                assertEquals(pip, app.activity.isInPictureInPictureMode());
                assertEquals(pip, app.activity.currentPlayer.G());
                // Stopping the screen halts playback in both cases, and destroying it releases
                // exoPlayer.
                app.controller.stop();
                assertFalse(app.activity.currentPlayer.G());
                app.controller.destroy();
                assertNull(app.activity.exoPlayer);
            }
        }
    }

    @Test
    public void bootStartsTheAppOnlyWithAutostartEnabled() {
        App app = new App();
        Application application = RuntimeEnvironment.getApplication();
        // Enabling autostart also opens the system screen for the draw-over-other-apps permission.
        app.android.setAutostartEnabled(true);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app.activity).getNextStartedActivity().getAction());
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast reaches BootReceiver only when the main looper runs, and the receiver then
        // starts MainActivity from the application context.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        // With autostart disabled, the same broadcast starts nothing.
        app.android.setAutostartEnabled(false);
        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
