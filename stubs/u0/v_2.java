package u0;

import android.net.Uri;

/** Stand-in for the media library's media metadata: the values the app sets, under their setters' names. */
public class v_2 {

    public CharSequence Y, n0, Q, p0;
    public Uri S;

    public static class b_2 {
        private final v_2 made = new v_2();

        public b_2 Y(CharSequence value) {
            made.Y = value;
            return this;
        }

        public b_2 n0(CharSequence value) {
            made.n0 = value;
            return this;
        }

        public b_2 Q(CharSequence value) {
            made.Q = value;
            return this;
        }

        public b_2 p0(CharSequence value) {
            made.p0 = value;
            return this;
        }

        public b_2 S(Uri value) {
            made.S = value;
            return this;
        }

        /**
         * One shared instance comes back on every call, unlike the library, which builds new
         * metadata each time.
         */
        public v_2 J() {
            return made;
        }
    }
}
