package c1;

import q1.b0_2;
import u0.o0_2;

/** Stand-in for the media library's analytics listener; a_2 is the event time. The player reports throughput (l). */
public interface c_2 {

    final class a_2 {
    }

    default void R(a_2 eventTime, b0_2 mediaLoadData) {}

    default void V(a_2 eventTime, Object output, long renderTimeMs) {}

    default void X(a_2 eventTime, o0_2 videoSize) {}

    default void l(a_2 eventTime, int loadTimeMs, long bytesLoaded, long bitrateEstimate) {}
}
