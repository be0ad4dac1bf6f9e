// Stand-in for the mobile-ads SDK's internal wrapper of a native-ad-loaded listener.
package d.f.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class y1 {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public y1(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
