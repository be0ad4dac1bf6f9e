// Stand-in for the support library's back-stack record (obfuscated a.k.a.a), over
// android.app.FragmentTransaction: a(container, fragment, tag, 1) adds, a(allowStateLoss) commits.
package a.k.a;

import android.app.FragmentTransaction;

public class a_2 extends s {
    public final FragmentTransaction transaction;

    public a_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void a(int containerViewId, e_2 fragment, String tag, int command) {
        if (command == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int a(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
