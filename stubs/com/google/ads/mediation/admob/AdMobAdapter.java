// Stand-in for the mobile-ads SDK's AdMob mediation adapter: only used as the key of an ad
// request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
