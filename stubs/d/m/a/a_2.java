// Stand-in for the permission helper, under the name the app calls. In place of its request
// screen it reports the current grant state.
package d.m.a;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Context context;
    private final List<String> permissions;
    private final d.m.a.b_2 listener;

    a_2(Context context, List<String> permissions, d.m.a.b_2 listener) {
        this.context = context;
        this.permissions = permissions;
        this.listener = listener;
    }

    // Checks the permissions: all granted -> listener.b(), else listener.a(the denied ones).
    public void a() {
        ArrayList<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.b();
        } else {
            listener.a(denied);
        }
    }

    public static class b_2 {
        public d.m.a.b_2 b;
        public List<String> a;
        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public a_2 a() {
            return new a_2(context, a, b);
        }
    }
}
