/*
 * Shows a list of finished-video thumbnails with no title or other text, each loaded by Glide from
 * an AppFinishedModel's savepath. Each bind puts an OtherVideoClickListener on the thumbnail. That
 * listener calls playVideoItem on the host interface directly, without casting it to a fragment.
 */
package app.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.VideoItemClickListener;
import app.models.entities.AppFinishedModel;

import ixtetor.ixtetor.ixtetor.R;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OtherVideosAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the item count and thumbnail lookups read it directly, so it must not
     * change without notifying the adapter.
     */
    public List<AppFinishedModel> otherVideos;
    public VideoItemClickListener host;
    public Context context;

    public OtherVideosAdapter(List<AppFinishedModel> videos,
                              VideoItemClickListener hostInterface,
                              Context context) {
        otherVideos = videos;
        host = hostInterface;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OtherVideoViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_other_videos,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OtherVideoViewHolder itemVH = (OtherVideoViewHolder) holder;

        com.bumptech.glide.Glide.with(context)
                .load(otherVideos.get(position).savepath)
                .into(itemVH.thumbnail);

        // The thumbnail itself is the click target, since the view holder keeps no other view.
        itemVH.thumbnail.setOnClickListener(
                new OtherVideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return otherVideos.size();
    }

    public class OtherVideoViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView thumbnail;

        public OtherVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.roundedImageViewOtherVideos);
        }
    }
}
