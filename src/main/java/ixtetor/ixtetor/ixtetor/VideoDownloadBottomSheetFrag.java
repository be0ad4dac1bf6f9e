/*
 * Shows a bottom sheet for one detected video, with its title, thumbnail, duration and size, lets
 * the user pick among several quality options, and passes the chosen URL to MainActivity for a
 * normal or fast download. newInstance packs the inputs into the argument Bundle, and onCreateView
 * reads them back, settles videoUrl, wires the option list and starts MetadataLoadTask. The task
 * reads the frame, the duration and the content length off the main thread, then fills the views
 * in onPostExecute. videoUrl and videoSize are shared by the task, the selectVideo callback and
 * both buttons, so their values at tap time are what get downloaded. A banner ad is added unless
 * an EEA user has not yet given consent.
 */
package ixtetor.ixtetor.ixtetor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.clip.listeners.ConsentHelper;
import app.progress.DownloadLinkAdapter;
import app.listeners.DownloadHost;
import app.models.entities.VideoOption;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.makeramen.roundedimageview.RoundedImageView;

import common.data.prefs.store.PrefsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementing DownloadHost lets the adapter built in onCreateView report taps back through
 * selectVideo.
 */
public class VideoDownloadBottomSheetFrag extends BottomSheetDialogFragment implements DownloadHost {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws.
     */
    public Unbinder unbinder;
    /**
     * Starts as the "size" argument and is overwritten from the background thread by
     * MetadataLoadTask, as "N MB" or "N KB".
     */
    public String videoSize;
    /**
     * The URL probed by MetadataLoadTask and handed to MainActivity; settled in onCreateView and
     * replaced by selectVideo.
     */
    public String videoUrl;

    /**
     * These view fields stay null until the binding class fills them during onCreateView, and are
     * nulled again on unbind.
     */
    public RecyclerView recyclerView;

    public RelativeLayout relativeLayoutBottom;

    public RoundedImageView roundedImageViewVideoThumbnail;

    public TextView textViewSelectVideo;

    public TextView textViewVideoLength;

    public TextView textViewVideoSize;

    public TextView textViewVideoTitle;

    public String videoTitle;
    public String thumbnailUrl;
    public String websiteUrl;
    /**
     * selectVideo changes the selected flags on the list it receives and then refreshes this
     * adapter.
     */
    public DownloadLinkAdapter adapter;
    /**
     * Created in loadAd only when adsContainer is still empty.
     */
    public AdView adView;
    public LinearLayout adsContainer;

    /**
     * The keys written here must match the ones onCreateView reads back. putSerializable on the
     * ArrayList means each VideoOption must also be serializable to survive the Bundle.
     */
    public static VideoDownloadBottomSheetFrag newInstance(String title,
                                                           String size,
                                                           String videoUrl,
                                                           String thumbnailUrl,
                                                           String websiteUrl,
                                                           String duration,
                                                           ArrayList<VideoOption> model) {
        VideoDownloadBottomSheetFrag instance = new VideoDownloadBottomSheetFrag();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("size", size);
        bundle.putString("url", videoUrl);
        bundle.putString("thumbnail", thumbnailUrl);
        bundle.putString("website", websiteUrl);
        bundle.putString("length", duration);
        bundle.putSerializable("model", model);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null, so anything finishing later, such as
        // MetadataLoadTask, has to null-check them. It also resets bottomSheetShown on
        // BrowseFragApp.
        super.onDestroyView();
        // unbinding views
        unbinder.unbind();
        ((BrowseFragApp) mParentFragment).bottomSheetShown = false;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_video_download, container, false);
        // Binding has to come before any use of the view fields below, which are null until this
        // call.
        this.unbinder = ButterKnife.bind(this, view);
        Button buttonFastDownload = view.findViewById(R.id.buttonBottomSheetFastDownload);
        Button buttonDownload = view.findViewById(R.id.buttonBottomSheetDownload);
        this.adsContainer = view.findViewById(R.id.ads_lin);

        // An EEA user with no recorded consent gets the consent form instead of an ad; any
        // exception here is printed and ignored, so the sheet still opens.
        if (isNetworkAvailable()) {
            try {
                if (isNetworkAvailable()) {
                    if (PrefsManager.getInstance().getBoolean("EEA_USER") && !PrefsManager.getInstance().getBoolean("ADS_CONSENT_SET")) {
                        ConsentHelper.showConsentForm(getContext(), getActivity());
                    } else {
                        loadAd();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // getString returns null for a missing key, and the code below calls contains on videoUrl
        // and thumbnailUrl and size on model, so all of these arguments are required.
        Bundle bundle = this.mArguments;
        this.videoTitle = bundle.getString("title");
        this.videoSize = bundle.getString("size");
        this.videoUrl = bundle.getString("url");
        this.thumbnailUrl = bundle.getString("thumbnail");
        this.websiteUrl = bundle.getString("website");
        bundle.getString("length");
        ArrayList<VideoOption> model = (ArrayList<VideoOption>) bundle.getSerializable("model");
        this.textViewVideoTitle.setText(this.videoTitle);
        // Example: with url ".../config/123" and options [A, B], videoUrl becomes A.url. A
        // thumbnail containing "config" is likewise replaced by option 0's video URL.
        if (model.size() > 0) {
            if (this.videoUrl.contains("config")) {
                this.videoUrl = model.get(0).url;
            }
            if (this.thumbnailUrl.contains("config")) {
                this.thumbnailUrl = model.get(0).url;
            }
        }

        // Until another is tapped, the option shown ticked is the one sent and measured.
        for (VideoOption option : model) {
            // If several options are flagged, the last one wins; if none is, the URL settled above
            // stays.
            if (option.selected) {
                this.videoUrl = option.url;
            }
        }

        // Passing this as the DownloadHost routes taps in the list to selectVideo.
        this.adapter = new DownloadLinkAdapter(model, this, getActivity());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        // With zero or one option there is nothing to choose, so the list and its label are
        // hidden; two or more show both.
        if (model.size() < 2) {
            this.recyclerView.setVisibility(View.GONE);
            this.textViewSelectVideo.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.textViewSelectVideo.setVisibility(View.VISIBLE);
        }
        // Started only after videoUrl is settled, because doInBackground reads the field when it
        // runs, not when it is created.
        MetadataLoadTask videoTask = new MetadataLoadTask();
        videoTask.execute();
        // The values are read at tap time, so a later selectVideo or a finished size measurement
        // is included; the sheet closes after the hand-off.
        buttonFastDownload.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View clickedView) {
                ((MainActivity) getContext()).startFastDownload(
                        VideoDownloadBottomSheetFrag.this.videoUrl,
                        VideoDownloadBottomSheetFrag.this.videoSize,
                        VideoDownloadBottomSheetFrag.this.videoTitle,
                        VideoDownloadBottomSheetFrag.this.thumbnailUrl,
                        VideoDownloadBottomSheetFrag.this.websiteUrl);
                VideoDownloadBottomSheetFrag.this.dismissInternal(false);
            }
        });
        // Same as the fast button, but calls startDownload.
        buttonDownload.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View clickedView) {
                ((MainActivity) getContext()).startDownload(
                        VideoDownloadBottomSheetFrag.this.videoUrl,
                        VideoDownloadBottomSheetFrag.this.videoSize,
                        VideoDownloadBottomSheetFrag.this.videoTitle,
                        VideoDownloadBottomSheetFrag.this.thumbnailUrl,
                        VideoDownloadBottomSheetFrag.this.websiteUrl);
                VideoDownloadBottomSheetFrag.this.dismissInternal(false);
            }
        });

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which makes this cast hold.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // When the dialog shows, the sheet is forced to STATE_EXPANDED so it opens at full height
        // instead of the peek height. If design_bottom_sheet is not found,
        // BottomSheetBehavior.from receives null, and the resulting NullPointerException is
        // printed.
        dialog.setOnShowListener(
                new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface dialogInterface) {
                        try {
                            BottomSheetBehavior.from((FrameLayout) ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
        return dialog;
    }

    @Override
    public void selectVideo(VideoOption option, int position, boolean checked, ArrayList<VideoOption> options) {
        this.videoUrl = option.url;

        for (int i = 0; i < options.size(); ++i) {
            VideoOption item = options.get(i);
            if (position == i) {
                item.selected = true;
            } else {
                item.selected = false;
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    @SuppressLint({"DefaultLocale"})
    public static String formatDuration(long millis) {
        long seconds = millis / 1000L % 60L;
        long minutes = millis / 1000L / 60L % 60L;
        long hours = millis / 1000L / 3600L % 24L;
        return hours > 0L ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    @SuppressLint({"StaticFieldLeak"})
    public class MetadataLoadTask extends AsyncTask<Void, Object, Void> {
        public Bitmap thumbnail = null;
        // An empty or null duration makes Long.parseLong throw NumberFormatException, which
        // onPostExecute catches, leaving the length text unset.
        public String duration = "";

        // Each failure is printed and ends the task early. The retriever is released on every path
        // once it has been created, and fields already set are kept.
        public Void doInBackground(Void... params) {
            MediaMetadataRetriever mediaMetadataRetriever;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
            try {
                mediaMetadataRetriever.setDataSource(VideoDownloadBottomSheetFrag.this.videoUrl, new HashMap());
                this.thumbnail = mediaMetadataRetriever.getFrameAtTime();
                // The duration comes back in milliseconds as a string, or as null when the source
                // lacks it.
                this.duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    URLConnection conection = (new URL(VideoDownloadBottomSheetFrag.this.videoUrl)).openConnection();
                    conection.connect();
                    // Content length is in bytes, with -1 when unknown, and integer division
                    // truncates. Example: 5,767,168 bytes gives 5632 KB, so "5 MB"; 700,000 bytes
                    // gives 683 KB, so "0 MB", replaced by "683 KB"; -1 gives "0 KB".
                    long sizeKb = conection.getContentLength() / 1024;
                    VideoDownloadBottomSheetFrag.this.videoSize = String.valueOf(sizeKb / 1024L) + " MB";
                    if (VideoDownloadBottomSheetFrag.this.videoSize.equals("0 MB")) {
                        VideoDownloadBottomSheetFrag.this.videoSize = String.valueOf(sizeKb) + " KB";
                    }
                    // Only the length was needed: the connection is let go before the body is read.
                    if (conection instanceof HttpURLConnection) {
                        ((HttpURLConnection) conection).disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                try { mediaMetadataRetriever.release(); } catch (IOException releaseError) { releaseError.printStackTrace(); }
                return null;
            } catch (RuntimeException e) {
                e.printStackTrace();
                try { mediaMetadataRetriever.release(); } catch (IOException releaseError) { releaseError.printStackTrace(); }
                return null;
            }
            try { mediaMetadataRetriever.release(); } catch (IOException releaseError) { releaseError.printStackTrace(); }
            return null;
        }

        // Because the size line follows the length line inside one try, a duration that fails to
        // parse also leaves the size text unset.
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                if (this.thumbnail != null && VideoDownloadBottomSheetFrag.this.roundedImageViewVideoThumbnail != null) {
                    VideoDownloadBottomSheetFrag.this.roundedImageViewVideoThumbnail.setImageBitmap(this.thumbnail);
                }
                if (VideoDownloadBottomSheetFrag.this.textViewVideoLength != null) {
                    VideoDownloadBottomSheetFrag.this.textViewVideoLength.setText(VideoDownloadBottomSheetFrag.formatDuration(Long.parseLong(this.duration)));
                }
                if (VideoDownloadBottomSheetFrag.this.textViewVideoSize != null) {
                    VideoDownloadBottomSheetFrag.this.textViewVideoSize.setText(VideoDownloadBottomSheetFrag.this.videoSize);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The empty-container check stops repeated calls from stacking banners. When
     * SHOW_NON_PERSONALIZE_ADS is set, the "npa"="1" extra asks AdMob for a non-personalized ad.
     */
    public void loadAd() {
        boolean nonPersonalized = PrefsManager.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS");
        if (isNetworkAvailable() && this.adsContainer.getChildCount() <= 0) {
            this.adView = new AdView(getActivity());

            this.adView.setAdSize(AdSize.BANNER);
            this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest.Builder builder;
            if (nonPersonalized) {
                builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            } else {
                builder = new AdRequest.Builder();
            }
            AdRequest adRequest = builder.build();
            // The view joins the layout before the request, so the banner appears in place once
            // the ad arrives.
            adsContainer.addView(this.adView);
            this.adView.loadAd(adRequest);
        }
    }

    /**
     * Any failure counts as offline, whether from a context that is missing or not a MainActivity,
     * or from a null active network, which makes the call below throw.
     */
    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ((MainActivity) getContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes size into the given sheet's videoSize and returns the same string.
     */
    public static String setVideoSize(VideoDownloadBottomSheetFrag sheet, String size) {
        sheet.videoSize = size;
        return size;
    }
}
