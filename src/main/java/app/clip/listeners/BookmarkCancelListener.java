/*
 * Dialog button handler that only dismisses the dialog. The fragment passed to the constructor is
 * not kept.
 */
package app.clip.listeners;

import android.content.DialogInterface;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

public class BookmarkCancelListener implements DialogInterface.OnClickListener {
    public BookmarkCancelListener(BrowseFragApp app) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
