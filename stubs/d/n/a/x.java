// Stand-in for the ad SDK's splash navigator interface, under the name the app calls.
package d.n.a;

import org.json.JSONObject;

public interface x {
    // Shows the forced-update dialog.
    void a(String updateUrl);

    // Continues with no update.
    void b();

    // Continues, offering the update at updateUrl.
    void c(String updateUrl);

    // Keeps the config's "thop_api".
    void d(JSONObject config);

    // Restarts the splash.
    void e();
}
