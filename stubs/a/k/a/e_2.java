// Stand-in for the support library's Fragment (obfuscated a.k.a.e), over android.app.Fragment:
// a(inflater, container, state) creates the view, y() runs when it is destroyed, A() on resume;
// e() is the activity, i() the context, h() the child fragment manager, h the arguments, x_2 the
// fragment that added this one, H the "super was called" flag.
package a.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e_2 extends Fragment {
    public Bundle h;
    public boolean H;
    public e_2 x_2;

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void y() {
        H = true;
    }

    public void A() {
        H = true;
    }

    public Activity e() {
        return getActivity();
    }

    public Context i() {
        return getActivity();
    }

    public j h() {
        return new j(getChildFragmentManager());
    }

    /** Sets the arguments where the platform keeps them across recreation; h reads them back. */
    public void f(Bundle arguments) {
        setArguments(arguments);
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        h = getArguments();
        if (getParentFragment() instanceof e_2) {
            x_2 = (e_2) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y();
    }
}
