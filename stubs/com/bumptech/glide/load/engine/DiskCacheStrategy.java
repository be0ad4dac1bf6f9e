// Stand-in for the Glide image library's DiskCacheStrategy (ALL). This loader keeps no disk cache,
// so a strategy is only carried on the request options.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {

    /** Cache everything (the only strategy the app asks for). */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy("ALL");

    public final String name;

    public DiskCacheStrategy(String name) {
        this.name = name;
    }
}
