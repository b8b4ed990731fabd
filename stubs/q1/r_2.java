package q1;

import android.content.Context;

import java.util.function.Function;

import u0.t_2;

/** Stand-in for the media library's default media source factory: the manifest it wants goes by the item's mime type. */
public class r_2 extends f0_2.a_2 {

    public y1.k_2 extractorsFactory;

    public r_2(z0.g_2.a_2 dataSourceFactory) {
        super(dataSourceFactory, null);
    }

    public r_2(Context context, y1.k_2 extractorsFactory) {
        super(null, null);
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public r_2 e(Function<t_2, f1.h_2> provider) {
        super.e(provider);
        return this;
    }

    public r_2 p(z0.r_2 factory) {
        dataSourceFactory = factory;
        return this;
    }

    @Override
    protected String manifestStart(t_2 item) {
        // Chooses by the item's mime type only; the media library also infers the type from the
        // URL's extension.
        return switch (String.valueOf(item.mimeType)) {
            case "application/x-mpegURL" -> "#EXTM3U";
            case "application/dash+xml" -> "<MPD";
            case "application/vnd.ms-sstr+xml" -> "<SmoothStreamingMedia";
            default -> null;
        };
    }
}
