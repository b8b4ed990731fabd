package androidx.media3.exoplayer;

import android.content.Context;

/** Stand-in for the media library's renderers factory: the decoder fallback, extension mode and flag, as given. */
public class DefaultRenderersFactory {

    public boolean decoderFallback;
    public int extensionRendererMode;
    public boolean p;

    /**
     * Ignores the context, which the media library's factory keeps for building renderers.
     */
    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory m() {
        decoderFallback = true;
        return this;
    }

    public DefaultRenderersFactory q(int mode) {
        extensionRendererMode = mode;
        return this;
    }

    public DefaultRenderersFactory p(boolean value) {
        p = value;
        return this;
    }
}
