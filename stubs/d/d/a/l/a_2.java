// Stand-in for Glide's DataSource, under the name the app calls.
package d.d.a.l;

public enum a_2 {
    LOCAL, REMOTE
}
