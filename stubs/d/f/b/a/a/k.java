// Stand-in for the mobile-ads SDK's video controller (no ad is ever served).
package d.f.b.a.a;

/**
 * Video controller of a native ad.
 */
public final class k {

    public boolean hasVideo;

    public a_2 callbacks;

    /** Whether the ad has a video asset. */
    public boolean a() {
        return this.hasVideo;
    }

    /** Registers the video lifecycle callbacks. */
    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public static abstract class a_2 {

        /** The video ended. */
        public void a() {
        }
    }
}
