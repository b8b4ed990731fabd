package z0;

import android.net.Uri;

import java.io.InputStream;

import u0.a0_2;

/** Stand-in for the media library's data source: opens a URI for reading; a_2 is its factory. */
public interface g_2 {

    /**
     * This returns a stream, while the library's data source is opened, read and closed instead.
     */
    InputStream a(Uri uri) throws a0_2;

    interface a_2 {
        g_2 a();
    }
}
