// Stand-in for the support library's AlertController: a(message) sets the dialog's message; b_2 holds
// a builder's parameters (a context, c icon, f title, h message, i/k positive text and listener,
// l/n negative text and listener, z custom view, y its layout id, E custom spacing).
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

    public void a(CharSequence message) {
        dialog.setMessage(message);
    }

    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public int y;
        public View z;
        public boolean E;

        public b_2(Context context) {
            a = context;
        }
    }
}
