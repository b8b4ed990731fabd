/*
 * Test fixture that builds MainActivity through Robolectric's full start-up, records every script
 * the app evaluates through a WebView shadow, and takes the "Android" interface object the page
 * would use. Tests call interface methods and then poll with waitFor or ran. These step the main
 * looper in 20 ms slices while real time passes, so callbacks from sockets and timers are
 * delivered. Server and freePort give a local endpoint that answers and one that refuses, for the
 * playback tests.
 */
package de.fenrito.m3uiptv;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Test helper: MainActivity started as the launcher starts it, its page interface, and what it runs on the page. */
public class App {

    /** The WebView's shadow, keeping every JavaScript the app runs on the page. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * Kept in call order with duplicates, which PlayTest.count relies on when it counts
         * repeated showLoader() calls.
         */
        public final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Still hands the call on, so the base shadow's behaviour is unchanged apart from the
            // recording.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * setup() runs create, start and resume, so the page is already loaded and the interface
     * registered when the fields below are read.
     */
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    /**
     * The cast holds only while Page is the shadow in use for WebView.
     */
    public final Page page = Shadow.extract(activity.webView);
    /**
     * The object MainActivity registered as "Android"; tests call it directly, as the page would.
     */
    public final PlayerActivity.WebAppInterface android = (PlayerActivity.WebAppInterface) page.getJavascriptInterface("Android");

    /** Runs the main looper, its clock going on with the real one, until done holds or the time has passed. */
    public boolean waitFor(BooleanSupplier done, long millis) {
        // Each round advances the looper clock by 20 ms and sleeps 20 ms of real time, so a 5000
        // ms limit allows at most about 250 rounds.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more, so a condition that became true right at the deadline still counts.
        return done.getAsBoolean();
    }

    /** Plays the URL as the page does, and waits until the page hears that it plays. */
    public void play(String url) {
        // The last two arguments are passed empty and "false", exactly as the tests pass them.
        android.loadVideo(url, "News", "", "false");
        if (!ran("channelPlayingCallback();")) throw new AssertionError("not playing: " + url);
    }

    /** A loopback port that nothing listens on. */
    public static int freePort() throws IOException {
        // Port 0 lets the system choose a free port; the socket closes on return, so connections
        // to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Whether the app runs that script on the page within five seconds. */
    public boolean ran(String script) {
        // Only an exact script counts, not a script that merely contains this text.
        return waitFor(() -> page.scripts.contains(script), 5000);
    }

    /** A local HTTP server answering each path with its body, else 404, that keeps each request's headers. */
    public static class Server implements AutoCloseable {
        public final List<Headers> requests = new CopyOnWriteArrayList<>();
        private final HttpServer http;

        public Server(Map<String, String> bodies) throws IOException {
            // Port 0 picks a free ephemeral port, and backlog 0 leaves the default; url() reads
            // the actual port back.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                // Headers are recorded before the answer is chosen, so requests counts 404 hits as
                // well.
                requests.add(exchange.getRequestHeaders());
                // Only the path is looked up, so "/live.m3u8?x=1" is served like "/live.m3u8".
                String body = bodies.get(exchange.getRequestURI().getPath());
                byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
                // The exact body length is sent, so the response is not chunked.
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            http.start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        @Override
        public void close() {
            // Stops at once, closing connections without waiting for exchanges still in progress.
            http.stop(0);
        }
    }
}
