// Stand-in for Google Mobile Ads' AdRequest, under the name the app calls.
package d.g.b.c.f.a;

import java.util.ArrayList;
import java.util.List;

public class nn2 {
    final List<String> testDevices;

    public nn2(mn2 builder) {
        testDevices = new ArrayList<>(builder.d);
    }
}
