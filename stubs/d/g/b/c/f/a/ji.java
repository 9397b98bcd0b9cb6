// Stand-in for Google Mobile Ads' RewardedAd, under the name the app calls. It serves no ad.
package d.g.b.c.f.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class ji {
    public final Loader a = new Loader();
    public final Context b;

    public ji(Context b, String unitId) {
        this.b = b;
    }

    // Never reached: no ad loads.
    public void show(Activity activity, d.g.b.c.a.p rewardListener) {
    }

    public static class Loader {
        // Loads the ad: there is none to serve, so the callback hears "no fill" (3) on the main looper.
        public void V2(nn2 request, final mi callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> callback.callback.onAdFailedToLoad(3));
        }
    }
}
