// Stand-in for ExoPlayer's Player and its EventListener (b_2), under the names the app calls.
package d.g.b.a;

public interface y {
    interface b_2 {
        default void n(d.g.b.a.l0.w trackGroups, d.g.b.a.n0.g trackSelections) {
        }

        default void b(boolean playWhenReady, int playbackState) {
        }

        default void c(boolean isLoading) {
        }

        default void j() {
        }

        default void o(boolean shuffleModeEnabled) {
        }

        default void h(h error) {
        }

        default void p(w parameters) {
        }

        default void d(int repeatMode) {
        }

        default void g(int reason) {
        }

        default void f(e0 timeline, Object manifest, int reason) {
        }
    }
}
