/*
 * Dialog button handler that only dismisses the dialog. The fragment passed to the constructor is
 * not kept.
 */
package app.clip.listeners;

import android.content.DialogInterface;

import ixtetor.ixtetor.ixtetor.FinishedFragApp;

public class DismissFinishedListener implements DialogInterface.OnClickListener {
    public DismissFinishedListener(FinishedFragApp fragment) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
