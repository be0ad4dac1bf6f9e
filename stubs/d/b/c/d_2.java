// Stand-in for the Volley HTTP library: the cache dispatcher thread. It answers a request from a
// fresh cache entry, or hands it to the network queue.
package d.b.c;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

import d.b.c.v.i;

public class d_2 extends Thread {

    public final BlockingQueue<i> cacheQueue;
    public final BlockingQueue<i> networkQueue;
    public final d.b.c.v.d_2 cache;
    public final Handler delivery;
    public volatile boolean quit = false;

    public d_2(BlockingQueue<i> cacheQueue, BlockingQueue<i> networkQueue, d.b.c.v.d_2 cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    /** Stops the dispatcher. */
    public void b() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            final i request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            d.b.c.v.d_2.Entry entry = cache.get(request.url);
            if (entry == null || entry.isExpired()) {
                networkQueue.add(request);
                continue;
            }
            final String response = request.parse(entry.data);
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverResponse(response);
                }
            });
        }
    }
}
