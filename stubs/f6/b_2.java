package f6;

import android.content.Context;

/** Stand-in for the cast framework's context (Cast is a device): the app's one context and its session manager. */
public class b_2 {

    private static b_2 instance;
    private final Context application;
    private final r_2 sessionManager = new r_2();

    private b_2(Context application) {
        this.application = application;
    }

    public static synchronized b_2 e(Context context) {
        Context application = context.getApplicationContext();
        // A new application context gets a fresh instance, unlike the cast framework's one shared
        // instance.
        if (instance == null || instance.application != application) instance = new b_2(application);
        return instance;
    }

    public r_2 c() {
        return sessionManager;
    }
}
