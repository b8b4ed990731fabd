package u0;

import android.content.Context;

/** Stand-in for the media library's track selection parameters: the preferred audio and text languages. */
public class j0_2 {

    public String audioLanguage;
    public String textLanguage;

    public static class c_2 {
        private final j0_2 made = new j0_2();

        /**
         * The context is ignored in this stub, unlike the library's builder, which reads the
         * display size and captioning settings from it.
         */
        public c_2(Context context) {
        }

        public c_2 O(String language) {
            made.audioLanguage = language;
            return this;
        }

        public c_2 Q(String language) {
            made.textLanguage = language;
            return this;
        }

        public j0_2 G() {
            return made;
        }
    }
}
