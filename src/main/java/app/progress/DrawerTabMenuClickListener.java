/*
 * Handles the delete icon on a drawer tab row by passing that tab's BookmarkRecord and its
 * position to onTabDelete on the host, which must be a BrowseFragApp. The record is read from
 * adapter.tabs when the icon is tapped.
 */
package app.progress;

import android.view.View;

import app.listeners.DrawerHost;
import app.models.entities.BookmarkRecord;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

public class DrawerTabMenuClickListener implements View.OnClickListener {

    public final DrawerTabsAdapter adapter;
    public final int position;

    public DrawerTabMenuClickListener(DrawerTabsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        DrawerHost host = adapter.host;
        BookmarkRecord record = adapter.tabs.get(position);
        ((BrowseFragApp) host).onTabDelete(record, position);
    }
}
