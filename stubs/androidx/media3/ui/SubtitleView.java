package androidx.media3.ui;

import android.content.Context;
import android.view.View;

/** Stand-in for the media library's subtitle view. */
public class SubtitleView extends View {

    public SubtitleView(Context context) {
        super(context);
    }
}
