// Stand-in for the Volley HTTP library's NetworkDispatcher: a network dispatcher thread (mQuit). It performs
// requests from the network queue, caches GET bodies and delivers the answer on the main thread.
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;

public class NetworkDispatcher extends Thread {

    public final BlockingQueue<StringRequest> queue;
    public final BasicNetwork network;
    public final DiskBasedCache cache;
    public final Handler delivery;
    /** Quit flag: set it, then interrupt the thread. */
    public volatile boolean mQuit = false;

    public NetworkDispatcher(BlockingQueue<StringRequest> queue, BasicNetwork network, DiskBasedCache cache, Handler delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            final StringRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                continue;
            }
            try {
                DiskBasedCache.Entry entry = network.performRequest(request);
                // Every GET body is cached here, before parsing and even with no max-age; Volley
                // caches only after a successful parse, and only when the parsed response carries
                // a cache entry.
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
            } catch (VolleyError e) {
                postError(request, e);
            } catch (RuntimeException e) {
                postError(request, new VolleyError(e));
            }
        }
    }

    public void postError(final StringRequest request, final VolleyError error) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(error);
            }
        });
    }
}
