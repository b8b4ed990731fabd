package u0;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the media library's player base (no registry serves the shrunk build the app calls): it keeps
 * play-when-ready, the state (1 idle, 2 buffering, 3 ready, 4 ended), the position and the media item, and tells
 * its listeners on the main looper what changed. Preparing makes it ready; ExoPlayer loads its source first.
 */
public class c0_2 {

    public interface d_2 {
        default void Y(int state) {}

        default void r0(boolean isPlaying) {}

        default void N(a0_2 error) {}
    }

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final List<d_2> listeners = new CopyOnWriteArrayList<>();
    protected boolean playWhenReady;
    protected int state = 1;
    protected int generation;
    public long position;
    public t_2 item;

    public void L(d_2 listener) {
        listeners.add(listener);
    }

    public void x(boolean play) {
        change(state, play);
    }

    public void m0() {
        change(state, true);
    }

    public void g0() {
        change(state, false);
    }

    public void d0() {
        // Ready at once, with nothing loaded.
        change(3, playWhenReady);
    }

    public void stop() {
        generation++;
        change(1, playWhenReady);
    }

    public void release() {
        stop();
        // The player stays usable after release, unlike the media library's.
        listeners.clear();
    }

    public void m(t_2 mediaItem) {
        item = mediaItem;
    }

    public int U() {
        return state;
    }

    public boolean G() {
        return state == 3 && playWhenReady;
    }

    /**
     * The position never advances with playback; only J0 and n move it.
     */
    public long a0() {
        return position;
    }

    public void J0(long positionMs) {
        position = Math.max(0, positionMs);
    }

    public void n() {
        position = 0;
    }

    // Takes the new state and play-when-ready, then tells each listener what changed
    protected void change(int newState, boolean play) {
        boolean wasPlaying = G();
        boolean stateChanged = newState != state;
        state = newState;
        playWhenReady = play;
        boolean playing = G();
        for (d_2 listener : listeners) {
            if (stateChanged) listener.Y(newState);
            if (playing != wasPlaying) listener.r0(playing);
        }
    }
}
