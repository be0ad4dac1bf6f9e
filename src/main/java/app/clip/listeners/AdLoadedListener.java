/*
 * Takes each newly loaded native ad and swaps it into the activity's ad slot. The activity's
 * nativeAd, nativeAdContainer and nativeAdView fields hold the current ad state.
 */
package app.clip.listeners;

import android.widget.LinearLayout;

import ixtetor.ixtetor.ixtetor.MainActivity;
import ixtetor.ixtetor.ixtetor.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity activity;

    public AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The earlier ad is destroyed before its reference is overwritten, because nothing here
        // points to it afterwards.
        UnifiedNativeAd previousAd = this.activity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.activity.nativeAd = unifiedNativeAd;
        this.activity.nativeAdContainer = (LinearLayout) this.activity.findViewById(R.id.linearAds);
        // A new view is inflated for every ad with no parent, so the addView call below is what
        // attaches it.
        this.activity.nativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.populateNativeAdView(unifiedNativeAd, this.activity.nativeAdView);
        // Clearing the container first keeps exactly one ad view in it after repeated loads.
        this.activity.nativeAdContainer.removeAllViews();
        this.activity.nativeAdContainer.addView(this.activity.nativeAdView);
    }
}
