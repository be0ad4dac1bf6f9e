// Stand-in for the Glide image library's Glide: the entry point (with), and the shared loading threads.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {

    /** Loads images off the main thread. */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /** Sets the results on the views. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A request manager for the context. */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
