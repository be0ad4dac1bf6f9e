// Stand-in for the Volley HTTP library: the response listener types.
package d.b.c;

public class p {

    /** Hears the parsed response, on the main thread. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Hears the error, on the main thread. */
    public interface a_2 {
        void a(t error);
    }
}
