/*
 * Connects the fragment's seven view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id and fails with an exception naming the field if a view is
 * missing or has the wrong type. unbind nulls those fields and the stored target, so onDestroyView
 * leaves no views held by the fragment. A second unbind hits the null target and throws
 * IllegalStateException, so each binding must be unbound exactly once.
 */
package ixtetor.ixtetor.ixtetor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

public class VideoDownloadBottomSheetFrag_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    public VideoDownloadBottomSheetFrag target;

    public VideoDownloadBottomSheetFrag_ViewBinding(VideoDownloadBottomSheetFrag target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewSelectVideoBottomSheet, "field 'recyclerView'", RecyclerView.class);
        target.relativeLayoutBottom = Utils.findRequiredViewAsType(source, R.id.relativeLayoutBottomSheetBottom, "field 'relativeLayoutBottom'", RelativeLayout.class);
        target.roundedImageViewVideoThumbnail = Utils.findRequiredViewAsType(source, R.id.roundedImageViewBottomSheetVideoThumbnail, "field 'roundedImageViewVideoThumbnail'", RoundedImageView.class);
        target.textViewSelectVideo = Utils.findRequiredViewAsType(source, R.id.textViewBottomSheetSelectVideo, "field 'textViewSelectVideo'", TextView.class);
        target.textViewVideoLength = Utils.findRequiredViewAsType(source, R.id.textViewBottomSheetVideoLength, "field 'textViewVideoLength'", TextView.class);
        target.textViewVideoSize = Utils.findRequiredViewAsType(source, R.id.textViewBottomSheetVideoSize, "field 'textViewVideoSize'", TextView.class);
        target.textViewVideoTitle = Utils.findRequiredViewAsType(source, R.id.textViewBottomSheetVideoTitle, "field 'textViewVideoTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoDownloadBottomSheetFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so any later call fails the guard above.
            this.target = null;
            target.recyclerView = null;
            target.relativeLayoutBottom = null;
            target.roundedImageViewVideoThumbnail = null;
            target.textViewSelectVideo = null;
            target.textViewVideoLength = null;
            target.textViewVideoSize = null;
            target.textViewVideoTitle = null;
        }
    }
}
