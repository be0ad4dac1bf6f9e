/*
 * Passes a tapped download option to the host, which must be a VideoDownloadBottomSheetFrag. It
 * calls selectVideo with the option, its position, true and the adapter's full option list.
 */
package app.progress;

import android.view.View;

import app.listeners.DownloadHost;
import app.models.entities.VideoOption;

import ixtetor.ixtetor.ixtetor.VideoDownloadBottomSheetFrag;

import java.util.ArrayList;

public class DownloadLinkClickListener implements View.OnClickListener {

    public final DownloadLinkAdapter adapter;
    public final int position;

    public DownloadLinkClickListener(DownloadLinkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        try {
            DownloadHost host = adapter.host;
            VideoOption option = adapter.downloadLinks.get(position);
            int pos = position;
            ArrayList<VideoOption> optionList = adapter.downloadLinks;
            VideoDownloadBottomSheetFrag frag = (VideoDownloadBottomSheetFrag) host;
            frag.selectVideo(option, pos, true, optionList);
        } catch (IndexOutOfBoundsException error) {
            error.printStackTrace();
        }
    }
}
