// Stand-in for the mobile-ads SDK's native ad options (no ad is ever served).
package com.google.android.gms.ads.formats;

/**
 * Native ad options (the defaults).
 */
public final class NativeAdOptions {

    public static final class Builder {

        /** Builds the options. */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
