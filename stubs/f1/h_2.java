package f1;

import java.util.Map;
import java.util.UUID;

import u0.a0_2;

/**
 * Stand-in for the media library's DRM session manager: it keeps the scheme, flags and headers it is built with and
 * the callback, and a() - when the player prepares a source with it - asks the callback for the licence (keys).
 */
public class h_2 {

    public UUID scheme;
    public j0_2 mediaDrmProvider;
    public Map<String, String> headers;
    public boolean multiSession;
    public boolean playClearSamples;
    public r0_2 callback;
    public byte[] keys;

    public void a() throws a0_2 {
        try {
            // Sends the callback an empty key request, where the media library passes the request
            // that the DRM produced.
            keys = callback.a(scheme, new byte[0]);
        } catch (Exception e) {
            throw new a0_2(6004, "Licence: " + e.getMessage());
        }
    }

    public static class b_2 {
        private final h_2 made = new h_2();

        public b_2 e(boolean multiSession) {
            made.multiSession = multiSession;
            return this;
        }

        public b_2 d(boolean playClearSamples) {
            made.playClearSamples = playClearSamples;
            return this;
        }

        public b_2 b(Map<String, String> headers) {
            made.headers = headers;
            return this;
        }

        public b_2 g(UUID scheme, j0_2 provider) {
            made.scheme = scheme;
            made.mediaDrmProvider = provider;
            return this;
        }

        public h_2 a(r0_2 drmCallback) {
            made.callback = drmCallback;
            return made;
        }
    }
}
