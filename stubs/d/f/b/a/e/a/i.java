// Stand-in for the mobile-ads SDK's internal wrapper of native ad options.
package d.f.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class i {

    public final NativeAdOptions a;

    public i(NativeAdOptions options) {
        this.a = options;
    }
}
