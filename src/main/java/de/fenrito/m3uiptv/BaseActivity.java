/*
 * Hosts the app's web page in a WebView and keeps the screen state that subclasses and the page
 * interface share. onCreate works out whether the device is a TV, inflates the main layout, makes
 * the WebView transparent and turns on JavaScript; subclasses then register their interface and
 * load the page. A playlist picked with request code 10 or 11 is read whole into
 * internalFileExplorerCache, and only then is the page told to run loadInternalPlaylist(). That
 * order means the page finds the text when it reads the cache. Small helpers log, toast, show or
 * hide the ad view, apply the cutout mode and map URL extensions to stream MIME types.
 */
package de.fenrito.m3uiptv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import de.fenrito.m3uiptvferrari.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.stream.Collectors;

public abstract class BaseActivity extends Activity {

    protected WebView webView;
    protected boolean isTv = false;
    protected String internalFileExplorerCache = null;
    protected boolean pageLoaded = false;
    protected String admobUnitId = "";
    protected boolean adsEnabled = false;
    protected o6.c_2 consentInfo = new o6.c_2();
    protected boolean adLoading = false;
    protected z5.c_2 rewardedAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the type bits of uiMode are compared, since the other bits carry flags such as
        // night mode; isTv is decided once, when the screen is created.
        isTv = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        // Transparent so that whatever lies beneath the WebView in the layout shows through where
        // the page draws nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The page's own scripts, and every evaluateJavascript call made from Java, need
        // JavaScript to be enabled.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    // Reads the playlist file chosen in the document picker (10) or FileExplorerActivity (11) and tells the page
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a null Intent or any other request code leaves the cache as it was;
        // ServicesTest checks that a cancelled pick keeps it null.
        if ((requestCode == 10 || requestCode == 11) && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                // lines() splits on \n, \r and \r\n, so CRLF files come out with \n only, and a
                // final line break is dropped: "a\r\nb\r\n" becomes "a\nb".
                internalFileExplorerCache = reader.lines().collect(Collectors.joining("\n"));
                // Runs only after the cache has been set, so the page's loadInternalPlaylist() can
                // read the new text.
                webView.evaluateJavascript("loadInternalPlaylist();", null);
            } catch (IOException | RuntimeException e) {
                logMessage("reading the playlist file failed: " + e.getMessage());
            }
        }
    }

    public void onConsentError(String error) {
        logMessage("consent error: " + error);
    }

    protected void logMessage(String message) {
        // String.valueOf turns a null message into "null", because Log.d throws when it is given a
        // null message.
        Log.d("M3U-IPTV", String.valueOf(message));
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void requestAdsConsent(boolean force) {
        // force is passed through unchanged, and onConsentError is handed over as the callback; it
        // only logs what it receives.
        consentInfo.a(this, force, this::onConsentError);
    }

    protected void applyAdsConsent() {
        adsEnabled = true;
    }

    protected void showAd() {
        findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }

    protected void hideAd() {
        findViewById(R.id.adView).setVisibility(View.GONE);
    }

    /**
     * Can only switch ads off: if the package is missing, adsEnabled keeps whatever value it had.
     */
    protected void checkPremium() {
        if (isPremiumInstalled()) {
            adsEnabled = false;
        }
    }

    protected boolean isPremiumInstalled() {
        try {
            // Flags 0 asks for no extra details; only whether the package exists matters, and
            // NameNotFoundException means it does not.
            getPackageManager().getPackageInfo("com.example.iptvplayer_premium", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void applyCameraCutout(boolean cutout) {
        // layoutInDisplayCutoutMode exists from API 28 (P) onwards; older devices keep their
        // default layout and nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = cutout ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            // The attributes must be set back on the window for the new cutout mode to take
            // effect.
            getWindow().setAttributes(params);
        }
    }

    // The extension of the URL's path, without its query, in lower case; "" when it has none
    protected String getFileExtension(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    protected String resolveMimeType(String url) {
        // getFileExtension never returns null, which matters because switching on a null String
        // throws; an unknown or empty extension falls to default and returns null.
        switch (getFileExtension(url)) {
            case "m3u":
            case "m3u8":
                return "application/x-mpegURL";
            case "mpd":
                return "application/dash+xml";
            case "ism":
            case "ismc":
            case "manifest":
                return "application/vnd.ms-sstr+xml";
            case "mp4":
                return "video/mp4";
            default:
                return null;
        }
    }
}
