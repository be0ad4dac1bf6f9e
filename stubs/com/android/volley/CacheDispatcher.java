// Stand-in for the Volley HTTP library's CacheDispatcher: the cache dispatcher thread (quit). It answers a
// request from a fresh cache entry, or hands it to the network queue.
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;

public class CacheDispatcher extends Thread {

    public final BlockingQueue<StringRequest> cacheQueue;
    public final BlockingQueue<StringRequest> networkQueue;
    public final DiskBasedCache cache;
    public final Handler delivery;
    public volatile boolean mQuit = false;

    public CacheDispatcher(BlockingQueue<StringRequest> cacheQueue, BlockingQueue<StringRequest> networkQueue, DiskBasedCache cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    /** Stops the dispatcher. */
    public void quit() {
        mQuit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            final StringRequest request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                continue;
            }
            DiskBasedCache.Entry entry = cache.get(request.url);
            // An expired entry is simply queued for the network here; Volley's own dispatcher also
            // attaches the stale entry for a conditional request, and delivers a soft-expired
            // entry while refreshing it.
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
