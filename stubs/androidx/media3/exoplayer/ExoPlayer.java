package androidx.media3.exoplayer;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import q1.f0_2;
import t1.n_2;
import u0.a0_2;
import u0.c0_2;
import u0.j0_2;
import u0.x_2;

/**
 * Stand-in for the media library's player (a renderer, not rebuilt): preparing loads the media source given by v on
 * a background thread - the source opens its URL and checks the answer - then the player is ready (playing when
 * play-when-ready), the analytics listeners get the measured throughput, or the listeners get the error.
 * It decodes nothing, so it has no track formats. The rest it is given is kept as given.
 */
public class ExoPlayer extends c0_2 {

    public final Builder builder;
    public final List<c1.c_2> analyticsListeners = new CopyOnWriteArrayList<>();
    public f0_2 source;
    public int repeatMode;
    public j0_2 trackSelectionParameters;
    public SeekParameters seekParameters;

    ExoPlayer(Builder builder) {
        this.builder = builder;
    }

    public void v(f0_2 mediaSource) {
        source = mediaSource;
        item = mediaSource.item;
    }

    public void e(c1.c_2 listener) {
        analyticsListeners.add(listener);
    }

    public void Y0(int mode) {
        repeatMode = mode;
    }

    public void t(j0_2 parameters) {
        trackSelectionParameters = parameters;
    }

    public void p(SeekParameters parameters) {
        seekParameters = parameters;
    }

    public x_2 C() {
        return null;
    }

    public x_2 A() {
        return null;
    }

    @Override
    public void d0() {
        if (source == null) return;
        f0_2 loading = source;
        int load = ++generation;
        change(2, playWhenReady);
        // This makes one attempt on a fresh thread per prepare, and the first failure goes
        // straight to the listeners, whereas the media library retries failed loads under its
        // error policy.
        new Thread(() -> {
            long start = System.nanoTime();
            try {
                long bytes = loading.a();
                long ms = Math.max(1, (System.nanoTime() - start) / 1_000_000);
                handler.post(() -> {
                    if (load != generation) return;
                    change(3, playWhenReady);
                    for (c1.c_2 listener : analyticsListeners) {
                        // The bitrate is just this one load's bytes over its time, where the media
                        // library uses its bandwidth meter's running estimate. For example,
                        // 1,000,000 bytes in 2000 ms give 1,000,000 * 8000 / 2000 = 4,000,000 bits
                        // per second.
                        listener.l(new c1.c_2.a_2(), (int) ms, bytes, bytes * 8000 / ms);
                    }
                });
            } catch (a0_2 error) {
                handler.post(() -> {
                    if (load != generation) return;
                    change(1, playWhenReady);
                    for (d_2 listener : listeners) listener.N(error);
                });
            }
        }).start();
    }

    public static class Builder {
        public final DefaultRenderersFactory renderersFactory;
        public n_2 bandwidthMeter;
        public DefaultLoadControl loadControl;
        public String name;
        public f0_2.a_2 mediaSourceFactory;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
        }

        public Builder l(n_2 meter) {
            bandwidthMeter = meter;
            return this;
        }

        public Builder i(DefaultLoadControl control) {
            loadControl = control;
            return this;
        }

        public Builder k(String playerName) {
            name = playerName;
            return this;
        }

        public Builder j(f0_2.a_2 factory) {
            mediaSourceFactory = factory;
            return this;
        }

        public ExoPlayer h() {
            return new ExoPlayer(this);
        }
    }
}
