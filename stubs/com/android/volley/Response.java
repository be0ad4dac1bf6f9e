// Stand-in for the Volley HTTP library's Response: the listener types (Listener.onResponse,
// ErrorListener.onErrorResponse).
package com.android.volley;

public class Response {

    /** Hears the parsed response, on the main thread. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Hears the error, on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
