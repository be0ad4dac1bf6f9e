/*
 * Switches the browser to a tab chosen in the drawer. It records the tab's position as the host's
 * tabIndex and closes the drawer on the start side. It then shows either the home view or the web
 * view loaded with the tab's url.
 */
package app.progress;

import android.view.Gravity;
import android.view.View;

import app.listeners.DrawerHost;
import app.models.entities.BookmarkRecord;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

public class DrawerTabClickListener implements View.OnClickListener {

    public final DrawerTabsAdapter adapter;
    public final int position;

    public DrawerTabClickListener(DrawerTabsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {

        DrawerHost host = adapter.host;
        // record.url must not be null, because equals is called on it.
        BookmarkRecord record = adapter.tabs.get(position);
        int pos = position;
        BrowseFragApp app = (BrowseFragApp) host;
        app.tabIndex = pos;
        app.drawerLayout.closeDrawer(Gravity.START);
        // a tab without a url shows the home page
        if (record.url.equals("")) {
            app.showHistory();
        } else {
            app.showWebView();
            app.webView.loadUrl(record.url);
        }
    }
}
