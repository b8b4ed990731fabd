package androidx.media3.exoplayer.hls;

import q1.f0_2;

/** Stand-in for the media library's HLS source: its factory wants a #EXTM3U playlist; flag and extractors as given. */
public final class HlsMediaSource {

    public static class Factory extends f0_2.a_2 {
        public boolean allowChunklessPreparation;
        public g1.c_2 extractorFactory;

        public Factory(z0.g_2.a_2 dataSourceFactory) {
            // Only this text is checked; the chunkless flag and the extractors have no effect
            // here.
            super(dataSourceFactory, "#EXTM3U");
        }

        public Factory j(boolean allow) {
            allowChunklessPreparation = allow;
            return this;
        }

        public Factory l(g1.c_2 factory) {
            extractorFactory = factory;
            return this;
        }
    }
}
