// Stand-in for the Volley HTTP library's StringRequest: a request whose response body is read as a string.
package com.android.volley.toolbox;

import java.nio.charset.StandardCharsets;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class StringRequest {

    /** HTTP method names by the method number (0 = GET). */
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public final int method;
    public final String url;
    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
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
        listener.onResponse(response);
    }

    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
