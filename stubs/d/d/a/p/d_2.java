// Stand-in for Glide's RequestListener, under the name the app calls.
package d.d.a.p;

public interface d_2<R> {
    // The image is ready; true means the listener has shown it itself.
    boolean a(R resource, Object model, d.d.a.p.h.h<R> target, d.d.a.l.a_2 source, boolean first);

    // The load failed; true means the listener has handled it.
    boolean b(d.d.a.l.u.r error, Object model, d.d.a.p.h.h<R> target, boolean first);
}
