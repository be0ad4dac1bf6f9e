/*
 * Opens the page behind a tapped browser icon. It looks up the icon at its bound position in the
 * adapter's list, switches the host (which must be a BrowseFragApp) to its web view and loads the
 * icon's url there.
 */
package app.progress;

import android.view.View;

import app.listeners.BrowseHost;
import app.models.icons.BrowserIcon;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

public class BrowserIconClickListener implements View.OnClickListener {

    public final BrowserIconsAdapter adapter;
    public final int position;

    public BrowserIconClickListener(BrowserIconsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        BrowseHost host = adapter.host;
        BrowserIcon icon = adapter.browserIcons.get(position);
        BrowseFragApp app = (BrowseFragApp) host;
        app.showWebView();
        app.webView.loadUrl(icon.url);
    }
}
