/*
 * Lists history or bookmark entries for one RecyclerView, each row showing a title and a url. The
 * listType string is only stored here; BookmarkMenuClickListener reads it to choose between the
 * history and bookmark popups. Binding attaches that menu listener, which also takes the view
 * holder as the popup anchor. It also attaches a HistoryItemClickListener on the whole row that
 * opens the entry's url. Both listeners read historyItems and host back from this adapter.
 */
package app.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BookmarkHost;
import app.models.entities.BookmarkEntity;

import ixtetor.ixtetor.ixtetor.R;

import java.util.ArrayList;

public class HistoryBookmarkAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the listeners index it with the bound position when tapped.
     */
    public ArrayList<BookmarkEntity> historyItems;
    public BookmarkHost host;
    public Context context;
    /**
     * Compared with equals against "history", so it must not be null; any other value gets the
     * bookmark menu.
     */
    public String listType;

    public HistoryBookmarkAdapter(ArrayList<BookmarkEntity> entries,
                                  BookmarkHost hostInterface,
                                  Context context,
                                  String listType) {
        historyItems = entries;
        host = hostInterface;
        this.context = context;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryBookmarkViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_history_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HistoryBookmarkViewHolder itemVH = (HistoryBookmarkViewHolder) holder;
        itemVH.title.setText(historyItems.get(position).title);
        itemVH.url.setText(historyItems.get(position).url);

        itemVH.menu.setOnClickListener(
                new BookmarkMenuClickListener(this, itemVH, position));

        itemVH.item.setOnClickListener(
                new HistoryItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    public class HistoryBookmarkViewHolder extends RecyclerView.ViewHolder {

        public TextView title, url;
        public ImageView menu;
        public RelativeLayout item;

        public HistoryBookmarkViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.textViewHistoryBookmarkTitle);
            url = itemView.findViewById(R.id.textViewHistoryBookmarkUrl);
            menu = itemView.findViewById(R.id.imageViewHistoryBookmarkMenuIcon);
            item = itemView.findViewById(R.id.relativeLayoutAdapterHistoryBookmark);
        }
    }
}
