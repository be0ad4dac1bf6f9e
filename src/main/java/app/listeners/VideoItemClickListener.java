/*
 * Called with the tapped finished video and its position in the list.
 */
package app.listeners;

import app.models.entities.AppFinishedModel;

public interface VideoItemClickListener {
    void playVideoItem(AppFinishedModel video, int position);
}
