// Stand-in for the mobile-ads SDK's internal native ad class (no ad is ever served, so nothing
// in the stand-in makes one).
package d.f.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import d.f.b.a.a.n.j;

/**
 * Native ad whose assets are its fields; c is the icon (null when absent).
 */
public class p1 extends j {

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
    public void a() {
        this.destroyed = true;
    }

    @Override
    public String b() {
        return this.advertiser;
    }

    @Override
    public String c() {
        return this.body;
    }

    @Override
    public String d() {
        return this.callToAction;
    }

    @Override
    public String e() {
        return this.headline;
    }

    @Override
    public String f() {
        return this.price;
    }

    @Override
    public Double g() {
        return this.starRating;
    }

    @Override
    public String h() {
        return this.store;
    }

    @Override
    public VideoController i() {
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
