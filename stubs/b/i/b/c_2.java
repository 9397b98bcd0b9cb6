// Stand-in for Volley's newRequestQueue, under the androidx-core-like name the app calls.
package b.i.b;

import android.content.Context;

public class c_2 {
    public static d.a.b.p L(Context context) {
        return new d.a.b.p();
    }
}
