// Stand-in for the mobile-ads SDK's internal wrapper of an ad listener.
package d.f.b.a.e.a;

import d.f.b.a.a.b_2;

public final class lu1 {

    public final b_2 a;

    public lu1(b_2 listener) {
        this.a = listener;
    }
}
