// Stand-in for the Glide image library's RequestOptions: the options a request manager applies, built
// with diskCacheStrategyOf.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    public DiskCacheStrategy diskCacheStrategy;

    /** Options with the given disk cache strategy. */
    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy = strategy;
        return options;
    }
}
