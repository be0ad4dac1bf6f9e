// Stand-in for the mobile-ads SDK's internal wrapper of an ad listener.
package d.f.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public final class lu1 {

    public final AdListener a;

    public lu1(AdListener listener) {
        this.a = listener;
    }
}
