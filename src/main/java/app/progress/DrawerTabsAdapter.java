/*
 * Lists the open browser tabs in the navigation drawer, one row per BookmarkRecord showing its
 * title. Each bind attaches two listeners that carry this adapter and the row position.
 * DrawerTabClickListener goes on the whole row to switch to that tab, and
 * DrawerTabMenuClickListener goes on the delete icon. Both read tabs and host back from the
 * adapter when tapped.
 */
package app.progress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DrawerHost;
import app.models.entities.BookmarkRecord;

import ixtetor.ixtetor.ixtetor.R;

import java.util.List;

public class DrawerTabsAdapter extends RecyclerView.Adapter {

    public List<BookmarkRecord> tabs;
    public DrawerHost host;

    /**
     * tabList is a raw List, so its elements are only assumed to be BookmarkRecord. Any other
     * element fails with a ClassCastException when it is read, not here.
     */
    public DrawerTabsAdapter(List tabList,
                             DrawerHost hostInterface) {
        tabs = tabList;
        host = hostInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerTabViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.app_adapter_drawer_tabs,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DrawerTabViewHolder itemVH = (DrawerTabViewHolder) holder;
        itemVH.name.setText(tabs.get(position).title);

        itemVH.item.setOnClickListener(
                new DrawerTabClickListener(this, position));

        itemVH.delete.setOnClickListener(
                new DrawerTabMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public class DrawerTabViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView delete;
        public RelativeLayout item;

        public DrawerTabViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.textViewTabFromDrawerName);
            delete = itemView.findViewById(R.id.imageViewDeleteTabFromDrawer);
            item = itemView.findViewById(R.id.relativeLayoutTabsInDrawer);
        }
    }
}
