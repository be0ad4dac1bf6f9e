/*
 * Confirm action of a delete dialog: whichever button is wired to it, it passes the captured
 * finished video to the fragment's deleteItem, which removes both the database row and the file.
 */
package app;

import android.content.DialogInterface;

import app.models.entities.AppFinishedModel;

import ixtetor.ixtetor.ixtetor.FinishedFragApp;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final FinishedFragApp fragment;

    public final AppFinishedModel item;

    public DeleteConfirmListener(FinishedFragApp fragment, AppFinishedModel item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.deleteItem(this.item);
    }
}
