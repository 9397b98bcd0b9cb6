// Stand-in for Volley's VolleyError, under the name the app calls.
package d.a.b;

public class u extends Exception {
    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
