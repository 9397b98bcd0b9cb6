// Stand-in for Volley's VolleyLog, under the name the app calls: a is its DEBUG switch.
package d.a.b;

public class v {
    public static boolean a;
}
