// Stand-in for the push SDK's static API (OneSignal 3), under the name the app calls. Init keeps
// its settings here so they can be read back.
package d.l;

import android.content.Context;

public class v1 {
    public static j e;
    public static j d_4;
    public static f C;
    public static Context context;
    public static String projectNumber;
    public static String appId;

    // init
    public static void r(Context context, String projectNumber, String appId, Object notificationOpened, Object notificationReceived) {
        v1.context = context;
        v1.projectNumber = projectNumber;
        v1.appId = appId;
    }

    public enum j {
        VERBOSE, NONE
    }

    public enum m {
        Notification
    }

    // The init builder.
    public static class f {
        public Context a;
        public Object b;
        public Object c;
        public boolean d_4;
        public m e;

        public f(Context a, Object unused) {
            this.a = a;
        }
    }
}
