// Stand-in for the push SDK's OSNotificationPayload, under the name the app calls.
package d.l;

import org.json.JSONObject;

public class f1 {
    public String d;
    public String e;
    public String g;
    public JSONObject f;
}
