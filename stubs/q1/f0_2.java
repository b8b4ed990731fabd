package q1;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import u0.a0_2;
import u0.t_2;

/**
 * Stand-in for the media library's media source: a media item, the data source factory that fetches it, the start
 * its engine's manifest must have (none for progressive) and the DRM session manager. a() loads it for the player.
 */
public class f0_2 {

    public final t_2 item;
    public final z0.g_2.a_2 dataSourceFactory;
    public final String manifestStart;
    public final f1.h_2 drmSessionManager;

    public f0_2(t_2 item, z0.g_2.a_2 dataSourceFactory, String manifestStart, f1.h_2 drmSessionManager) {
        this.item = item;
        this.dataSourceFactory = dataSourceFactory;
        this.manifestStart = manifestStart;
        this.drmSessionManager = drmSessionManager;
    }

    // Gets the keys, opens the item's URL and checks the start of the answer; returns the bytes read
    public long a() throws a0_2 {
        if (drmSessionManager != null) drmSessionManager.a();
        try (InputStream in = dataSourceFactory.a().a(Uri.parse(item.url))) {
            // Reads at most 1 MiB (1 << 20 bytes) and looks for the manifest start only in the
            // first 1024 bytes. A playlist whose #EXTM3U lies further in therefore fails with
            // 3002, whereas the media library parses the whole manifest.
            byte[] data = in.readNBytes(1 << 20);
            String start = new String(data, 0, Math.min(data.length, 1024), StandardCharsets.UTF_8);
            if (manifestStart != null && !start.contains(manifestStart)) {
                throw new a0_2(3002, "Not a manifest starting with " + manifestStart);
            }
            return data.length;
        } catch (IOException e) {
            throw new a0_2(2001, e.getMessage());
        }
    }

    /** The media source factory: its engine's manifest start, the data source factory and the DRM provider. */
    public static class a_2 {
        public z0.g_2.a_2 dataSourceFactory;
        public Function<t_2, f1.h_2> drmProvider;
        private final String manifestStart;

        public a_2(z0.g_2.a_2 dataSourceFactory, String manifestStart) {
            this.dataSourceFactory = dataSourceFactory;
            this.manifestStart = manifestStart;
        }

        public a_2 e(Function<t_2, f1.h_2> provider) {
            drmProvider = provider;
            return this;
        }

        protected String manifestStart(t_2 item) {
            return manifestStart;
        }

        public f0_2 f(t_2 item) {
            return new f0_2(item, dataSourceFactory, manifestStart(item), drmProvider == null ? null : drmProvider.apply(item));
        }
    }
}
