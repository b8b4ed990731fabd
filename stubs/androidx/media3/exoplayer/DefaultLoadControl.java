package androidx.media3.exoplayer;

/** Stand-in for the media library's load control: the buffer durations and the time-over-size flag, as given. */
public class DefaultLoadControl {

    public boolean prioritizeTimeOverSize;
    public int minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs;

    public static class Builder {
        private final DefaultLoadControl made = new DefaultLoadControl();

        public Builder c(boolean prioritizeTimeOverSize) {
            made.prioritizeTimeOverSize = prioritizeTimeOverSize;
            return this;
        }

        /**
         * Keeps any durations unchecked, unlike the media library, which rejects, for example, a
         * minimum below the playback buffer.
         */
        public Builder b(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int afterRebufferMs) {
            made.minBufferMs = minBufferMs;
            made.maxBufferMs = maxBufferMs;
            made.bufferForPlaybackMs = bufferForPlaybackMs;
            made.bufferForPlaybackAfterRebufferMs = afterRebufferMs;
            return this;
        }

        public DefaultLoadControl a() {
            return made;
        }
    }
}
