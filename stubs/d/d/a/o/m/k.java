// Stand-in for the Glide image library: the disk cache strategy. This loader keeps no disk cache,
// so a strategy is only carried on the request options.
package d.d.a.o.m;

public class k {

    /** Cache everything (the only strategy the app asks for). */
    public static final k a = new k("ALL");

    public final String name;

    public k(String name) {
        this.name = name;
    }
}
