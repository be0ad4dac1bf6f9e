// Stand-in for the support library's AlertDialog (obfuscated a.a.k.k), over android.app.AlertDialog:
// d is its controller (d.a(message) sets the message), a(which, text, listener) sets a button.
// The builder k.a_2 keeps its parameters in a_5; a() creates the dialog, b() creates and shows it.
package a.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {
    public final AlertController d;

    public k(Context context) {
        super(context);
        d = new AlertController(this);
    }

    public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            return a(a_5.a.getText(textId), listener);
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.l = text;
            a_5.n = listener;
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.k = listener;
            return this;
        }

        public k a() {
            k dialog = new k(a_5.a);
            AlertController.b_2 params = a_5;
            if (params.f != null) {
                dialog.setTitle(params.f);
            }
            if (params.h != null) {
                dialog.setMessage(params.h);
            }
            if (params.c != 0) {
                dialog.setIcon(params.c);
            }
            if (params.i != null) {
                dialog.setButton(BUTTON_POSITIVE, params.i, params.k);
            }
            if (params.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.l, params.n);
            }
            if (params.z != null) {
                dialog.setView(params.z);
            }
            return dialog;
        }

        public k b() {
            k dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
