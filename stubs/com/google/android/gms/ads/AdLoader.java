// Stand-in for the mobile-ads SDK's native ad loader: no ad is ever served, a load only makes
// the listener hear a failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.a.e.a.rv1;

/**
 * Native ad loader built from an rv1. Loading posts onAdFailedToLoad(3) (no fill) to the ad
 * listener set on the builder, on the main looper; the loaded listener is never called.
 */
public class AdLoader {

    public final Context context;

    public final rv1 loader;

    public AdLoader(Context context, rv1 loader) {
        this.context = context;
        this.loader = loader;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdLoader.this.loader.adListener != null) {
                    AdLoader.this.loader.adListener.a.onAdFailedToLoad(3);
                }
            }
        });
    }
}
