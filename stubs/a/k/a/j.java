// Stand-in for the support library's FragmentManager (obfuscated a.k.a.j), over android.app.FragmentManager:
// a() begins a transaction.
package a.k.a;

import android.app.FragmentManager;

public class j {
    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    public s a() {
        return new a_2(manager.beginTransaction());
    }
}
