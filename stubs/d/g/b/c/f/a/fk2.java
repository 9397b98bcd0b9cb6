// Stand-in for Google Mobile Ads' request conversion, under the name the app calls: the request
// goes to the loader as it is.
package d.g.b.c.f.a;

import android.content.Context;

public class fk2 {
    public static nn2 a(Context context, nn2 request) {
        d.g.b.c.c.l.p(context, "Context cannot be null.");
        return request;
    }
}
