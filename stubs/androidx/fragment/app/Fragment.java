// Stand-in for the support library's Fragment, over android.app.Fragment: onCreateView, onResume,
// onDestroyView, getActivity, getContext, getString, startActivity and setArguments are the
// platform's; h() is the child fragment manager as the stand-in FragmentManager (the real name,
// getChildFragmentManager, is the platform method's, which returns the platform type), mArguments
// the arguments, mParentFragment the fragment that added this one.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    public Bundle mArguments;
    public Fragment mParentFragment;

    public FragmentManager h() {
        return new FragmentManager(getChildFragmentManager());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mArguments = getArguments();
        if (getParentFragment() instanceof Fragment) {
            mParentFragment = (Fragment) getParentFragment();
        }
    }
}
