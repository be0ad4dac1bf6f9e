/*
 * Shows download progress in a list that is updated from "intent.filter.data" broadcasts. A
 * receiver, registered in onCreateView when the flag says it is not yet registered and
 * unregistered in onDestroyView, turns each broadcast into an update of a ProgressAdapter that it
 * creates on the first PROGRESS message. onCreateView binds views through ButterKnife, then, when
 * the network is up, either shows a consent form or loads a banner ad, and reattaches an existing
 * adapter to the new RecyclerView. The adapter outlives views, so recyclerView can be null while
 * the receiver still holds the adapter.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.fragment.app.Fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clip.listeners.ConsentHelper;
import app.progress.ProgressAdapter;
import app.listeners.ProgressHost;
import app.model.entity.DownloadItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.ads.mediation.admob.AdMobAdapter;

import common.data.prefs.store.PrefsManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ProgressFragApp extends Fragment implements ProgressHost {

    /**
     * Passed as the flags argument of registerReceiver only when the API level is 33 or above.
     */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind, which nulls imageViewSelectAll and
     * recyclerView.
     */
    public Unbinder unbinder;
    public ImageView imageViewSelectAll;

    @SuppressLint("ResourceType")
    public RecyclerView recyclerView;
    public ArrayList<DownloadItem> downloadItems;

    /**
     * Null until the first PROGRESS broadcast; then kept across view recreation and reattached in
     * onCreateView.
     */
    public ProgressAdapter adapter;
    public LinearLayout adsLayout;
    public AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {

        View view = inflater.inflate(R.layout.frag_app_progress, group, false);
        // Must run before recyclerView is touched below, since it fills recyclerView and
        // imageViewSelectAll through ProgressFragApp_ViewBinding.
        unbinder = ButterKnife.bind(this, view);

        //loading ads

        adsLayout = view.findViewById(R.id.ads_linnn);
        if (isNetworkAvailable()) {
            try {
                if (isNetworkAvailable()) {

                    // EEA users with no stored consent choice get the consent form instead of an
                    // ad; everyone else goes to loadAds.
                    if (PrefsManager.getInstance().getBoolean("EEA_USER") && !PrefsManager.getInstance().getBoolean("ADS_CONSENT_SET")) {
                        ConsentHelper.showConsentForm(getContext(), getActivity());
                    } else {
                        loadAds();
                    }
                }
            } catch (Exception ex) {
                // A failure in consent or ad setup is printed and skipped, so the view is still
                // returned.
                ex.printStackTrace();
            }
        }

        downloadItems = new ArrayList<DownloadItem>();

        // The flag keeps the receiver from being registered twice.
        if(!receiverRegistered){
            IntentFilter filter = new IntentFilter("intent.filter.data");
            if (Build.VERSION.SDK_INT >= 33) {
                // The three-argument overload with flags is only used from API 33; older versions
                // take the two-argument form.
                getActivity().registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
            } else {
                getActivity().registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
        }
        // A view made again after the adapter exists shows the downloads that it holds.
        if (adapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver goes with the view; the next view registers it again.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        // Nulls the bound views, so recyclerView stays null until the next onCreateView.
        unbinder.unbind();
    }

    public void loadAds() {

        // When true, the request carries the npa=1 extra through AdMobAdapter, asking AdMob for
        // non-personalized ads.
        boolean nonPersonalized = PrefsManager.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS");

        // A child already in adsLayout means a banner was added before, so repeated calls add at
        // most one banner.
        if (isNetworkAvailable() && adsLayout.getChildCount() <= 0) {
            mAdView = new AdView(getActivity());
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = null;
            if (nonPersonalized) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                adRequest = new AdRequest.Builder().build();
            }

            adsLayout.addView(mAdView);
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Set true on registration and false on unregistration, keeping registerReceiver and
     * unregisterReceiver paired across view recreation.
     */
    public boolean receiverRegistered = false;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no extras or no "type" string are ignored; the type decides between
            // the reset branch and the PROGRESS branch.
            if (intent.getExtras() == null || intent.getExtras().getString("type") == null) {
                return;
            }
            int progress = intent.getExtras().getInt("progress");
            int id = intent.getExtras().getInt("id");
            String url = intent.getExtras().getString("url");
            int size = intent.getExtras().getInt("size");
            String title = intent.getExtras().getString("title");
            String type = intent.getExtras().getString("type");
            // The "model" extra carries the full item list that replaces the adapter's items; it
            // may be null.
            ArrayList<DownloadItem> items = (ArrayList<DownloadItem>) intent.getExtras().getSerializable("model");

            DownloadItem downloadItem = new DownloadItem();
            downloadItem.id = id;
            downloadItem.url = url;
            downloadItem.size = size;
            downloadItem.title = title;
            downloadItem.progress = progress;

            // Any type other than PROGRESS resets the list: the local list is cleared and an
            // existing adapter gets the sent items, or an empty list when none came. Example: a
            // non-PROGRESS broadcast with no model leaves an existing adapter showing zero rows.
            if(!type.equals("PROGRESS")){
                downloadItems.clear();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                if(items==null) {
                    items = new ArrayList<DownloadItem>();
                    if (adapter == null) {
                        return;
                    }
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }else{
                    if (adapter == null) {
                        return;
                    }
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
            }else {
                // The first PROGRESS broadcast creates the adapter and attaches it while
                // recyclerView is bound; a later view gets it when made. Later broadcasts only
                // replace its items.
                if (adapter == null) {
                    downloadItems.add(downloadItem);
                    adapter = new ProgressAdapter(items,
                            ProgressFragApp.this, getActivity());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(
                            getActivity(), RecyclerView.VERTICAL, false);
                    // Covers the time between onDestroyView and the next onCreateView, when unbind
                    // has set recyclerView to null.
                    if (null != recyclerView) {
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    adapter.setItems(items);
                }
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ((MainActivity) getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A connection that is still being set up already counts as available.
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception ex) {
            return false;
        }
    }


}
