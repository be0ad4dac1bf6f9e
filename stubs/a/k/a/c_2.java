// Stand-in for the support library's DialogFragment (obfuscated a.k.a.c): the fragment's view is
// shown in the dialog that g(state) creates; f(allowStateLoss) dismisses it and removes the fragment.
// g0 is "dismissed", h0 "shown by me".
package a.k.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {
    public boolean g0 = true;
    public boolean h0;
    public Dialog dialog;

    public Dialog g(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void f(boolean allowStateLoss) {
        if (g0) {
            return;
        }
        g0 = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isAdded()) {
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = g(null);
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    f(true);
                }
            });
        }
        dialog.show();
    }
}
