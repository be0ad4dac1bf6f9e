package app.progress;

import android.view.View;

import ixtetor.ixtetor.ixtetor.MainActivity;
import ixtetor.ixtetor.ixtetor.ProgressFragApp;
import ixtetor.ixtetor.ixtetor.R;

/**
 * Click handler for one row's pause/resume button. It keeps the adapter, the row position and the
 * holder that were current when the row was bound.
 */
public class DownloadToggleListener implements View.OnClickListener {

    public final ProgressAdapter adapter;
    public final int position;
    public final ProgressAdapter.ProgressViewHolder holder;

    @Override
    public void onClick(View view) {

        // Current status of this download
        byte state = com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(adapter.items.get(position).id, null);

        // Status 3 means the download is running: pause it, otherwise resume the downloads
        if (state == 3) {

            // 1. Show the play button for the paused item
            holder.pauseButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(adapter.context, R.drawable.play_download));

            // 2. Let the main activity pause this download
            int downloadId = adapter.items.get(position).id;
            ProgressFragApp fragment = (ProgressFragApp) adapter.host;
            // The pause request reaches MainActivity only when getActivity() is non-null. Otherwise the icon
            // still changes, but nothing is paused.
            if (fragment.getActivity() != null) {
                ((MainActivity) fragment.getContext()).pauseDownload(downloadId);
            }
        }
        else {

            // 1. Show the pause button
            holder.pauseButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(adapter.context, R.drawable.pause_download));

            // 2. Let the main activity resume the downloads
            ProgressFragApp fragment = (ProgressFragApp) adapter.host;
            // Resuming calls resumeDownloads() with no id. It is not limited to this row's
            // download.
            if (fragment.getActivity() != null) {
                ((MainActivity) fragment.getContext()).resumeDownloads();
            }
        }
    }

    public DownloadToggleListener(ProgressAdapter adapter, int position, ProgressAdapter.ProgressViewHolder holder) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
