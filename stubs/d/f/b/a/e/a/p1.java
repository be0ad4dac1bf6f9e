// Stand-in for the mobile-ads SDK's internal native ad class (no ad is ever served, so nothing
// in the stand-in makes one).
package d.f.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native ad whose assets are its fields; c is the icon (null when absent).
 */
public class p1 extends UnifiedNativeAd {

    public a_2 c;

    public String advertiser;

    public String body;

    public String callToAction;

    public String headline;

    public String price;

    public Double starRating;

    public String store;

    public VideoController videoController = new VideoController();

    public boolean destroyed;

    @Override
    public void destroy() {
        this.destroyed = true;
    }

    @Override
    public String getAdvertiser() {
        return this.advertiser;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public String getCallToAction() {
        return this.callToAction;
    }

    @Override
    public String getHeadline() {
        return this.headline;
    }

    @Override
    public String getPrice() {
        return this.price;
    }

    @Override
    public Double getStarRating() {
        return this.starRating;
    }

    @Override
    public String getStore() {
        return this.store;
    }

    @Override
    public VideoController getVideoController() {
        return this.videoController;
    }

    /** An image asset. */
    public static class a_2 {

        public final Drawable b;

        public a_2(Drawable drawable) {
            this.b = drawable;
        }
    }
}
