// Stand-in for the Volley HTTP library: a request whose response body is read as a string.
package d.b.c.v;

import java.nio.charset.StandardCharsets;

import d.b.c.p;
import d.b.c.t;

public class i {

    /** HTTP method names by the method number (0 = GET). */
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public final int method;
    public final String url;
    public final p.b_2<String> listener;
    public final p.a_2 errorListener;

    public i(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Only GET answers are cached, under the URL. */
    public boolean shouldCache() {
        return method == 0;
    }

    public String parse(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    public void deliverResponse(String response) {
        listener.a(response);
    }

    public void deliverError(t error) {
        errorListener.a(error);
    }
}
