// Stand-in for the support library's BackStackRecord, over android.app.FragmentTransaction:
// doAddOp(container, fragment, tag, 1) adds, commitInternal(allowStateLoss) commits.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public final android.app.FragmentTransaction transaction;

    public BackStackRecord(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Commands other than 1 are ignored; the library records each command given.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int command) {
        if (command == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
