/*
 * Shows a four-page picture tutorial in a ViewPager and, when a network reports as connected,
 * loads a native ad into a container. onCreate checks connectivity, starts the ad load and wires
 * the pager adapter and the next and back buttons. onPageSelected keeps currentPage, the button
 * label and the back button's visibility in step with the pager, and the next button finishes the
 * activity from the last page. loadNativeAd builds a loader with listeners and asks for
 * non-personalized ads when the stored preference says so. Its loaded callback inflates the ad
 * layout and fills it through populateNativeAdView, and onDestroy destroys the ad it holds.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import a.t.y;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import common.data.prefs.store.PrefsManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import d.f.b.a.e.a.i;
import d.f.b.a.e.a.kv1;
import d.f.b.a.e.a.lu1;
import d.f.b.a.e.a.p1;
import d.f.b.a.e.a.rv1;
import d.f.b.a.e.a.w7;
import d.f.b.a.e.a.y1;

public class TutorialPage extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Index of the selected page, 0 to 3; only onPageSelected changes it, and the button handlers
     * read it.
     */
    public int currentPage = 0;
    public LinearLayout linearLayoutBottom;
    public RelativeLayout backButtonLayout;
    public RelativeLayout nextButtonLayout;
    public TextView textView;
    public ViewPager viewPager;
    /**
     * Looked up only when an ad arrives, so it stays null if no ad loads.
     */
    public LinearLayout adContainer;
    /**
     * The ad now shown; it is kept so that a later delivery and onDestroy can destroy it.
     */
    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.page_tutorial);
        ButterKnife.bind(this);

        boolean connected = false;

        // A null service or no active network (getActiveNetworkInfo then returns null) throws
        // here, and the catch counts that as offline.
        try {
            ConnectivityManager cm = (ConnectivityManager) TutorialPage.this.getSystemService(CONNECTIVITY_SERVICE);
            connected = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            connected = false;
        }

        if (connected) {
            try {
                // A failure while starting the ad load is printed and does not stop the tutorial
                // from setting up.
                loadNativeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These two layouts are found by id here instead of through the binding.
        this.backButtonLayout = (RelativeLayout) findViewById(R.id.relativeLayoutBackButton);
        this.nextButtonLayout = (RelativeLayout) findViewById(R.id.relativeLayoutNextButton);
        this.viewPager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
        this.viewPager.addOnPageChangeListener(this);
        this.nextButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 3, the last of four, next closes the tutorial; on earlier pages it
                // moves forward one page, and onPageSelected then updates currentPage.
                if (TutorialPage.this.currentPage < 3) {
                    TutorialPage.this.viewPager.setCurrentItem(TutorialPage.this.currentPage + 1);
                } else {
                    TutorialPage.this.finish();
                }
            }
        });
        this.backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back on page 0 does nothing; onPageSelected also hides the button there.
                if (TutorialPage.this.currentPage > 0) {
                    TutorialPage.this.viewPager.setCurrentItem(TutorialPage.this.currentPage - 1);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Called when a page is selected.
    @Override
    @SuppressLint({"WrongConstant"})
    public void onPageSelected(int position) {
        this.currentPage = position;
        // The back button is hidden only on the first page.
        int visibility = View.GONE;
        RelativeLayout backButton = this.backButtonLayout;
        if (position != 0) {
            visibility = View.VISIBLE;
        }
        backButton.setVisibility(visibility);
        // Page 3 labels the button GO_IT, which matches next finishing the activity there.
        if (position == 3) {
            this.textView.setText(getString(R.string.GO_IT));
        } else {
            this.textView.setText(getString(R.string.NEXT));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds a new TutorialPageItem for each position and passes the position in its arguments, so
     * a page the state adapter recreates can still find its picture.
     */
    public static class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        @Override
        public int getCount() {
            // Must agree with the 3 used as the last index in the click handler and in onPageSelected.
            return 4;
        }

        public TutorialPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pages carry no titles.
            return "";
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            TutorialPageItem page = new TutorialPageItem();
            Bundle bundle = new Bundle();
            // TutorialPageItem reads this "position" key to pick its picture.
            bundle.putInt("position", position);
            page.setArguments(bundle);
            return page;
        }
    }

    /**
     * One tutorial page: the picture for its position.
     */
    public static class TutorialPageItem extends androidx.fragment.app.Fragment {

        /**
         * Indexed by position, so it must hold at least as many entries as getCount returns.
         */
        public static final int[] PICTURES = {R.drawable.tutorial_page_1, R.drawable.tutorial_page_2,
                R.drawable.tutorial_page_3, R.drawable.tutorial_page_4};

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is inflated without being attached, because the pager adds it itself.
            View view = inflater.inflate(R.layout.tutorial_page_item, container, false);
            ((ImageView) view.findViewById(R.id.imageViewTutorialPage)).setImageResource(PICTURES[mArguments.getInt("position")]);
            return view;
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * native ad.
     *
     * @param nativeAd    the object containing the ad's assets
     * @param adView      the view to be populated
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

    // Set other ad assets.
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setPriceView(adView.findViewById(R.id.ad_price));
    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
    adView.setStoreView(adView.findViewById(R.id.ad_store));
    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the views of assets the ad doesn't provide.
        if (nativeAd.getBody() == null) {
        adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
        adView.getBodyView().setVisibility(View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

        // Missing body, call to action, price, store, rating and advertiser are made INVISIBLE and
        // keep their space in the layout.
        if (nativeAd.getCallToAction() == null) {
        adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

        // A missing icon uses GONE instead, which removes its space from the layout.
        if (((p1)nativeAd).c == null) {
        adView.getIconView().setVisibility(View.GONE);
    } else {
        ((ImageView) adView.getIconView()).setImageDrawable(
                ((p1)nativeAd).c.b);
        adView.getIconView().setVisibility(View.VISIBLE);
    }

        if (nativeAd.getPrice() == null) {
        adView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
        adView.getPriceView().setVisibility(View.VISIBLE);
        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
    }

        if (nativeAd.getStore() == null) {
        adView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
        adView.getStoreView().setVisibility(View.VISIBLE);
        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
    }

        if (nativeAd.getStarRating() == null) {
        adView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
        ((RatingBar) adView.getStarRatingView())
                .setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

        if (nativeAd.getAdvertiser() == null) {
        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

        // The ad is set only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The video callback is registered only when vc.hasVideo() is true, and its body is empty.
        if (vc.hasVideo()) {

            // Register video lifecycle callbacks for ads with a video asset.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

    /**
     * Builds and sends one native ad request; the loaded listener runs for each ad delivered and
     * replaces whatever ad is shown.
     */
    public final void loadNativeAd() {

        // This stored flag decides below whether the request carries the non-personalized extra.
        boolean showNonPersonalizedAds = PrefsManager.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS");

        y.a(this, "context cannot be null");
        rv1 builder = kv1.i.b.a(this, "YOUR_NATIVE_AD_UNIT_ID", new w7());

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // Destroy the previous ad before showing the new one.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // The new ad is stored so that the next delivery or onDestroy can destroy it.
                nativeAd = ad;

                adContainer = (LinearLayout) findViewById(R.id.adsss);
                // A fresh ad view is inflated for each delivery, with no parent, before it is
                // filled and added.
                nativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(ad, nativeAdView);
                // Clearing the container first leaves only one ad view in it.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);

            }

        };
        // Each builder step sits in its own try, so a RemoteException is logged and the later
        // steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new y1(adLoadedListener));
        } catch (RemoteException e) {
            y.d("Failed to add google native ad listener", e);
        }

        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new i(adOptions));
        } catch (RemoteException e) {
            y.d("Failed to specify native ad options", e);
        }

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            // A failed load is ignored, and the container keeps whatever it already showed.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new lu1(adListener));
        } catch (RemoteException e) {
            y.d("Failed to set AdListener.", e);
        }

        com.google.android.gms.ads.AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new com.google.android.gms.ads.AdLoader(this, builder.Z0());
        } catch (RemoteException e) {
            y.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdRequest.Builder requestBuilder;
        // With the flag set, the AdMob request carries the extras from createNpaBundle; otherwise
        // a plain request is built.
        if (showNonPersonalizedAds) {
            requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, createNpaBundle());

        } else {
            requestBuilder = new AdRequest.Builder();

        }


        adLoader.loadAd(requestBuilder.build());


    }

    public Bundle createNpaBundle() {
        Bundle bundle = new Bundle();
        // Setting "npa" to "1" is the AdMob network extra that asks for non-personalized ads.
        bundle.putString("npa", "1");
        return bundle;
    }

    @Override
    public void onDestroy() {
        // The held native ad goes with the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is destroyed before the superclass tears the activity down.
        super.onDestroy();
    }

}
