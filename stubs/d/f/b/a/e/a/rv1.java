// Stand-in for the mobile-ads SDK's internal native ad loader builder (no ad is ever served).
package d.f.b.a.e.a;

import android.content.Context;

/**
 * Collects the listeners and options of a native ad loader; Z0() hands them to the loader.
 */
public final class rv1 {

    public final Context context;

    public final String adUnitId;

    public y1 loadedListener;

    public i options;

    public lu1 adListener;

    public rv1(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(y1 loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void a(i options) {
        this.options = options;
    }

    public void a(lu1 adListener) {
        this.adListener = adListener;
    }

    /** Builds the loader settings that AdLoader takes. */
    public rv1 Z0() {
        return this;
    }
}
