package t1;

import android.content.Context;

/** Stand-in for the media library's bandwidth meter. */
public class n_2 {

    public n_2(Context context) {
    }
}
