// Stand-in for the support library's FragmentTransaction; BackStackRecord does the work.
package androidx.fragment.app;

public abstract class FragmentTransaction {
}
