/*
 * The callback a download-option list uses to report one option being checked or unchecked.
 */
package app.listeners;

import app.models.entities.VideoOption;

import java.util.ArrayList;

public interface DownloadHost {
    void selectVideo(VideoOption option, int position, boolean checked, ArrayList<VideoOption> options);
}
