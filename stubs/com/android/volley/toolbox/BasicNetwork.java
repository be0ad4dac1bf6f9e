// Stand-in for the Volley HTTP library's BasicNetwork: performs a request (performRequest) through its
// stack.
package com.android.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import com.android.volley.VolleyError;

public class BasicNetwork {

    public final HurlStack stack;

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    /**
     * Performs the request and returns its body as a cache entry, which lives for the
     * Cache-Control max-age seconds (none when absent). Any status but 2xx is an error.
     */
    public DiskBasedCache.Entry performRequest(StringRequest request) throws VolleyError {
        HttpURLConnection connection = null;
        try {
            connection = stack.openConnection(request);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " for " + request.url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
            }
            DiskBasedCache.Entry entry = new DiskBasedCache.Entry();
            entry.data = body.toByteArray();
            entry.expires = System.currentTimeMillis() + maxAge(connection.getHeaderField("Cache-Control")) * 1000L;
            return entry;
        } catch (IOException e) {
            throw new VolleyError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The max-age of a Cache-Control header in seconds, 0 when absent or no-cache/no-store. */
    public static long maxAge(String cacheControl) {
        if (cacheControl == null) {
            return 0;
        }
        long maxAge = 0;
        for (String part : cacheControl.split(",")) {
            part = part.trim();
            if (part.equals("no-cache") || part.equals("no-store")) {
                return 0;
            }
            if (part.startsWith("max-age=")) {
                try {
                    maxAge = Long.parseLong(part.substring(8));
                } catch (NumberFormatException e) {
                    maxAge = 0;
                }
            }
        }
        return maxAge;
    }
}
