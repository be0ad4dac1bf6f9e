// Stand-in for the mobile-ads SDK's unified native ad (no ad is ever served).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Native ad and its assets; an absent asset is null.
 */
public abstract class UnifiedNativeAd {

    /** Destroys the ad. */
    public abstract void destroy();

    /** Advertiser. */
    public abstract String getAdvertiser();

    /** Body text. */
    public abstract String getBody();

    /** Call to action. */
    public abstract String getCallToAction();

    /** Headline. */
    public abstract String getHeadline();

    /** Price. */
    public abstract String getPrice();

    /** Star rating. */
    public abstract Double getStarRating();

    /** Store. */
    public abstract String getStore();

    /** Video controller. */
    public abstract VideoController getVideoController();

    /** Hears that an ad was loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
