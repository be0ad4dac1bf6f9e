// Stand-in for the mobile-ads SDK's unified native ad (no ad is ever served).
package d.f.b.a.a.n;

import com.google.android.gms.ads.VideoController;

/**
 * Native ad and its assets; an absent asset is null.
 */
public abstract class j {

    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body text. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Video controller. */
    public abstract VideoController i();

    /** Hears that an ad was loaded. */
    public interface b_2 {
        void a(j ad);
    }
}
