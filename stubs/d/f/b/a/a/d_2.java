// Stand-in for the mobile-ads SDK's ad request (no ad is ever served).
package d.f.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad request: the network extras it carries, keyed by adapter class.
 */
public final class d_2 {

    public final Map<Class<?>, Bundle> extras;

    public d_2(a_2 builder) {
        this.extras = new HashMap<Class<?>, Bundle>(builder.extras);
    }

    public static final class a_2 {

        public final Map<Class<?>, Bundle> extras = new HashMap<Class<?>, Bundle>();

        /** Adds extras for the given adapter class. */
        public a_2 a(Class<?> adapterClass, Bundle networkExtras) {
            this.extras.put(adapterClass, networkExtras);
            return this;
        }

        /** Builds the request. */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
