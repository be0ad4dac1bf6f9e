/*
 * Copies views from the inflated page into ShowVideoPlayerPage's public view fields and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which takes the
 * quoted field description for the error it raises when a view is missing or has the wrong type.
 * unbind nulls target first and then the same 16 fields, so a second call finds target null and
 * throws.
 */
package ixtetor.ixtetor.ixtetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ShowVideoPlayerPage_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a cleared binding is
     * recognised.
     */
    public ShowVideoPlayerPage target;

    public ShowVideoPlayerPage_ViewBinding(ShowVideoPlayerPage target, View source) {
        this.target = target;
        // Field names and ids do not always match: imageViewBack comes from
        // imageViewVideoPlayerBack and imageViewOptions from imageViewVideoPlayerOptions, the same
        // ids that onViewClickedx switches on.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewVideoPlayerBack, "field 'imageViewBack'", ImageView.class);
        target.imageViewOptions = Utils.findRequiredViewAsType(source, R.id.imageViewVideoPlayerOptions, "field 'imageViewOptions'", ImageView.class);
        target.imageViewVideoNextTrack = Utils.findRequiredViewAsType(source, R.id.imageViewVideoNextTrack, "field 'imageViewVideoNextTrack'", ImageView.class);
        target.imageViewVideoPausePlay = Utils.findRequiredViewAsType(source, R.id.imageViewVideoPausePlay, "field 'imageViewVideoPausePlay'", ImageView.class);
        target.imageViewVideoPreviousTrack = Utils.findRequiredViewAsType(source, R.id.imageViewVideoPreviousTrack, "field 'imageViewVideoPreviousTrack'", ImageView.class);
        target.imageViewVideoReload = Utils.findRequiredViewAsType(source, R.id.imageViewVideoReload, "field 'imageViewVideoReload'", ImageView.class);
        target.imageViewVideoSound = Utils.findRequiredViewAsType(source, R.id.imageViewVideoSound, "field 'imageViewVideoSound'", ImageView.class);
        // linearLayout is the bottom bar, linearLayoutVideoBottom, which onConfigurationChanged
        // hides in landscape.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutVideoBottom, "field 'linearLayout'", LinearLayout.class);
        target.linearLayoutVideoOtherVideos = Utils.findRequiredViewAsType(source, R.id.linearLayoutVideoOtherVideos, "field 'linearLayoutVideoOtherVideos'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideosOther, "field 'recyclerView'", RecyclerView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBarVideoLength, "field 'seekBar'", SeekBar.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewVideoPlayerToolbarTitle, "field 'textViewTitle'", TextView.class);
        target.textViewVideoEndTime = Utils.findRequiredViewAsType(source, R.id.textViewVideoEndTime, "field 'textViewVideoEndTime'", TextView.class);
        target.textViewVideoStartTime = Utils.findRequiredViewAsType(source, R.id.textViewVideoStartTime, "field 'textViewVideoStartTime'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarVideoPlayer, "field 'toolbar'", Toolbar.class);
        // videoPlayer has to be bound for onCreate to set the path and listeners right after
        // binding.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", VideoView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the field be cleared first while the views are still
        // reachable for nulling.
        ShowVideoPlayerPage target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling each field drops the activity's references to its views.
            target.imageViewBack = null;
            target.imageViewOptions = null;
            target.imageViewVideoNextTrack = null;
            target.imageViewVideoPausePlay = null;
            target.imageViewVideoPreviousTrack = null;
            target.imageViewVideoReload = null;
            target.imageViewVideoSound = null;
            target.linearLayout = null;
            target.linearLayoutVideoOtherVideos = null;
            target.recyclerView = null;
            target.seekBar = null;
            target.textViewTitle = null;
            target.textViewVideoEndTime = null;
            target.textViewVideoStartTime = null;
            target.toolbar = null;
            target.videoPlayer = null;
            return;
        }
        // Reached only when target is already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
