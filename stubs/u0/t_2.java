package u0;

import java.util.Map;
import java.util.UUID;

/** Stand-in for the media library's media item: URL, mime type, DRM and live configuration, metadata, as set. */
public class t_2 {

    public String url;
    public String mimeType;
    public f_2 drm;
    public g_2 live;
    public v_2 metadata;

    public static class c_2 {
        private final t_2 made = new t_2();

        public c_2 j(String uri) {
            made.url = uri;
            return this;
        }

        public c_2 b(f_2 drmConfiguration) {
            made.drm = drmConfiguration;
            return this;
        }

        public c_2 c(g_2 liveConfiguration) {
            made.live = liveConfiguration;
            return this;
        }

        public c_2 e(v_2 mediaMetadata) {
            made.metadata = mediaMetadata;
            return this;
        }

        public c_2 f(String mimeType) {
            made.mimeType = mimeType;
            return this;
        }

        /**
         * The same instance comes back on every call, so setters used afterwards change items
         * already built; the library's build() makes a new item each time.
         */
        public t_2 a() {
            return made;
        }
    }

    /** The DRM configuration: scheme, licence URI, request headers and flags. */
    public static class f_2 {
        public UUID scheme;
        public String licenseUri;
        public Map<String, String> headers;
        public boolean multiSession;
        public boolean forceDefaultLicenseUri;

        public static class a_2 {
            private final f_2 made = new f_2();

            public a_2(UUID scheme) {
                made.scheme = scheme;
            }

            public a_2 k(String licenseUri) {
                made.licenseUri = licenseUri;
                return this;
            }

            public a_2 l(boolean multiSession) {
                made.multiSession = multiSession;
                return this;
            }

            public a_2 m(boolean forceDefaultLicenseUri) {
                made.forceDefaultLicenseUri = forceDefaultLicenseUri;
                return this;
            }

            public a_2 j(Map<String, String> headers) {
                // The caller's map is kept as it is, whereas the library copies the headers into
                // an immutable map.
                made.headers = headers;
                return this;
            }

            /**
             * No check is made here, while the library rejects forcing the default licence URI
             * when none is set.
             */
            public f_2 i() {
                return made;
            }
        }
    }

    /** The live configuration: the target offset from the live edge. */
    public static class g_2 {
        /**
         * This defaults to 0 in the stub, whereas the library's default is its unset-time value.
         */
        public long targetOffsetMs;

        public static class a_2 {
            private final g_2 made = new g_2();

            public a_2 k(long targetOffsetMs) {
                made.targetOffsetMs = targetOffsetMs;
                return this;
            }

            public g_2 f() {
                return made;
            }
        }
    }
}
