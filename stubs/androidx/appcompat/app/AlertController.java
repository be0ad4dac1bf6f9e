// Stand-in for the support library's AlertController: setMessage(message) sets the dialog's message;
// AlertParams holds a builder's parameters (mContext, mIconId, mTitle, mMessage, the positive and
// negative button texts and listeners, mView a custom view, mViewLayoutResId its layout id,
// mViewSpacingSpecified custom spacing).
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setMessage(CharSequence message) {
        dialog.setMessage(message);
    }

    public static class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public int mViewLayoutResId;
        public View mView;
        public boolean mViewSpacingSpecified;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
