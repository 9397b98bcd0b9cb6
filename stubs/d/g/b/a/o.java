// Stand-in for ExoPlayer's Format, under the name the app calls.
package d.g.b.a;

public class o {
}
