// Stand-in for the mobile-ads SDK's internal wrapper of native ad options.
package d.f.b.a.e.a;

import d.f.b.a.a.n.c_2;

public final class i {

    public final c_2 a;

    public i(c_2 options) {
        this.a = options;
    }
}
