// Stand-in for Volley's Response, under the name the app calls: it holds the listener types.
package d.a.b;

public class q {
    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(u error);
    }
}
