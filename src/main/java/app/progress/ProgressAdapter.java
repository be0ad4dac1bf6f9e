/*
 * Shows a list of DownloadItem entries in a RecyclerView, one row per item. Each bound row shows
 * the title, a downloaded/total size text built by formatSize, a percent progress bar and a
 * thumbnail loaded through Glide. Each row's cancel and pause buttons get listeners that hold this
 * adapter and the row position, so they see the adapter's current items list and host. setItems
 * swaps the list and redraws every row.
 */
package app.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProgressHost;
import app.model.entity.DownloadItem;
import ixtetor.ixtetor.ixtetor.R;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProgressAdapter extends RecyclerView.Adapter {

    /**
     * Binary units, each 1024 times the one before: a kilobyte is 1024 bytes and a megabyte is
     * 1048576 bytes.
     */
    public static double KILOBYTE = 1024.0;
    public static double MEGABYTE = KILOBYTE * 1024.0;
    public static double GIGABYTE = MEGABYTE * 1024.0;
    public static double TERABYTE = GIGABYTE * 1024.0;

    public Context context;

    public ArrayList<DownloadItem> items;
    public ProgressHost host;

    /**
     * Stores the caller's list reference and makes the RecyclerView rebind every visible row.
     */
    public void setItems(ArrayList<DownloadItem> items) {

        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Re-Cast the Holder
        final ProgressViewHolder holderProgress = (ProgressViewHolder) holder;

        // position indexes items directly, so the list must hold the entry RecyclerView is
        // binding.
        holderProgress.titleView.setText(items.get(position).getTitle());

        // Progress in percent
        final float downloadProgress = items.get(position).getDownloadedSize() * 100.0F / items.get(position).getTotalSize();

        // Downloaded and total size as text
        final String downloadSizeString = formatSize(items.get(position).getDownloadedSize()) + " / " + formatSize(items.get(position).getTotalSize());

        // The size text joins two formatSize results; for example, 786432 of 1572864 bytes shows
        // as 768 KB / 1.5 MB, and the bar gets 50.0 percent.
        holderProgress.sizeView.setText(downloadSizeString);

        // Set the progress bar
        holderProgress.progressBar.setProgress(downloadProgress);

        // Load the thumbnail as a bitmap
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        // Makes DiskCacheStrategy.ALL the default for this RequestManager, so loaded thumbnails
        // are cached on disk; it is reapplied on every bind.
        requestManager.applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
        // The thumbnail is decoded as a Bitmap before it is shown.
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        requestBuilder.load(items.get(position).thumbnail);
        // into() starts the load and replaces any earlier request on this view, so a recycled row
        // does not keep an old thumbnail request.
        requestBuilder.into(holderProgress.thumbnailView);

        // Listen for cancel button clicks
        holderProgress.cancelButton.setOnClickListener(new ProgressClickListener(this, position));

        // Listen for pause/resume button clicks
        holderProgress.pauseButton.setOnClickListener(new DownloadToggleListener(this, position, holderProgress));
    }

    /**
     * Picks the largest unit the size stays below, with at most two decimals: 1536 gives 1.5 KB
     * and 1000000 gives 976.56 KB. The default DecimalFormat follows the device locale, so
     * separators vary, and 1000 may show as 1,000 Byte(s).
     */
    public static String formatSize(long size) {
        DecimalFormat dec = new DecimalFormat();
        dec.setMaximumFractionDigits(2);

        try {
            // Sizes below 1024, including negative ones, stay in bytes.
            if (size < KILOBYTE) {
                return dec.format(size)+" Byte(s)";

            } else if (size < MEGABYTE) {
                return dec.format(((double) size)/KILOBYTE)+" KB";

            } else if (size < GIGABYTE) {
                return dec.format(((double) size)/MEGABYTE)+" MB";

            } else if (size < TERABYTE) {
                return dec.format(((double) size)/GIGABYTE)+" GB";

            } else {
                return dec.format(((double) size)/TERABYTE)+" TB";
            }

        } catch (Exception e) {
            // If formatting throws, the plain number is shown in bytes.
            return size+" Byte(s)";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_progress_items, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // items must be non-null whenever RecyclerView asks for the count.
        return items.size();
    }

    /**
     * Keeps the given list, host and context as references; the listeners reach the host and
     * context through them.
     */
    public ProgressAdapter(ArrayList<DownloadItem> items, ProgressHost host, Context context) {

        this.items = items;
        this.host = host;
        this.context = context;
    }

    /**
     * Holds a row's view references so each bind can reuse them; it is an inner class, so each
     * holder keeps a reference to its adapter.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, sizeView;
        public RoundedImageView thumbnailView;
        public ImageView cancelButton, pauseButton;
        public RoundCornerProgressBar progressBar;

        public ProgressViewHolder(View view) {

            super(view);

            // Views are found by id once when the holder is created, not on every bind.
            titleView = view.findViewById(R.id.textViewProgressTitle);
            sizeView = view.findViewById(R.id.textViewProgressSize);
            thumbnailView = view.findViewById(R.id.roundedImageViewProgress);
            cancelButton = view.findViewById(R.id.imageViewCancelDownload);
            pauseButton = view.findViewById(R.id.imageViewPauseDownload);
            progressBar = view.findViewById(R.id.progressBarMainProgress);
        }
    }
}
