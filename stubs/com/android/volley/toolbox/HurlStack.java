// Stand-in for the Volley HTTP library's HurlStack: the HTTP stack over HttpURLConnection (openConnection).
package com.android.volley.toolbox;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HurlStack {

    public static final int TIMEOUT_MS = 15000;

    /** Opens the connection for the request; the caller reads and disconnects it. */
    public HttpURLConnection openConnection(StringRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod(StringRequest.METHODS[request.method]);
        return connection;
    }
}
