// Stand-in for the mobile-ads SDK's native ad options (no ad is ever served).
package d.f.b.a.a.n;

/**
 * Native ad options (the defaults).
 */
public final class c_2 {

    public static final class a_2 {

        /** Builds the options. */
        public c_2 a() {
            return new c_2();
        }
    }
}
