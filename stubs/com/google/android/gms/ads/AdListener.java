// Stand-in for the mobile-ads SDK's ad listener (no ad is ever served).
package com.google.android.gms.ads;

/**
 * Ad listener. Subclasses override what they want to hear.
 */
public abstract class AdListener {

    /** The ad failed to load; 3 means no ad was available. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
