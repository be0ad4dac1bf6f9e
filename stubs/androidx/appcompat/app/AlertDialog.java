// Stand-in for the support library's AlertDialog, over android.app.AlertDialog:
// d is its controller, the library's mAlert (d.setMessage(message) sets the message); the name
// mAlert is the platform dialog's own controller field, which Robolectric reads by name. Buttons
// are set with the platform's setButton. The Builder keeps its parameters in P; create() creates
// the dialog, show() creates and shows it.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController d;

    public AlertDialog(Context context) {
        super(context);
        d = new AlertController(this);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            AlertController.AlertParams params = P;
            if (params.mTitle != null) {
                dialog.setTitle(params.mTitle);
            }
            if (params.mMessage != null) {
                dialog.setMessage(params.mMessage);
            }
            if (params.mIconId != 0) {
                dialog.setIcon(params.mIconId);
            }
            if (params.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            }
            if (params.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            }
            if (params.mView != null) {
                dialog.setView(params.mView);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
