// Stand-in for the push SDK's NotificationExtenderService, under the name the app calls. Starting it
// is the push service's part: the intent's extras carry the push.
package d.l;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class c0 extends Service {
    public c0() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract boolean h(g1 received);

    // Extras: "title", "body", "big_picture" and "additional_data" (a JSON object string).
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            f1 payload = new f1();
            payload.e = extras.getString("title");
            payload.d = extras.getString("body");
            payload.g = extras.getString("big_picture");
            String data = extras.getString("additional_data");
            try {
                payload.f = data == null ? null : new JSONObject(data);
            } catch (JSONException ignored) {
            }
            g1 received = new g1();
            received.a = payload;
            h(received);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
