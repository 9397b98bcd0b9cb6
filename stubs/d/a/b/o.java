// Stand-in for Volley's Request, under the name the app calls.
package d.a.b;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class o<T> {
    final int method;
    final String url;
    final q.b_2<T> listener;
    final q.a_2 errorListener;

    public o(int method, String url, q.b_2<T> listener, q.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    // The POST parameters.
    public Map<String, String> h() {
        // This gives an empty map by default, where Volley's getParams gives null; either way a
        // POST with no override sends no parameters.
        return new HashMap<>();
    }

    // The POST body: the parameters of h(), url-encoded.
    protected byte[] body() throws Exception {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : h().entrySet()) {
            if (s.length() > 0) {
                s.append('&');
            }
            s.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return s.toString().getBytes("UTF-8");
    }

    protected String bodyType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected abstract T parse(String answer) throws Exception;
}
