// Stand-in for Volley's StringRequest, under the name the app calls.
package d.a.b.w;

import d.a.b.o;
import d.a.b.q;

public class j extends o<String> {
    public j(int method, String url, q.b_2<String> listener, q.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected String parse(String answer) {
        return answer;
    }
}
