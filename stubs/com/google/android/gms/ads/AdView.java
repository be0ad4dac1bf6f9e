// Stand-in for the mobile-ads SDK's banner view, AdView, with loadAd: no ad is ever served, a
// load only makes the listener hear a failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Banner view. It stays empty: loading posts onAdFailedToLoad(3) (no fill) to its listener on the
 * main looper.
 */
public class AdView extends FrameLayout {

    public AdSize adSize;

    public String adUnitId;

    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request: none is available, so the listener hears onAdFailedToLoad(3). */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdView.this.adListener != null) {
                    AdView.this.adListener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
