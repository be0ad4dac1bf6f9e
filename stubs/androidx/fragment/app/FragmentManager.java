// Stand-in for the support library's FragmentManager, over android.app.FragmentManager:
// beginTransaction().
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(manager.beginTransaction());
    }
}
