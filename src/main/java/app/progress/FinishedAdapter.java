/*
 * Lists finished downloads, each row showing its title and a thumbnail that Glide loads from
 * savepath. Binding aligns the title by the current layout direction and attaches two listeners
 * that carry the row position. FinishedClickListener goes on the row, and
 * FinishedMenuClickListener also gets the view holder so its popup can anchor on the menu icon.
 * Both listeners read finishedVideos and host back from this adapter, and the menu listener also
 * uses context to build its popup.
 */
package app.progress;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FinishedHost;
import app.models.entities.AppFinishedModel;

import ixtetor.ixtetor.ixtetor.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FinishedAdapter extends RecyclerView.Adapter {

    public List<AppFinishedModel> finishedVideos;
    public FinishedHost host;
    public Context context;

    public FinishedAdapter(List<AppFinishedModel> videos,
                           FinishedHost hostInterface,
                           Context context) {
        finishedVideos = videos;
        host = hostInterface;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FinishedViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_finished,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FinishedViewHolder itemVH = (FinishedViewHolder) holder;
        itemVH.title.setText(finishedVideos.get(position).title);

        com.bumptech.glide.Glide.with(context)
                .load(finishedVideos.get(position).savepath)
                .into(itemVH.thumbnail);

        // In a right-to-left configuration the title gets Gravity.END, otherwise Gravity.START.
        // The direction is read on every bind, so a configuration change takes effect on the next
        // bind.
        int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
        boolean isRTL = layoutDirection == View.LAYOUT_DIRECTION_RTL;

        itemVH.title.setGravity(isRTL ? (Gravity.END) : (Gravity.START));

        itemVH.item.setOnClickListener(
                new FinishedClickListener(this, position));

        // The holder is passed along because the popup needs its menu view as an anchor.
        itemVH.menu.setOnClickListener(
                new FinishedMenuClickListener(this, itemVH, position));
    }

    @Override
    public int getItemCount() {
        return finishedVideos.size();
    }

    public class FinishedViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView menu;
        public RoundedImageView thumbnail;
        public RelativeLayout item;

        public FinishedViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.textViewFinishedTitle);
            thumbnail = itemView.findViewById(R.id.roundedImageViewFinished);
            menu = itemView.findViewById(R.id.imageViewFinishedMenu);
            item = itemView.findViewById(R.id.relativeLayoutGlobalFinishedItem);
        }
    }
}
