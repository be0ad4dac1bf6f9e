/*
 * Lists the VideoOption entries offered for download as cards in a RecyclerView. Each row shows a
 * tick or a gray circle according to the option's selected flag, its size text, and its url with
 * any query part cut off. Tapping a card hands this adapter and the position to a
 * DownloadLinkClickListener, which reports the choice to the host.
 */
package app.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DownloadHost;
import app.models.entities.VideoOption;

import ixtetor.ixtetor.ixtetor.R;

import java.util.ArrayList;

public class DownloadLinkAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read both by binding and by the click listener, which also passes the
     * whole list on to the host.
     */
    public ArrayList<VideoOption> downloadLinks;
    public DownloadHost host;
    public Context context;

    public DownloadLinkAdapter(ArrayList<VideoOption> links,
                               DownloadHost host,
                               Context context) {
        downloadLinks = links;
        this.host = host;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadLinkViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adp_bottom_sheet_download_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DownloadLinkViewHolder viewHolder = (DownloadLinkViewHolder) holder;

        // The selected flag alone decides the icon, so after a selection change the affected rows
        // must be rebound before the icon updates.
        if(downloadLinks.get(position).selected){
            viewHolder.check.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.checked_green_tick));
        }else{
            viewHolder.check.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(context, R.drawable.gray_circle_bg));
        }

        viewHolder.size.setText(downloadLinks.get(position).size);

        // Text from the last '?' onward is dropped: a url of v.mp4?a=1 shows as v.mp4, and a?b?c
        // shows as a?b. A url with no '?' is shown whole.
        if(downloadLinks.get(position).url.contains("?")) {
            viewHolder.type.setText(downloadLinks.get(position).url
                    .substring(0, downloadLinks.get(position).url.lastIndexOf('?')));
        }else {
            viewHolder.type.setText(downloadLinks.get(position).url);
        }

        viewHolder.card.setOnClickListener(new DownloadLinkClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return downloadLinks.size();
    }

    public class DownloadLinkViewHolder extends RecyclerView.ViewHolder {

        public ImageView check;
        public TextView type, size;
        public CardView card;

        public DownloadLinkViewHolder(View v) {
            super(v);
            check = v.findViewById(R.id.imageViewBottomSheetListCheck);
            type = v.findViewById(R.id.textViewBottomSheetListType);
            size = v.findViewById(R.id.textViewBottomSheetListSize);
            card = v.findViewById(R.id.cardViewDownloadLinkList);
        }
    }
}
