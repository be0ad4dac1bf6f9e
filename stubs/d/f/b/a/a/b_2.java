// Stand-in for the mobile-ads SDK's ad listener (no ad is ever served).
package d.f.b.a.a;

/**
 * Ad listener. Subclasses override what they want to hear.
 */
public abstract class b_2 {

    /** The ad failed to load; 3 means no ad was available. */
    public void a(int errorCode) {
    }
}
