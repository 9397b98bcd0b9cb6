// Stand-in for Volley's JsonObjectRequest, under the name the app calls.
package d.a.b.w;

import d.a.b.o;
import d.a.b.q;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class g extends o<JSONObject> {
    private final JSONObject json;

    // A POST sends json as its body, or an empty body when json is null.
    public g(int method, String url, JSONObject json, q.b_2<JSONObject> listener, q.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.json = json;
    }

    @Override
    protected byte[] body() {
        return json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String bodyType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected JSONObject parse(String answer) throws JSONException {
        return new JSONObject(answer);
    }
}
