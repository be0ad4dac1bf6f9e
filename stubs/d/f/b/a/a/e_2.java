// Stand-in for the mobile-ads SDK's ad size (no ad is ever served).
package d.f.b.a.a;

/**
 * Ad size in dp.
 */
public final class e_2 {

    /** The standard 320x50 banner. */
    public static final e_2 e = new e_2(320, 50);

    public final int width;

    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
