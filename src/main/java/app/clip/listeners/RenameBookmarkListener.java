/*
 * Dialog button handler that passes the entered text and the chosen item to the fragment's
 * renameItem.
 */
package app.clip.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import ixtetor.ixtetor.ixtetor.FinishedFragApp;

import app.models.entities.AppFinishedModel;

public class RenameBookmarkListener implements DialogInterface.OnClickListener {

    public final FinishedFragApp fragment;

    public final AppFinishedModel item;

    public final EditText nameInput;

    public RenameBookmarkListener(FinishedFragApp fragment, AppFinishedModel item, EditText nameInput) {
        this.fragment = fragment;
        this.item = item;
        this.nameInput = nameInput;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The text is read when the button is pressed and passed on untrimmed, so empty input goes
        // through unchanged.
        this.fragment.renameItem(this.item, this.nameInput.getText().toString());
    }
}
