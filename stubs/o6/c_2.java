package o6;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * Stand-in for the consent SDK's consent information (an ad service, not rebuilt): a(..) updates it, here always
 * with success; b() tells whether ads may be requested, which is so once it has been updated.
 */
public class c_2 {

    private boolean updated;

    public void a(Activity activity, boolean force, Consumer<String> onError) {
        // Succeeds at once; onError is never called.
        updated = true;
    }

    public boolean b() {
        return updated;
    }
}
