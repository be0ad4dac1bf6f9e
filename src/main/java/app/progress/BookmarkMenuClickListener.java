/*
 * Shows the overflow popup for one history or bookmark row and passes the chosen action to the
 * host. The adapter's listType picks which menu resource is inflated. Each recognised menu item
 * reads the row's entity from adapter.historyItems when the item is picked, not when the row was
 * bound. It then calls handleItemAction on the host, cast to BrowseFragApp, with a distinct
 * integer code, so the adapter's host must be a BrowseFragApp.
 */
package app.progress;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.listeners.BookmarkHost;
import app.models.entities.BookmarkEntity;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;
import ixtetor.ixtetor.ixtetor.R;

public class BookmarkMenuClickListener implements View.OnClickListener {

    /**
     * holder supplies the menu icon that anchors the popup, and position indexes
     * adapter.historyItems once an item is picked.
     */
    public final HistoryBookmarkAdapter.HistoryBookmarkViewHolder holder;
    public final HistoryBookmarkAdapter adapter;
    public final int position;

    public BookmarkMenuClickListener(HistoryBookmarkAdapter adapter,
                                     HistoryBookmarkAdapter.HistoryBookmarkViewHolder holder,
                                     int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        //creating a popup menu
        PopupMenu popup = new PopupMenu(adapter.context, holder.menu);

        //inflating menu from xml resource
        if (adapter.listType.equals("history"))
            popup.getMenuInflater().inflate(R.menu.popup_history, popup.getMenu());
        else
            popup.getMenuInflater().inflate(R.menu.popup_bookmark, popup.getMenu());

        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Delete sends code 1, add bookmark 2, delete bookmark 3 and open in new tab 0;
                // the host tells these actions apart only by this code.
                if (item.getItemId() == R.id.action_delete) {

                    BookmarkHost host = adapter.host;
                    BookmarkEntity selected = adapter.historyItems.get(position);
                    ((BrowseFragApp) host).handleItemAction(selected, position, 1);
                    return true;

                } else if (item.getItemId() == R.id.action_add_bookmark) {

                    BookmarkHost host = adapter.host;
                    BookmarkEntity selected = adapter.historyItems.get(position);
                    ((BrowseFragApp) host).handleItemAction(selected, position, 2);
                    return true;

                } else if (item.getItemId() == R.id.action_delete_bookmark) {

                    BookmarkHost host = adapter.host;
                    BookmarkEntity selected = adapter.historyItems.get(position);
                    ((BrowseFragApp) host).handleItemAction(selected, position, 3);
                    return true;

                } else if (item.getItemId() == R.id.action_open_in_new_tab) {

                    BookmarkHost host = adapter.host;
                    BookmarkEntity selected = adapter.historyItems.get(position);
                    ((BrowseFragApp) host).handleItemAction(selected, position, 0);
                    return true;

                } else {
                    // Unrecognised items are still reported as handled, so the click is consumed
                    // without any action.
                    return true;
                }
            }
        });

        popup.show(); //showing popup menu
    }
}
