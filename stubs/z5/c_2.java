package z5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's rewarded ad (an ad service, not rebuilt): loading hands an ad for the unit to the
 * callback on the main looper; showing it reports showed, impression, the reward and dismissed.
 */
public class c_2 {

    public final String unitId;
    private e5.l_2 callback;

    private c_2(String unitId) {
        this.unitId = unitId;
    }

    public static void b(Context context, String unitId, e5.g_2 request, d_2 loadCallback) {
        // Loading always succeeds at once and never reports failure, unlike the SDK, which
        // requests the ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new c_2(unitId)));
    }

    public void c(e5.l_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void d(Activity activity, e5.p_2 rewardListener) {
        callback.e();
        callback.d();
        rewardListener.a(new b_2());
        callback.b();
    }
}
