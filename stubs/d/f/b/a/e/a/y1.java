// Stand-in for the mobile-ads SDK's internal wrapper of a native-ad-loaded listener.
package d.f.b.a.e.a;

import d.f.b.a.a.n.j;

public final class y1 {

    public final j.b_2 a;

    public y1(j.b_2 listener) {
        this.a = listener;
    }
}
