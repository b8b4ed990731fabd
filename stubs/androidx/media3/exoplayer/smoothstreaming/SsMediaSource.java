package androidx.media3.exoplayer.smoothstreaming;

import q1.f0_2;

/** Stand-in for the media library's Smooth Streaming source: its factory wants a SmoothStreamingMedia manifest. */
public final class SsMediaSource {

    public static class Factory extends f0_2.a_2 {
        public Factory(z0.g_2.a_2 dataSourceFactory) {
            // Only this text is looked for.
            super(dataSourceFactory, "<SmoothStreamingMedia");
        }
    }
}
