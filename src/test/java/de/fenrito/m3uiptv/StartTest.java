/*
 * Robolectric tests that build an App and check the MainActivity it holds, together with its page
 * and the bridge object in app.android. The first test checks the starting state: the bundled
 * asset page has been asked for, the ExoPlayer is the current player and the cast button shows. It
 * then calls loadSuccess on the bridge and checks that the loader hint and progress bar are gone
 * while the web view and player show. The second test drives orientation, cutout mode and closing
 * through the bridge and reads each result back from the activity or its window. The third runs
 * under the television qualifier, where the mode is "tv" and no cast objects exist.
 */
package de.fenrito.m3uiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import de.fenrito.m3uiptvferrari.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsWithPageAndPlayerThenShowsThemOnceThePageLoaded() {
        App app = new App();
        MainActivity activity = app.activity;
        assertEquals("file:///android_asset/index.html", app.page.getLastLoadedUrl());
        assertNotNull(app.android);
        assertSame(activity.exoPlayer, activity.currentPlayer);
        assertEquals(View.VISIBLE, activity.castButton.getVisibility());

        // The assertions below hold only after this call; before it the page is not marked as
        // loaded.
        app.android.loadSuccess();
        assertTrue(activity.pageLoaded);
        assertEquals(View.GONE, activity.findViewById(R.id.loaderHint).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player).getVisibility());
    }

    @Test
    public void deviceModeOrientationCutoutAndClosing() {
        App app = new App();
        assertEquals("mobile", app.android.getDeviceMode());
        app.android.setLandscapeOrientation(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.activity.getRequestedOrientation());
        app.android.setLandscapeOrientation(false);
        // Passing false goes back to unspecified, not to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, app.activity.getRequestedOrientation());
        app.android.setCameraCutoutMode(true);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                app.activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        app.android.closeApp();
        assertTrue(app.activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvTheModeIsTvAndNoCastButtonIsSetUp() {
        App app = new App();
        assertEquals("tv", app.android.getDeviceMode());
        // On television these fields are null, not just hidden.
        assertNull(app.activity.castButton);
        assertNull(app.activity.castContext);
    }
}
