package app.clip.listeners;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import ixtetor.ixtetor.ixtetor.MainActivity;
import ixtetor.ixtetor.ixtetor.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.f.b.a.a.n.j;

public class AdLoadedListener implements j.b_2 {

    public final MainActivity activity;

    public AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // d.f.b.a.a.n.j.b_2
    public void a(j unifiedNativeAd) {
        j previousAd = this.activity.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        this.activity.nativeAd = unifiedNativeAd;
        this.activity.buttonContainer = (LinearLayout) this.activity.findViewById(R.id.linearAds);
        this.activity.nativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
        this.activity.populateNativeAdView(unifiedNativeAd, this.activity.nativeAdView);
        this.activity.buttonContainer.removeAllViews();
        this.activity.buttonContainer.addView(this.activity.nativeAdView);
    }
}
