/*
 * Forwards a tap on another video's thumbnail to the adapter's host through playVideoItem. It
 * passes the AppFinishedModel at the bound position and the position itself, with no cast.
 */
package app.progress;

import android.view.View;

public class OtherVideoClickListener implements View.OnClickListener {

    public final OtherVideosAdapter adapter;
    public final int position;

    public OtherVideoClickListener(OtherVideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.host.playVideoItem(adapter.otherVideos.get(position), position);
    }
}
