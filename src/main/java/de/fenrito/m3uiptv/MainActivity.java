/*
 * The launcher screen: after the base setup it registers the page interface and loads the page
 * bundled with the app.
 */
package de.fenrito.m3uiptv;

import android.os.Bundle;

public class MainActivity extends PlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadUrl, because a WebView only exposes a JavaScript interface to pages
        // loaded after it was added.
        webView.addJavascriptInterface(new WebAppInterface(), "Android");
        webView.loadUrl("file:///android_asset/index.html");
    }
}
