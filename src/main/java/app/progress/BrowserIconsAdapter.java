/*
 * Fills a RecyclerView with round browser icons, one per BrowserIcon, each loaded by Glide from
 * its iconUrl. Binding attaches a BrowserIconClickListener that carries this adapter and the row
 * position, and that listener reads host and browserIcons back from the adapter when tapped.
 */
package app.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BrowseHost;
import app.models.icons.BrowserIcon;

import ixtetor.ixtetor.ixtetor.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class BrowserIconsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, not copied. Item count and click lookups both read it, so any
     * change to it must be followed by a notify call on the adapter.
     */
    public ArrayList<BrowserIcon> browserIcons;
    public Context context;
    public BrowseHost host;

    public BrowserIconsAdapter(ArrayList<BrowserIcon> browserIcons,
                               BrowseHost host,
                               Context context) {
        this.browserIcons = browserIcons;
        this.host = host;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrowserIconViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_adapter_browser_icons,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrowserIconViewHolder viewHolder = (BrowserIconViewHolder) holder;

        // Glide is tied to the stored context rather than the parent view's, so the load follows
        // that context's lifecycle.
        com.bumptech.glide.Glide.with(context)
                .load(browserIcons.get(position).iconUrl)
                .into(viewHolder.icon);

        // A new listener is made on every bind so that it holds the position being bound now.
        viewHolder.icon.setOnClickListener(
                new BrowserIconClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return browserIcons.size();
    }

    public class BrowserIconViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView icon;

        public BrowserIconViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.roundedImageViewWebBrowserIcon);
        }

    }
}
