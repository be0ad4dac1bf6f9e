// Stand-in for the Volley HTTP library: the error handed to a request's error listener.
package d.b.c;

public class t extends Exception {

    public t(String message) {
        super(message);
    }

    public t(Throwable cause) {
        super(cause);
    }
}
