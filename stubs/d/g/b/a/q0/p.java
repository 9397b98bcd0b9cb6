// Stand-in for ExoPlayer's Util, under the name the app calls.
package d.g.b.a.q0;

import android.content.Context;
import android.os.Build;

public class p {
    public static final int a = Build.VERSION.SDK_INT;

    public static String k(Context context, String applicationName) {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Real ExoPlayer adds "/" and its version after ExoPlayerLib.
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
