// Stand-in for the Glide image library: request options.
package d.d.a.s;

import d.d.a.o.m.k;

public class f {

    public k diskCacheStrategy;

    /** Options with the given disk cache strategy. */
    public static f b(k strategy) {
        f options = new f();
        options.diskCacheStrategy = strategy;
        return options;
    }
}
