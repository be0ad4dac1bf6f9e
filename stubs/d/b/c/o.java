// Stand-in for the Volley HTTP library: the request queue. Its owner starts the dispatchers.
package d.b.c;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import d.b.c.v.b_2;
import d.b.c.v.i;

public class o {

    /** Requests waiting for the cache dispatcher. */
    public final BlockingQueue<i> c = new LinkedBlockingQueue<>();
    /** Requests waiting for a network dispatcher. */
    public final BlockingQueue<i> d = new LinkedBlockingQueue<>();
    public final d.b.c.v.d_2 e;
    public final b_2 f;
    /** Delivers responses and errors on the main thread. */
    public final Handler g = new Handler(Looper.getMainLooper());
    public j[] h = new j[4];
    public d_2 i;

    public o(d.b.c.v.d_2 cache, b_2 network) {
        this.e = cache;
        this.f = network;
    }

    /** Queues the request: cacheable ones go through the cache first. */
    public i a(i request) {
        if (request.shouldCache()) {
            c.add(request);
        } else {
            d.add(request);
        }
        return request;
    }
}
