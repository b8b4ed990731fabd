package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import java.io.IOException;
import java.net.Socket;

import q1.f0_2;
import u0.a0_2;
import u0.t_2;

/** Stand-in for the media library's RTSP source: loading connects to the URL's host and port (554 by default). */
public class RtspMediaSource extends f0_2 {

    RtspMediaSource(t_2 item) {
        super(item, null, null, null);
    }

    @Override
    public long a() throws a0_2 {
        Uri uri = Uri.parse(item.url);
        // Connects only, sending no RTSP request and reading nothing, so it reports zero bytes.
        try (Socket socket = new Socket(uri.getHost(), uri.getPort() < 0 ? 554 : uri.getPort())) {
            return 0;
        } catch (IOException e) {
            throw new a0_2(2001, e.getMessage());
        }
    }

    public static class Factory {
        public f0_2 f(t_2 item) {
            return new RtspMediaSource(item);
        }
    }
}
