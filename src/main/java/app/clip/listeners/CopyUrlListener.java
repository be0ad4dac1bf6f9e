/*
 * Copies the text shown in the given view to the clipboard as plain text labelled "url". It then
 * shows a short confirmation toast and dismisses the dialog.
 */
package app.clip.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import ixtetor.ixtetor.ixtetor.FinishedFragApp;
import ixtetor.ixtetor.ixtetor.R;

public class CopyUrlListener implements DialogInterface.OnClickListener {

    public final FinishedFragApp fragment;

    public final TextView pathView;

    public CopyUrlListener(FinishedFragApp fragment, TextView pathView) {
        this.fragment = fragment;
        this.pathView = pathView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        ((ClipboardManager) this.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", this.pathView.getText().toString()));
        // The text is read from the view at click time, so it is whatever the view shows then, not
        // when the listener was built.
        Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.COPIED), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
