/*
 * Drives playback through the page interface just as the page does. Each test checks the scripts
 * sent back to the page, the headers App.Server recorded, and fields of MainActivity such as
 * engine, mediaItem and drmConfig. Every test builds its own App, and each server closes when its
 * test ends. Waits go through App.ran or waitFor, because results arrive on the main looper while
 * it is stepped.
 */
package de.fenrito.m3uiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.Headers;

import de.fenrito.m3uiptvferrari.R;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * A live HLS playlist with one 2 s segment and no end tag, padded by a comment line of 30000
     * dashes, which HLS players skip. It is 30055 bytes in all, small enough for the single UDP
     * datagram the UDP test sends.
     */
    static final String PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2,\nsegment.ts\n#" + "-".repeat(30000);
    /**
     * Only the start of the error script is fixed; tests match it with startsWith because the rest
     * carries the error's details.
     */
    static final String ERROR = "var sError = getLang('channelLoadError'); showChannelError(sError, ";

    /**
     * Counts exact repeats, so "showLoader();" run three times gives 3.
     */
    private static long count(App app, String script) {
        return app.page.scripts.stream().filter(script::equals).count();
    }

    @Test
    public void playsWithTheChannelsHeadersAndShowsLabelAndBandwidth() throws Exception {
        try (App.Server server = new App.Server(Map.of("/live.m3u8", PLAYLIST))) {
            App app = new App();
            // The header string is split on '&' and '='. The test expects "X-Token=abc" to send
            // X-Token: abc, and "X-Flag", which has no '=', to send an empty X-Flag header.
            app.android.setChannelCustomData("Agent/1", "http://portal.test/", "X-Token=abc&X-Flag");
            app.android.loadVideo(server.url("/live.m3u8"), "News", "Group", "false");
            assertTrue(app.ran("channelPlayingCallback();"));
            // The first request is the playlist fetch, and it must carry the channel's User-Agent
            // and Referer.
            Headers headers = server.requests.get(0);
            assertEquals("Agent/1", headers.getFirst("User-Agent"));
            assertEquals("http://portal.test/", headers.getFirst("Referer"));
            assertEquals("abc", headers.getFirst("X-Token"));
            assertEquals("", headers.getFirst("X-Flag"));
            assertEquals("News", ((TextView) app.activity.findViewById(R.id.current_controls_channel)).getText().toString());
            assertTrue(app.page.scripts.contains("showLoader();"));
            assertTrue(app.page.scripts.contains("hideLoader();"));
            // The Java literal "\\\\/" becomes the regex \\/, which matches a backslash followed
            // by a slash, so "10.5 Mbit\/s" matches and a plain "Mbit/s" does not.
            assertTrue(app.page.scripts.stream().anyMatch(s -> s.matches("oChannelTrack.innerHTML = \"bandwidth: [0-9.]+ Mbit\\\\/s\";")));

            // With the channel data cleared, setUserAgent's value is used for requests and also
            // becomes the WebView's own user agent string.
            app.android.setChannelCustomData("", "", "");
            app.android.setUserAgent("Page/2");
            app.android.loadVideo(server.url("/live.m3u8"), "News", "Group", "false");
            // No playing callback is awaited here; the second server hit alone shows that the
            // reload happened.
            assertTrue(app.waitFor(() -> server.requests.size() == 2, 5000));
            assertEquals("Page/2", server.requests.get(1).getFirst("User-Agent"));
            assertEquals("Page/2", app.activity.webView.getSettings().getUserAgentString());
        }
    }

    @Test
    public void switchesEngineUntilOneTakesTheStreamAndPlaysUdp() throws Exception {
        // The MPD is served at a path without an extension. The test expects two requests before
        // dash plays, one by the engine tried first and one by dash.
        try (App.Server server = new App.Server(Map.of("/channel", "<?xml version=\"1.0\"?><MPD type=\"dynamic\"></MPD>"))) {
            App app = new App();
            app.android.loadVideo(server.url("/channel"), "Dash", "", "false");
            assertTrue(app.ran("channelPlayingCallback();"));
            assertEquals("dash", app.activity.engine);
            assertEquals(2, server.requests.size());
        }
        App app = new App();
        int port = App.freePort();
        app.android.loadVideo("udp://@127.0.0.1:" + port, "Udp", "", "false");
        byte[] datagram = PLAYLIST.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket sender = new DatagramSocket()) {
            // The datagram is sent again on every poll, because UDP packets sent before the
            // player's socket is bound are lost rather than queued.
            assertTrue(app.waitFor(() -> {
                try {
                    sender.send(new DatagramPacket(datagram, datagram.length, InetAddress.getLoopbackAddress(), port));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return app.page.scripts.contains("channelPlayingCallback();");
            }, 5000));
        }
    }

    @Test
    public void badStatusGivesUpAndARefusedConnectionIsRetried() throws Exception {
        try (App.Server server = new App.Server(Map.of())) {
            App app = new App();
            // The server has no bodies, so every path answers 404.
            app.android.loadVideo(server.url("/missing.m3u8"), "Gone", "", "false");
            assertTrue(app.waitFor(() -> app.page.scripts.stream().anyMatch(s -> s.startsWith(ERROR)), 5000));
            assertTrue(app.page.scripts.stream().anyMatch(s -> s.contains("Response code: 404")));
            // A bad HTTP status is not retried and causes no change of engine: there is one
            // request, and engine stays "hls".
            assertEquals(1, server.requests.size());
            assertEquals("hls", app.activity.engine);
        }
        App app = new App();
        int port = App.freePort();
        app.android.loadVideo("http://127.0.0.1:" + port + "/live.m3u8", "Down", "", "false");
        // A refused connection is retried instead: showLoader() runs three times or more, U()
        // stays 2 and no error script appears.
        assertTrue(app.waitFor(() -> count(app, "showLoader();") >= 3, 5000));
        assertEquals(2, app.activity.currentPlayer.U());
        assertFalse(app.page.scripts.stream().anyMatch(s -> s.startsWith(ERROR)));
    }

    @Test
    public void pauseResumeBufferLengthStopAndReset() throws Exception {
        try (App.Server server = new App.Server(Map.of("/live.m3u8", PLAYLIST))) {
            App app = new App();
            app.play(server.url("/live.m3u8"));
            app.android.pauseVideo();
            assertFalse(app.activity.currentPlayer.G());
            app.android.resumeVideo();
            assertTrue(app.activity.currentPlayer.G());

            // The value is in seconds, passed as a string: "12" becomes a live target offset of
            // 12000 ms.
            app.android.setBufferLength("12");
            assertEquals(12000, app.activity.mediaItem.live.targetOffsetMs);
            // A new offset reloads the stream, which shows as a second playlist request, after
            // which G() is true again.
            assertTrue(app.waitFor(() -> server.requests.size() == 2 && app.activity.currentPlayer.G(), 5000));

            app.android.stopVideo();
            assertEquals(1, app.activity.currentPlayer.U());
            // After stopVideo leaves U() at 1, resetPlayer clears currentChannel.
            app.android.resetPlayer();
            assertNull(app.activity.currentChannel);
        }
    }

    @Test
    public void pictureSkipLanguageSubtitlesControlsAndTrackMenus() {
        App app = new App();
        MainActivity activity = app.activity;
        // "16:9" maps to resizeMode 10, and an unknown value falls back to 0.
        app.android.setAspectMode("16:9");
        assertEquals(10, activity.playerView.resizeMode);
        app.android.setAspectMode("other");
        assertEquals(0, activity.playerView.resizeMode);

        // Seconds as a string: with "10", clicking F moves a0() to 10000 and clicking G brings it
        // back to 0.
        app.android.setSkipStepsSize("10");
        activity.playerControlView.F.performClick();
        assertEquals(10000, activity.exoPlayer.a0());
        activity.playerControlView.G.performClick();
        assertEquals(0, activity.exoPlayer.a0());

        app.android.setPreferredTrackLanguage("de");
        assertEquals("de", activity.exoPlayer.trackSelectionParameters.audioLanguage);

        app.android.enableSubtitles();
        assertEquals(View.VISIBLE, activity.subtitleView.getVisibility());
        app.android.disableSubtitles();
        assertEquals(View.GONE, activity.subtitleView.getVisibility());

        app.android.showControls();
        assertEquals(View.VISIBLE, activity.playerControlView.getVisibility());
        activity.findViewById(R.id.close_controls_button).performClick();
        assertEquals(View.GONE, activity.playerControlView.getVisibility());
        assertTrue(app.page.scripts.contains("hideControls();"));

        // No stream is loaded here: the video track menu still opens a dialog titled "Quality",
        // while the audio menu only shows a toast.
        app.android.showVideoTrackView();
        assertEquals("Quality", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        app.android.showAudioTrackView();
        assertEquals("no audio available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void castSessionMovesPlaybackToTheCastPlayerAndBackAndLeavesDestroyedScreens() throws Exception {
        try (App.Server server = new App.Server(Map.of("/live.m3u8", PLAYLIST))) {
            // A screen that has already been destroyed must not receive cast events, which the
            // castConnected() check below proves.
            App destroyed = new App();
            destroyed.controller.pause().stop().destroy();
            App app = new App();
            app.play(server.url("/live.m3u8"));
            // initGoogleCast toggles the session: the first call moves playback to castPlayer with
            // the same mediaItem, and the second call moves it back to exoPlayer.
            app.android.initGoogleCast();
            assertTrue(app.ran("castConnected();"));
            assertFalse(destroyed.page.scripts.contains("castConnected();"));
            assertSame(app.activity.castPlayer, app.activity.currentPlayer);
            assertSame(app.activity.mediaItem, app.activity.castPlayer.item);
            assertTrue(app.activity.castPlayer.G());

            app.android.initGoogleCast();
            assertTrue(app.ran("castDisconnected();"));
            assertSame(app.activity.exoPlayer, app.activity.currentPlayer);
        }
    }

    @Test
    public void drmLicenceReachesThePlayer() throws Exception {
        try (App.Server server = new App.Server(Map.of("/live.m3u8", PLAYLIST))) {
            App app = new App();
            app.android.setChannelCustomData("Agent/1", "", "X-Token=abc");
            // Local kid:key pairs give ClearKey with no licence URL. The JSON that reaches the
            // player shows base64url output, where kid 00112233445566778899aabbccddeeff ends in
            // "_w".
            app.android.setDrmLicense("clearkey", "00112233445566778899aabbccddeeff:0123456789abcdef0123456789abcdef");
            app.play(server.url("/live.m3u8"));
            assertEquals(u0.f_2.c, app.activity.mediaItem.drm.scheme);
            assertNull(app.activity.mediaItem.drm.licenseUri);
            assertEquals("{\"keys\":[{\"kty\":\"oct\",\"k\":\"ASNFZ4mrze8BI0VniavN7w\",\"kid\":\"ABEiM0RVZneImaq7zN3u_w\"}],\"type\":\"temporary\"}",
                    new String(app.activity.exoPlayer.source.drmSessionManager.keys, StandardCharsets.UTF_8));

            // A URL value is used as the licence server. Its headers come from the channel data:
            // User-Agent and X-Token are sent, and the empty Referer is left out.
            app.android.setDrmLicense("widevine", "https://licence.test/wv");
            assertEquals(u0.f_2.d, app.activity.drmConfig.scheme);
            assertEquals("https://licence.test/wv", app.activity.drmConfig.licenseUri);
            assertEquals(Map.of("User-Agent", "Agent/1", "X-Token", "abc"), app.activity.drmConfig.headers);

            // A ClearKey URL fails ClearKeyManager's hex parsing, so drmLicense is "" and the URL
            // becomes licenseUri.
            app.android.setDrmLicense("clearkey", "https://licence.test/ck");
            assertEquals("", app.activity.drmLicense);
            assertEquals("https://licence.test/ck", app.activity.drmConfig.licenseUri);

            // "-" for both arguments removes the DRM setup, and drmConfig becomes null.
            app.android.setDrmLicense("-", "-");
            assertNull(app.activity.drmConfig);
        }
    }
}
