// Stand-in for the mobile-ads SDK's video controller (no ad is ever served).
package com.google.android.gms.ads;

/**
 * Video controller of a native ad.
 */
public final class VideoController {

    public boolean hasVideo;

    public VideoLifecycleCallbacks callbacks;

    /** Whether the ad has a video asset. */
    public boolean hasVideo() {
        return this.hasVideo;
    }

    /** Registers the video lifecycle callbacks. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public static abstract class VideoLifecycleCallbacks {

        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
