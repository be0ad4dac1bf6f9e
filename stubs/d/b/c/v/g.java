// Stand-in for the Volley HTTP library: the HTTP stack over HttpURLConnection.
package d.b.c.v;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class g {

    public static final int TIMEOUT_MS = 15000;

    /** Opens the connection for the request; the caller reads and disconnects it. */
    public HttpURLConnection a(i request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod(i.METHODS[request.method]);
        return connection;
    }
}
