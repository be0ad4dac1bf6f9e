// Stand-in for the mobile-ads SDK's banner view: no ad is ever served, a load only makes the
// listener hear a failure.
package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Banner view. It stays empty: loading posts onAdFailedToLoad(3) (no fill) to its listener on the main looper.
 */
public class f extends FrameLayout {

    public e_2 adSize;

    public String adUnitId;

    public AdListener adListener;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request: none is available, so the listener hears onAdFailedToLoad(3). */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (f.this.adListener != null) {
                    f.this.adListener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
