// Stand-in for the Volley HTTP library: a network dispatcher thread. It performs requests from the
// network queue, caches GET bodies and delivers the answer on the main thread.
package d.b.c;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

import d.b.c.v.b_2;
import d.b.c.v.i;

public class j extends Thread {

    public final BlockingQueue<i> queue;
    public final b_2 network;
    public final d.b.c.v.d_2 cache;
    public final Handler delivery;
    /** Quit flag: set it, then interrupt the thread. */
    public volatile boolean f = false;

    public j(BlockingQueue<i> queue, b_2 network, d.b.c.v.d_2 cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            final i request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
                continue;
            }
            try {
                d.b.c.v.d_2.Entry entry = network.a(request);
                if (request.shouldCache()) {
                    cache.put(request.url, entry);
                }
                final String response = request.parse(entry.data);
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        request.deliverResponse(response);
                    }
                });
            } catch (t e) {
                postError(request, e);
            } catch (RuntimeException e) {
                postError(request, new t(e));
            }
        }
    }

    public void postError(final i request, final t error) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(error);
            }
        });
    }
}
