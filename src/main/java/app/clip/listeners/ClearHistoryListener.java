/*
 * Clears the browsing history from a dialog button. It closes the dialog, replaces the stored JSON
 * with an empty array, and then has the browse fragment reload so the list redraws empty.
 */
package app.clip.listeners;

import android.content.Context;
import android.content.DialogInterface;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

/**
 * Delete-all of the history list: stores an empty list under historyListXml/historyList.
 */
public class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final BrowseFragApp app;

    public ClearHistoryListener(BrowseFragApp app) {
        this.app = app;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.app.getActivity().getSharedPreferences("historyListXml", Context.MODE_PRIVATE).edit().putString("historyList", "[]").apply();
        this.app.loadHistory();
    }
}
