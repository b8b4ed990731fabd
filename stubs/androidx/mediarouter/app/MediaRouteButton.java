package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the media router's cast button; the cast stand-in (f6.a_2) makes its click start or end a session. */
public class MediaRouteButton extends Button {

    public MediaRouteButton(Context context, AttributeSet attrs) {
        // A plain button; a click opens no route chooser.
        super(context, attrs);
    }
}
