// Stand-in for the Volley HTTP library's RequestQueue: queues requests (add) for its dispatchers
// (mCacheDispatcher, mDispatchers), which its owner starts.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;

public class RequestQueue {

    /** Requests waiting for the cache dispatcher. */
    public final BlockingQueue<StringRequest> mCacheQueue = new LinkedBlockingQueue<>();
    /** Requests waiting for a network dispatcher. */
    public final BlockingQueue<StringRequest> mNetworkQueue = new LinkedBlockingQueue<>();
    public final DiskBasedCache mCache;
    public final BasicNetwork mNetwork;
    /** Delivers responses and errors on the main thread. */
    public final Handler mDelivery = new Handler(Looper.getMainLooper());
    public NetworkDispatcher[] mDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher mCacheDispatcher;

    public RequestQueue(DiskBasedCache cache, BasicNetwork network) {
        this.mCache = cache;
        this.mNetwork = network;
    }

    /** Queues the request: cacheable ones go through the cache first. */
    public StringRequest add(StringRequest request) {
        if (request.shouldCache()) {
            mCacheQueue.add(request);
        } else {
            mNetworkQueue.add(request);
        }
        return request;
    }
}
