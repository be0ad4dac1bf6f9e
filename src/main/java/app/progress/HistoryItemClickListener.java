/*
 * Opens a history or bookmark entry when its row is tapped. It fetches the entity at the bound
 * position, makes the host (which must be a BrowseFragApp) show its web view, and loads the
 * entity's url there.
 */
package app.progress;

import android.view.View;

import app.listeners.BookmarkHost;
import app.models.entities.BookmarkEntity;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

public class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryBookmarkAdapter adapter;
    public final int position;

    public HistoryItemClickListener(HistoryBookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        BookmarkHost host = adapter.host;
        BookmarkEntity entity = adapter.historyItems.get(position);
        BrowseFragApp app = (BrowseFragApp) host;
        app.showWebView();
        app.webView.loadUrl(entity.url);
    }
}
