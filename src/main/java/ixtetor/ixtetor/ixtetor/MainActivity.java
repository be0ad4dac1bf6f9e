/*
 * Hosts three page fragments in one container and switches between them with hide and show rather
 * than replace, so each page keeps its state; after recreation they are found again by tag. It
 * seeds default JSON into two SharedPreferences files and decides on ads from the REMOVE_ADS,
 * network and consent flags. It also owns the download pipeline: download starts a FileDownloader
 * task, keeps a DownloadItem in downloadItems and broadcasts each change on intent.filter.data.
 * When a download completes, saveFinished inserts an AppFinishedModel row and refreshes the
 * Finished page.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.clip.listeners.AdLoadedListener;
import app.clip.listeners.BillingSetupListener;
import app.clip.listeners.ConsentHelper;
import app.clip.listeners.HomeAdListener;
import app.clip.listeners.PurchaseResultListener;
import app.clip.listeners.billing.BillingManager;
import app.clip.listeners.data.db.AppDatabase;
import app.model.entity.DownloadItem;
import app.models.entities.AppFinishedModel;
import app.progress.ProgressAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.data.prefs.store.PrefsManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import d.f.b.a.e.a.kv1;
import d.f.b.a.e.a.lu1;
import d.f.b.a.e.a.rv1;
import d.f.b.a.e.a.w7;
import d.f.b.a.e.a.y1;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Launcher screen: the Browser, Progress and Finished pages over frameLayoutMain with the bottom
 * navigation, the ads and the remove-ads card, and the downloads that the pages start and control.
 */
public class MainActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigationView;
    public FrameLayout frameLayout;
    public Unbinder unbinder;

    public BrowseFragApp browseFragApp;
    public ProgressFragApp progressFragApp;
    public FinishedFragApp finishedFragApp;

    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView nativeAdView;
    public LinearLayout nativeAdContainer;
    public RelativeLayout adContainer;
    public CardView purchaseCard;
    public AdView adView;
    public BillingManager billingManager;

    /**
     * Downloads still running, sent as the "model" list of every progress broadcast.
     */
    public ArrayList<DownloadItem> downloadItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every PrefsManager.getInstance call below, which would otherwise return
        // null.
        PrefsManager.init(this);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // Each default is written only when its key is absent, so later changes to the lists
        // survive restarts.
        storeDefault("bookmarkXml", "bookmarks", R.raw.top_sites);
        storeDefault("blackListXml", "blackList", R.raw.black_list);

        // On first creation all three pages are added in one transaction and two are hidden. After
        // a restore the framework has already re-added them, so they are looked up by tag instead
        // of being created twice.
        if (savedInstanceState == null) {
            browseFragApp = new BrowseFragApp();
            progressFragApp = new ProgressFragApp();
            finishedFragApp = new FinishedFragApp();
            getFragmentManager().beginTransaction()
                    .add(R.id.frameLayoutMain, browseFragApp, "browse")
                    .add(R.id.frameLayoutMain, progressFragApp, "progress")
                    .add(R.id.frameLayoutMain, finishedFragApp, "finished")
                    .hide(progressFragApp)
                    .hide(finishedFragApp)
                    .commit();
        } else {
            browseFragApp = (BrowseFragApp) getFragmentManager().findFragmentByTag("browse");
            progressFragApp = (ProgressFragApp) getFragmentManager().findFragmentByTag("progress");
            finishedFragApp = (FinishedFragApp) getFragmentManager().findFragmentByTag("finished");
        }

        bottomNavigationView.inflateMenu(R.menu.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Items map to page indexes 0, 1 and 2 in menu order. Any other item opens
                // settings and returns false, so that item is not shown as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_browser:
                        selectPage(0);
                        return true;
                    case R.id.navigation_progress:
                        selectPage(1);
                        return true;
                    case R.id.navigation_finished:
                        selectPage(2);
                        return true;
                    default:
                        startActivity(new Intent(MainActivity.this, App_Settings.class));
                        return false;
                }
            }
        });

        // A recreated activity marks the page that is still shown.
        if (savedInstanceState != null) {
            // Index i must match the menu item order, as it does in selectPage.
            Fragment[] pages = {browseFragApp, progressFragApp, finishedFragApp};
            for (int i = 0; i < pages.length; i++) {
                if (!pages[i].isHidden()) {
                    bottomNavigationView.getMenu().getItem(i).setChecked(true);
                }
            }
        }

        // The tutorial opens on the first start only.
        if (!PrefsManager.getInstance().getBoolean("TUTORIAL_SHOWN")) {
            // The flag is stored before the tutorial starts, so leaving it early still counts as
            // shown.
            PrefsManager.getInstance().putBoolean("TUTORIAL_SHOWN", true);
            startActivity(new Intent(this, TutorialPage.class));
        }

        adContainer = (RelativeLayout) findViewById(R.id.ad_layout);
        nativeAdContainer = (LinearLayout) findViewById(R.id.linearAds);
        purchaseCard = (CardView) findViewById(R.id.purchaseCard);
        // Billing setup completes inside the BillingManager constructor, before the card's click
        // is wired.
        billingManager = new BillingManager(this, new BillingSetupListener());
        purchaseCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingManager.purchase(MainActivity.this, "remove_ads", new PurchaseResultListener(MainActivity.this));
            }
        });
        // A stored REMOVE_ADS hides both the ad area and the purchase card; when offline, no ads
        // load and the card stays visible.
        if (PrefsManager.getInstance().getBoolean("REMOVE_ADS")) {
            adContainer.setVisibility(View.GONE);
            purchaseCard.setVisibility(View.GONE);
        } else if (isNetworkAvailable()) {
            // EEA users without ad consent are asked first, as on the other pages.
            if (PrefsManager.getInstance().getBoolean("EEA_USER") && !PrefsManager.getInstance().getBoolean("ADS_CONSENT_SET")) {
                // An EEA user without stored consent gets only the consent request on this start,
                // with no ads loaded.
                ConsentHelper.showConsentForm(this, this);
            } else {
                // Until consent is stored, the consent request also runs, so an EEA answer is kept.
                if (!PrefsManager.getInstance().getBoolean("ADS_CONSENT_SET")) {
                    ConsentHelper.showConsentForm(this, this);
                }
                // Ads load with whatever SHOW_NON_PERSONALIZE_ADS holds now, before any consent
                // answer has arrived.
                loadAds();
            }
        }
    }

    // The browser's top sites and ad blacklist come from resources until something is stored.
    public void storeDefault(String preferences, String key, int resource) {
        SharedPreferences sharedPreferences = getSharedPreferences(preferences, Context.MODE_PRIVATE);
        if (!sharedPreferences.contains(key)) {
            InputStream stream = getResources().openRawResource(resource);
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token.
            String json = new Scanner(stream, "UTF-8").useDelimiter("\\A").next();
            sharedPreferences.edit().putString(key, json).apply();
        }
    }

    /**
     * Shows page 0 (Browser), 1 (Progress) or 2 (Finished) and hides the others.
     */
    public void selectPage(int position) {
        // The array order must match the menu items, because position also indexes the menu.
        Fragment[] pages = {browseFragApp, progressFragApp, finishedFragApp};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == position) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
        // The item is checked here too, so calls from code such as openBrowseTab also update the
        // bar.
        bottomNavigationView.getMenu().getItem(position).setChecked(true);
        // Finished rows are reloaded on every visit, but only while the page's view exists,
        // because loadFinished needs the bound list.
        if (position == 2 && finishedFragApp.getView() != null) {
            finishedFragApp.loadFinished();
        }
    }

    public void openBrowseTab() {
        selectPage(0);
    }

    public void showBottomNavigation(boolean show) {
        bottomNavigationView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Delegates to download, which fills in the size from the downloader's progress callbacks.
     */
    public void startDownload(String url, String size, String title, String thumbnail, String website) {
        download(url, title, thumbnail, website);
    }

    public void startFastDownload(String url, String size, String title, String thumbnail, String website) {
        download(url, title, thumbnail, website);
    }

    /**
     * Downloads url into the app's download folder; progress goes to the Progress page as
     * "intent.filter.data" broadcasts, and the finished file is stored as an AppFinishedModel row.
     */
    public void download(String url, String title, String thumbnail, final String website) {
        // Files go under the app-specific external directory, which needs no storage permission.
        File folder = new File(getExternalFilesDir(null), "Download");
        // The millisecond prefix keeps repeated downloads of one url from sharing a name: a
        // guessed clip.mp4 is saved as the current millisecond count, an underscore, then
        // clip.mp4.
        final File file = new File(folder, System.currentTimeMillis() + "_" + URLUtil.guessFileName(url, null, "video/mp4"));
        final DownloadItem item = new DownloadItem();
        item.url = url;
        item.title = title;
        item.thumbnail = thumbnail;
        // The item is listed before the task starts, so the first broadcast already includes it in
        // model.
        downloadItems.add(item);
        // The downloader's id is kept on the item; pauseDownload and cancelDownload are given this
        // same id.
        item.id = FileDownloader.getImpl().start(url, file.getPath(), new FileDownloader.Listener() {
            @Override
            public void progress(int id, long soFar, long total) {
                item.downloadedSize = soFar;
                item.totalSize = total;
                item.size = (int) total;
                // The multiplication is done in long before the int cast, so large files do not
                // overflow; for example, 30 of 120 bytes gives 25. A total of 0 or less reports 0
                // rather than dividing by zero.
                item.progress = total > 0 ? (int) (soFar * 100 / total) : 0;
                sendProgress(item, "PROGRESS");
            }

            @Override
            public void completed(int id) {
                // The item is removed before saving, so the model list in the FINISHED broadcast
                // no longer contains it.
                downloadItems.remove(item);
                saveFinished(item, file, website);
            }

            @Override
            public void error(int id, Throwable e) {
                downloadItems.remove(item);
                // The partial file is deleted, and ERROR is broadcast with the item already out of
                // the list.
                file.delete();
                sendProgress(item, "ERROR");
            }
        });
    }

    public void saveFinished(final DownloadItem item, final File file, final String website) {
        final AppFinishedModel finished = new AppFinishedModel();
        finished.savepath = file.getPath();
        // The size text is taken from the file on disk, not from the downloader's reported total.
        finished.size = ProgressAdapter.formatSize(file.length());
        finished.thumbnail = item.thumbnail;
        finished.title = item.title;
        finished.url = item.url;
        finished.website = website;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                AppDatabase.getInstance(getApplicationContext()).database.appFinishedDao().__insertionAdapterOfAppFinishedModel.insert(finished);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // FINISHED is sent only after the row is inserted, so a receiver that reloads
                // finished videos will find it.
                sendProgress(item, "FINISHED");
                if (finishedFragApp.getView() != null) {
                    finishedFragApp.loadFinished();
                }
            }
        }.execute();
    }

    public void sendProgress(DownloadItem item, String type) {
        Intent intent = new Intent("intent.filter.data");
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("type", type);
        intent.putExtra("id", item.id);
        intent.putExtra("url", item.url);
        intent.putExtra("size", item.size);
        intent.putExtra("title", item.title);
        intent.putExtra("progress", item.progress);
        // ArrayList and DownloadItem are both Serializable, so every running download travels in
        // the model extra.
        intent.putExtra("model", new ArrayList<>(downloadItems));
        sendBroadcast(intent);
    }

    public void pauseDownload(int id) {
        FileDownloader.getImpl().pause(id);
    }

    public void resumeDownloads() {
        FileDownloader.getImpl().resumeAll();
    }

    // The progress row's cancel button: stops the download and drops its row.
    public void cancelDownload(int id) {
        FileDownloader.getImpl().cancel(id);
        // Returning right after the remove stops the for-each loop from continuing over a changed
        // list. An id that is not listed is still cancelled, but no broadcast is sent.
        for (DownloadItem item : downloadItems) {
            if (item.id == id) {
                downloadItems.remove(item);
                sendProgress(item, "CANCELED");
                return;
            }
        }
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection that is still being set up as
        // available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The banner and the native ad both use this builder, so both honour the same
        // non-personalized flag.
        if (PrefsManager.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    // The banner in ad_layout and the native ad in linearAds.
    public void loadAds() {
        adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ((LinearLayout) findViewById(R.id.bannerAds)).addView(adView);
        adView.loadAd(createAdRequest());

        rv1 builder = kv1.i.b.a(this, "YOUR_NATIVE_AD_UNIT_ID", new w7());
        builder.a(new y1(new AdLoadedListener(this)));
        builder.a(new lu1(new HomeAdListener(this)));
        new com.google.android.gms.ads.AdLoader(this, builder.Z0()).loadAd(createAdRequest());
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Delegates to TutorialPage's static helper, so both screens fill native ad views the same
        // way.
        TutorialPage.populateNativeAdView(nativeAd, adView);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            // The loaded native ad is destroyed along with the activity to release it.
            nativeAd.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }
}
