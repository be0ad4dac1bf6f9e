// Stand-in for the mobile-ads SDK's internal client registry (no ad is ever served).
package d.f.b.a.e.a;

import android.content.Context;

/**
 * Holds the factory that starts native ad loader builders.
 */
public final class kv1 {

    public static final kv1 i = new kv1();

    public final a_2 b = new a_2();

    public static final class a_2 {

        /** Starts a loader builder for the ad unit. */
        public rv1 a(Context context, String adUnitId, w7 adapterCreator) {
            return new rv1(context, adUnitId);
        }
    }
}
