package f6;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/** Stand-in for the cast framework's button factory: a click starts a session, or ends the current one. */
public final class a_2 {

    public static void a(Context context, MediaRouteButton button) {
        r_2 sessionManager = b_2.e(context).c();
        // Toggles a session directly, with no route chooser.
        button.setOnClickListener(v -> sessionManager.toggle());
    }
}
