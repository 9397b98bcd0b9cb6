// Stand-in for the downloader's Error, under the name the app calls.
package d.f;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
