// Stand-in for the Volley HTTP library's VolleyError: the error handed to a request's error listener.
package com.android.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
