// Stand-in for Google Mobile Ads' AdRequest builder, under the name the app calls.
package d.g.b.c.f.a;

import java.util.ArrayList;
import java.util.Collection;

public class mn2 {
    // test device ids
    public final Collection<String> d = new ArrayList<>();
}
