// Stand-in for Glide's GlideException, under the name the app calls.
package d.d.a.l.u;

public class r extends Exception {
    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
