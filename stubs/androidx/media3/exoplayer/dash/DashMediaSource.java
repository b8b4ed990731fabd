package androidx.media3.exoplayer.dash;

import q1.f0_2;

/** Stand-in for the media library's DASH source: its factory wants an MPD manifest. */
public final class DashMediaSource {

    public static class Factory extends f0_2.a_2 {
        public Factory(z0.g_2.a_2 dataSourceFactory) {
            // Only this text is looked for; no manifest is parsed.
            super(dataSourceFactory, "<MPD");
        }
    }
}
