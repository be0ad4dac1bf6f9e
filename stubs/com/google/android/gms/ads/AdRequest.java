// Stand-in for the mobile-ads SDK's ad request, AdRequest, and its Builder (no ad is ever served).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad request: the network extras it carries, keyed by adapter class.
 */
public final class AdRequest {

    public final Map<Class<?>, Bundle> extras;

    public AdRequest(Builder builder) {
        this.extras = new HashMap<Class<?>, Bundle>(builder.extras);
    }

    public static final class Builder {

        public final Map<Class<?>, Bundle> extras = new HashMap<Class<?>, Bundle>();

        /** Adds extras for the given adapter class. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.extras.put(adapterClass, networkExtras);
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
