// Stand-in for the support library's DialogFragment: the fragment's view is shown in the dialog
// that onCreateDialog(state) creates; dismissInternal(allowStateLoss) dismisses it and removes the
// fragment. mDismissed is "dismissed", mShownByMe "shown by me".
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public boolean mDismissed = true;
    public boolean mShownByMe;
    public Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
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
            dialog = onCreateDialog(null);
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismissInternal(true);
                }
            });
        }
        dialog.show();
    }
}
