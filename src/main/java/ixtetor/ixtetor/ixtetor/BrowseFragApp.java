/*
 * Runs an in-app browser around a WebView and also watches each resource the page loads for video
 * files that can be offered for download. The address bar's Enter key, the reload button, the
 * overflow menu and the drawer all steer the one WebView. Each page start resets the video state,
 * saves the URL as lastPage, rewrites the tab record at tabIndex and appends the URL to a history
 * list. History and bookmarks are Gson JSON lists kept in SharedPreferences, while tabs live in a
 * database read and written on AsyncTasks. showWebView and showHistory switch the screen between
 * the web content and the history/bookmark panel.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.clip.listeners.BookmarkClearListener;
import app.clip.listeners.BookmarkCancelListener;
import app.clip.listeners.ClearBookmarksTask;
import app.clip.listeners.ClearHistoryListener;
import app.database.TabDaoImpl;
import app.listeners.BookmarkHost;
import app.listeners.BrowseHost;
import app.listeners.DrawerHost;
import app.clip.listeners.data.db.AppDatabase;
import app.clip.listeners.model.entities.LinkItem;
import app.models.entities.BookmarkEntity;
import app.models.entities.BookmarkRecord;
import app.models.entities.VideoOption;
import app.models.icons.BrowserIcon;
import app.models.viewmodels.FinishedVideoViewModel;
import app.progress.HistoryBookmarkAdapter;
import app.progress.BrowserIconsAdapter;
import app.progress.DrawerTabsAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Passed as the host object to the history, bookmark, icon and tab adapters and to the dialog
 * listeners, and serves as the listener for the history/bookmark TabLayout and for the address
 * bar's keys.
 */
public class BrowseFragApp extends Fragment implements BookmarkHost, BrowseHost, TabLayout.OnTabSelectedListener, View.OnKeyListener, DrawerHost {



    @BindView(R.id.editTextSearch) public EditText editTextSearch;
    public ImageView reloadButton;
    public ImageView menuButton;
    public Button downloadButton;
    @BindView(R.id.appBarLayout) public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar) public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tablayout) public TabLayout tabLayout;
    @BindView(R.id.recyclerViewHistoryItems) public RecyclerView recyclerViewHistoryItems;
    @BindView(R.id.recyclerViewBookmarkItems) public RecyclerView recyclerViewBookmarkItems;
    @BindView(R.id.recyclerViewStaticPages) public RecyclerView recyclerViewStaticPages;
    @BindView(R.id.webview) public WebView webView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.relativeLayoutHistory) public RelativeLayout relativeLayoutHistory;
    @BindView(R.id.relativeLayoutWebviewContent) public RelativeLayout relativeLayoutWebviewContent;
    @BindView(R.id.relativeLayoutTabContent) public RelativeLayout relativeLayoutTabContent;
    @BindView(R.id.relativeLayoutBookmark) public RelativeLayout relativeLayoutBookmark;
    public ImageView deleteAllHistoryButton;
    public ImageView deleteAllBookmarksButton;
    @BindView(R.id.textViewTabCount) public TextView textViewTabCount;
    @BindView(R.id.recyclerViewTabs) public RecyclerView recyclerViewTabs;
    @BindView(R.id.drawerLayout) public DrawerLayout drawerLayout;

    /**
     * Replaced with the database rows each time loadTabs finds at least one tab while the view is
     * alive; onPageStarted rewrites the entry at tabIndex.
     */
    public List<BookmarkRecord> tabList = new ArrayList<>();


    /**
     * Video detection state shared by BrowserWebViewClient, sendRequest and the download button;
     * onPageStarted and the back key reset videoList and videoFound for each new page.
     */
    public String videoUrl = "";
    public ArrayList<VideoOption> videoList = new ArrayList<>();
    public String videoTitle = "";
    /**
     * Either "reload" or "stop"; it records which icon the reload button shows and therefore which
     * action its next click takes.
     */
    public String reloadState = "reload";
    public boolean videoFound = false;
    /**
     * Guards against a second bottom sheet; set once the sheet is committed and cleared again by
     * onResume and by back navigation.
     */
    public boolean bottomSheetShown = false;
    public Unbinder unbinder;
    public int tabIndex = 0;


    /**
     * ButterKnife.bind must run before any bound field is used, so it comes first; the listeners,
     * the preference reads and the WebView setup that follow all rely on the bound views.
     */
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.app_frag_browse, container, false);
        // Binds the Java code to the view
        unbinder = ButterKnife.bind(this, view);



        //WebView settings
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // JavaScript and DOM storage are switched on for the pages shown, while media still waits
        // for a user gesture before it plays.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(true);


        //tabLayout
        TabLayout.Tab historyTabItem = tabLayout.newTab();
        // The WEBSITES tab is added first, so it takes position 0, which onTabSelected treats as
        // the history list; BOOKMARK takes position 1.
        historyTabItem.setText(getString(R.string.WEBSITES));
        tabLayout.addTab(historyTabItem);

        TabLayout.Tab bookmarkTabItem = tabLayout.newTab();
        bookmarkTabItem.setText(getString(R.string.BOOKMARK));
        tabLayout.addTab(bookmarkTabItem);


        //drawerPlus
        ImageView plusButton = view.findViewById(R.id.imageViewDrawerPlusButton);
        // The plus button adds a tab with an empty URL and the home-screen title; insertTab
        // reloads the drawer list once the row is stored.
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookmarkRecord tab = new BookmarkRecord();
                tab.url = "";
                tab.title = getString(R.string.HOME_SCREEN);
                insertTab(tab);
            }
        });

        //drawerHome
        ImageView drawerHomeButton = view.findViewById(R.id.imageViewDrawerHomeButton);
        drawerHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed first and the history panel is then shown, which also
                // clears lastPage.
                drawerLayout.closeDrawer(Gravity.START);
                showHistory();

            }
        });


        //DeleteHistoryButton
        deleteAllHistoryButton =  view.findViewById(R.id.imageViewDeleteAllHistory);
        deleteAllHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is deleted until the user confirms; the OK button hands the work to
                // ClearHistoryListener, and Cancel uses the same cancel listener as the bookmark
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertDialog alertDialog = builder.create();
                String message = getString(R.string.ALERT_DIALOG_DELETE_ALL_HISTORY);
                alertDialog.d.setMessage(message);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK), new ClearHistoryListener(BrowseFragApp.this));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.CANCEL), new BookmarkCancelListener(BrowseFragApp.this));
                alertDialog.show();
            }
        });


        //DeleteBOOKMARKButton
        deleteAllBookmarksButton = view.findViewById(R.id.imageViewDeleteAllBookmark);
        deleteAllBookmarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same confirmation flow as for history, with BookmarkClearListener doing the
                // deletion.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                AlertDialog alertDialog = builder.create();
                String message = getString(R.string.ALERT_DIALOG_DELETE_ALL_BOOKMARK);
                alertDialog.d.setMessage(message);


                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK), new BookmarkClearListener(BrowseFragApp.this));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.CANCEL), new BookmarkCancelListener(BrowseFragApp.this));
                alertDialog.show();

            }
        });



        //Reload
        reloadButton = view.findViewById(R.id.imageViewBrowserReload);
        // One button serves as both reload and stop; onPageStarted and onPageFinished also set the
        // icon and reloadState, so the button follows loads that it did not start.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reloadState.equals("reload")) {
                    webView.reload();
                    reloadButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.site_stop));
                    reloadState = "stop";
                } else {
                    webView.stopLoading();
                    reloadButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.site_refresh));
                    reloadState = "reload";
                }

            }
        });

        // Does nothing until a video has been detected on the current page and no sheet is already
        // open.
        downloadButton = view.findViewById(R.id.buttonBrowser);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the video list
                if(videoFound && !(bottomSheetShown)){
                    try {
                        // The sheet receives the page title, videoTitle, videoUrl twice, the page
                        // URL, an empty string and videoList.
                        androidx.fragment.app.DialogFragment videosBottomSheetFragment = VideoDownloadBottomSheetFrag.newInstance(webView.getTitle(),videoTitle, videoUrl, videoUrl,webView.getUrl(),"",videoList);

                        // Shows the bottom sheet
                        androidx.fragment.app.FragmentManager fragmentManager = h();
                        // The sheet is marked as shown and not dismissed, then added under the tag
                        // "video_bottom_fragment" through the transaction; bottomSheetShown is set
                        // only after the commit returns, so an IllegalStateException leaves it
                        // false and a later click can try again.
                        videosBottomSheetFragment.mDismissed = false;
                        videosBottomSheetFragment.mShownByMe = true;
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        ((androidx.fragment.app.BackStackRecord) transaction).doAddOp(0, videosBottomSheetFragment, "video_bottom_fragment", 1);
                        ((androidx.fragment.app.BackStackRecord) transaction).commitInternal(false);
                        bottomSheetShown = true;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        menuButton = view.findViewById(R.id.imageViewBrowserToolbarMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show popup menu
                showOverflowMenu();

            }
        });

        // WebChromeClient reports progress from 0 to 100, which matches this maximum; starting at
        // 1 shows a sliver of bar before the first report arrives.
        progressBar.setMax(100);
        progressBar.setProgress(1);


        //TabCount
        textViewTabCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }


            }
        });



        // From here on every load passes through BrowserWebViewClient, which finds videos, saves
        // lastPage, updates the tab record and adds the page to history.
        webView.setWebViewClient(new BrowserWebViewClient());
        //Load history from sharedPreferences
        loadHistory();

        //Load bookmarks from sharedPreferences
        loadBookmarks();

        // Reads tabs in the background; if the table is empty, loadTabs inserts a home tab and
        // loads again.
        loadTabs();




        //Handle tab items clicks
        tabLayout.addOnTabSelectedListener(this);






        //Clear focus from editTextSearch
        editTextSearch.clearFocus();
        // Enter in the address bar is handled by this fragment's onKey, which loads or searches
        // the typed text.
        editTextSearch.setOnKeyListener(this);

        //Load the latest last page visited webpage
        Gson gson = new Gson();
        // showHistory stores "" as lastPage, so a non-empty value means the web page was on screen
        // when the app last left it, and that page is loaded again here.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settingsXml", Context.MODE_PRIVATE);
        String lastPage = sharedPreferences.getString("lastPage", "");
        if (!lastPage.equals("")) {
            webView.loadUrl(lastPage);
           showWebView();

        }

        //Static Top websites

        String jsonStaticPages = getActivity().getSharedPreferences("bookmarkXml", Context.MODE_PRIVATE).getString("bookmarks", "");
        // Gson returns null for the empty default string, which hides the row of top sites; this
        // list comes from the "bookmarkXml" file and not from "bookmarkListXml", where user
        // bookmarks are kept.
        ArrayList<BrowserIcon> staticPageList = gson.fromJson(jsonStaticPages, new TypeToken<ArrayList<BrowserIcon>>() {
        }.getType());
        recyclerViewStaticPages.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        if(staticPageList != null) {

            //Add clicks and load to a RecyclerView
            BrowserIconsAdapter browserIconsAdapter = new BrowserIconsAdapter(staticPageList, this, getActivity());
            recyclerViewStaticPages.setAdapter(browserIconsAdapter);
        }else{
            recyclerViewStaticPages.setVisibility(View.GONE);
        }


        // The view model is scoped to the activity, so links posted from other screens reach this
        // fragment; each event is cast to LinkItem, loaded in the WebView, and the activity is
        // switched to page 0 so that the browser is visible.
        androidx.lifecycle.ViewModelProviders.of(getActivity()).get(FinishedVideoViewModel.class).getLinkEvent().observe(this, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object event) {

                LinkItem linkItem = (LinkItem) event;
                //Show webview when a search is performed
                showWebView();
                //loads the url to the webview
                webView.loadUrl(linkItem.url);
                ((MainActivity) getContext()).selectPage(0);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can still arrive after onDestroyView has unbound the views, so the bar
                // is checked for null first.
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled, so the back key acts once per press and not
                // again when it is released.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;

                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if(webView.canGoBack()) {
                                //Opens or hides the bottom navigation on the main activity depending
                                //on the current website state
                                ((MainActivity) getContext()).showBottomNavigation(false);

                                // The video state is cleared before goBack, so the previous page
                                // starts with a passive download button and an empty list.
                                downloadButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(),R.drawable.download_icon_passive));
                                videoFound = false;
                                bottomSheetShown = false;
                                videoList.clear();

                                webView.goBack();
                                return true;
                            } else {
                                // Shows the history list when the web view is visible
                                if (webView.getVisibility() == View.VISIBLE) {
                                    ((MainActivity) getContext()).showBottomNavigation(false);
                                    // With no history left, a visible WebView gives way to the
                                    // history list, which also clears lastPage; the key is used.
                                    showHistory();
                                    return true;
                                } else {
                                    ((MainActivity) getContext()).showBottomNavigation(true);

                                }
                            }
                    }
                }
                // Keys not consumed, including back on the history list, go on to normal handling.
                return false;
            }
        });

        return view;
    }


    @Override
    public void onResume() {

        // Clearing bottomSheetShown here is what lets the download button open a new sheet after
        // returning to this screen, since the sheet itself never resets it in this code.
        super.onResume();
        // Every onResume() call allows a new bottom sheet and re-reads history from preferences.
        bottomSheetShown = false;
        loadHistory();




    }
















    /**
     * Handles each load of the fragment's WebView and writes into the fragment's shared fields, so
     * it works only while the fragment is attached; several steps check getActivity() for null for
     * that reason.
     */
    public class BrowserWebViewClient extends WebViewClient {

         /**
          * Called for every resource a page requests, so one page can add many options; the first
          * matching branch alone applies, in the order reddit video host, vimeo player, then
          * direct video file.
          */
         @Override
        public void onLoadResource(WebView view, String url) {

            Log.i("", "");
            super.onLoadResource(view, url);
            // This method is triggered each time the webview load resource
            // we use it to check if the url contains a video so that we can download
            if (url.contains("v.redd.it")) {
                //Some sites require a different apporoach like v.redd.it

                handleRedditVideo();


            } else if(url.contains("https://player.vimeo.com/video/")){
                //Some sites require a different approachlike vimeo player if we do not do this
                //then this filter may match some thumbnails files or some files that are not in the right format
                setVideoUrl(url);

            } else if((url.contains(".mp4") || url.contains(".m4v") || url.contains(".mov")|| url.contains(".avi")
                    || url.contains(".flv") || url.contains(".mpg") || url.contains(".wmv"))
                    && !url.contains(".m3u8") && !url.contains("adx.adform.net") && !url.contains(".gif")
                    && !url.contains("adbetnet.com") && !url.contains(".ts")){
                //We make sure we not have an ad by looking in a stored list of ads domains and also that we do not have
                // a playlist or a ts file or a gif ( in some cases ts and gif files have mp4 format name)
                Gson gson = new Gson();
                // Returns before reading preferences when getActivity() is null, so nothing is recorded for
                // that resource.
                if(getActivity() == null) return;
                // The stored blacklist is a JSON array of substrings; any entry contained in the
                // URL drops the resource, and a missing list lets everything through.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("blackListXml", Context.MODE_PRIVATE);
                String jsonList = sharedPreferences.getString("blackList", "");
                ArrayList<String> list = gson.fromJson(jsonList, new TypeToken<ArrayList<String>>() {
                }.getType());
                if(list != null){
                    for(int z = 0; z < list.size(); z++){
                        if(url.contains(list.get(z))){
                            return;
                        }
                    }
                }

                // sets the current url as videoUrl
                videoUrl = url;

                if(downloadButton != null){
                    downloadButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.download_icon));
                }

                videoFound = true;

                 VideoOption videoOption = new VideoOption();
                // Only the first option on a page starts selected; this is decided before the
                // duplicate check, so a duplicate that is not added has no effect.
                if(videoList.size() == 0){
                    videoOption.selected = true;
                }else{
                    videoOption.selected = false;
                }

                videoOption.url = videoUrl;
                // The file name is everything after the last slash, query included; for example
                // "…/v/clip.mp4?q=720" gives "clip.mp4?q=720".
                videoOption.fileName = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
                boolean exists = false;

                // prevents filll the list with duplicates
                try {

                    for (int i = 0; i < videoList.size(); i++) {
                        //Some urls contains ? symbols followed by file quality, file arguments or other datas
                        if(videoList.get(i).fileName.contains("?")) {
                            String existingFileName = videoList.get(i).fileName.substring(0, videoList.get(i).fileName.lastIndexOf('?'));
                            String newFileName = videoOption.fileName.contains("?") ? videoOption.fileName.substring(0, videoOption.fileName.lastIndexOf('?')) : videoOption.fileName;
                            if (existingFileName.equals(newFileName)) {
                                exists = true;
                                break;
                            }
                        }else{
                            String existingFileName = videoList.get(i).fileName;
                            String newFileName = videoOption.fileName;
                            if (existingFileName.equals(newFileName)) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    if(!exists){
                        videoList.add(videoOption);
                    }

                }catch (IndexOutOfBoundsException ex){
                    ex.printStackTrace();
                }





            }
        }


        /**
         * Returning false lets the WebView load every navigation itself, so links stay inside this
         * browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){

            return false;

        }

        @Override
        public void onPageFinished(final WebView view, String url) {

            Log.i("", "");
            super.onPageFinished(view, url);
            try{
                // The page has finished, so the bar is hidden and the button goes back to reload
                // mode; a NullPointerException, for example after the views were unbound, is only
                // logged.
                progressBar.setVisibility(View.GONE);
                reloadButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.site_refresh));
                reloadState = "reload";

            }catch (NullPointerException e){
                e.printStackTrace();
            }


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                Log.i("", "");
                // Every page start resets the video state and the download icon, so options found
                // on the previous page never carry over.
                progressBar.setVisibility(View.VISIBLE);
                editTextSearch.setText(url);
                reloadButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.site_stop));
                reloadState = "stop";
                videoList.clear();
                if(downloadButton != null) {
                    downloadButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.download_icon_passive));
                }
                videoFound = false;
                super.onPageStarted(view, url, favicon);


                if(getActivity() != null) {
                    // The URL is saved before the page has finished, so a restart restores the
                    // page that was loading even if it never completed.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("settingsXml", Context.MODE_PRIVATE).edit();
                    editor.putString("lastPage",url);
                    editor.apply();
                }

                try {
                    // The current tab's title and URL both become the URL; updateTab then writes
                    // the row and reloads the drawer list, which replaces tabList.
                    BookmarkRecord tab = tabList.get(tabIndex);
                    tab.title = url;
                    tab.url = url;
                    updateTab(tab);
                } catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }



                //Don't add google search results pages to history list
                if(!url.contains("google")) {

                    final Gson gson = new Gson();
                    if(getActivity() == null) return;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("historyListXml", Context.MODE_PRIVATE);

                    // History is read, changed and written back as one JSON list for each page
                    // start; the stored order is oldest first, and loadHistory reverses it for
                    // display.
                    String jsonList = sharedPreferences.getString("historyList", "");
                    SharedPreferences.Editor historyEditor;
                    ArrayList<BookmarkEntity> list = gson.fromJson(jsonList, new TypeToken<ArrayList<BookmarkEntity>>() {
                    }.getType());
                    if (list != null) {
                        boolean exists = false;
                        for (int i = 0; i < list.size(); i++) {
                            // Duplicates are found by title; at its start a page has no title of
                            // its own yet (the WebView still holds the last page's), so its URL
                            // stands as the title.
                            if(list.get(i).title.equals(url)){
                                exists = true;
                                break;
                            }
                        }

                        if (!exists) {
                            //add the current url to the list
                            BookmarkEntity item = new BookmarkEntity();
                            // The entry takes the started page's own URL, also as its title.
                            item.url = url;
                            item.title = url;
                            list.add(item);
                            // At most 20 entries are kept: adding a 21st removes index 0, the
                            // oldest, so the list goes back to 20.
                            if(list.size() > 20){
                                list.remove(0);
                            }
                            String json = gson.toJson(list);
                            //save the new list to the shared preferences
                            historyEditor = sharedPreferences.edit();
                            historyEditor.putString("historyList", json);
                            historyEditor.apply();
                        }
                    } else {
                        // With no stored list yet, the history starts as a one-entry list holding
                        // this page.
                        BookmarkEntity item = new BookmarkEntity();
                        item.title = url;
                        item.url = url;
                        ArrayList<BookmarkEntity> arrayList = new ArrayList<>();
                        arrayList.add(item);
                        historyEditor = sharedPreferences.edit();
                        historyEditor.putString("historyList", gson.toJson(arrayList));
                        historyEditor.apply();
                    }

                    // The history view is rebuilt straight away, so the new entry shows without
                    // waiting for onResume.
                    loadHistory();
                }

            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }



    }

    /**
     * Switches the user agent between a desktop form and the WebView default, then reloads so that
     * the page is served for the new agent.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // The text from the first '(' to the first ')' is swapped for a desktop platform;
                // for example "Mozilla/5.0 (Linux; Android 10; X) AppleWebKit/…" becomes
                // "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/…".
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                // If the agent lacks the parentheses, the exception is logged and newUserAgent
                // keeps the current agent, while wide viewport and overview mode are still
                // switched on.
                e.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString brings back the WebView's default agent.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        webView.reload();

    }


    /**
     * Either tab hides the web content and shows the tab panel; only which of the two lists is
     * visible depends on the position, with 0 for history and any other position for bookmarks.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onTabSelected(TabLayout.Tab tabItem) {

        //Check if item is pressed for the History list
        if (tabItem.position == 0) {
            relativeLayoutWebviewContent.setVisibility(View.GONE);
            relativeLayoutBookmark.setVisibility(View.GONE);
            relativeLayoutHistory.setVisibility(View.VISIBLE);

        } else {
            relativeLayoutWebviewContent.setVisibility(View.GONE);
            relativeLayoutBookmark.setVisibility(View.VISIBLE);
            relativeLayoutHistory.setVisibility(View.GONE);
        }
        relativeLayoutTabContent.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    // Loads and gets history records from sharedPreferences
    @SuppressLint("WrongConstant")
    public void loadHistory(){

        // Rebuilds the history adapter from preferences on every call; getActivity() must not be
        // null, and the button that deletes all history shows only for a non-empty list.
        Gson gson = new Gson();

        String jsonHistory = getActivity().getSharedPreferences("historyListXml", Context.MODE_PRIVATE).getString("historyList", "");
        ArrayList<BookmarkEntity> list = gson.fromJson(jsonHistory, new TypeToken<ArrayList<BookmarkEntity>>() {
        }.getType());
        if(list != null) {
            // Reverse list so that the most recent items shows at the top
            Collections.reverse(list);
            recyclerViewHistoryItems.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));

            //Add clicks and load to a RecyclerView
            HistoryBookmarkAdapter historyAdapter = new HistoryBookmarkAdapter(list, this, getActivity(),"history");
            recyclerViewHistoryItems.setAdapter(historyAdapter);
            if(list.size() != 0){
                deleteAllHistoryButton.setVisibility(View.VISIBLE);
            }else{
                deleteAllHistoryButton.setVisibility(View.GONE);
            }
        }else{
            deleteAllHistoryButton.setVisibility(View.GONE);
        }

    }

    // Loads and gets bookmarks records from sharedPreferences
    public void loadBookmarks(){

        // Same flow as loadHistory but for the "bookmarkList" entry, with the adapter in
        // "bookmark" mode; the button that deletes all bookmarks is hidden when the list is
        // missing or empty.
        Gson gson = new Gson();
        SharedPreferences sharedPreferences =  getActivity().getSharedPreferences("bookmarkListXml", Context.MODE_PRIVATE);

        // Gets the stored bookmark records
        String jsonBookmark = sharedPreferences.getString("bookmarkList", "");
        ArrayList<BookmarkEntity> bookmarkList = gson.fromJson(jsonBookmark, new TypeToken<ArrayList<BookmarkEntity>>() {
        }.getType());

        if(bookmarkList != null) {
            // Reverse list so that the most recent items shows at the top
            Collections.reverse(bookmarkList);
            recyclerViewBookmarkItems.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));

            //Add clicks and load to a RecyclerView
            HistoryBookmarkAdapter bookmarksAdapter = new HistoryBookmarkAdapter(bookmarkList, this, getActivity(),"bookmark");
            recyclerViewBookmarkItems.setAdapter(bookmarksAdapter);
            if(bookmarkList.size() != 0){
                deleteAllBookmarksButton.setVisibility(View.VISIBLE);
            }else{
                deleteAllBookmarksButton.setVisibility(View.GONE);
            }
        }else{
            deleteAllBookmarksButton.setVisibility(View.GONE);
        }

    }

    /**
     * Marks the page as having no video, then sendRequest flips it back to found and its
     * response fills the list with the options the download sheet offers.
     */
    public void setVideoUrl(String videoUrl){

        // The passive icon is set first; sendRequest switches it back to the active icon at once,
        // before any response arrives.
        try{

            this.videoUrl = videoUrl;
            if(downloadButton != null) {
                downloadButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.download_icon_passive));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        videoFound = false;
        try {
            // sendRequest needs getActivity() for its cache folder, so a NullPointerException
            // while the fragment is detached is only logged and no request is made.
            sendRequest(this.videoUrl);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Once per page, the open post's JSON (its URL with ".json") is requested; sendRequest takes
     * the post's fallback MP4 as the page's video option.
     */
    public void handleRedditVideo(){
        if (!videoFound) {
            // The page URL plus ".json" is the address fetched, and the response's first element
            // describes the post.
            setVideoUrl(webView.getUrl() + ".json");
        }
    }

    // Adds one option, named as onLoadResource names them; the first of a page starts selected.
    public void addVideoOption(String url, String size) {
        // The size is null for reddit options and holds the quality text for vimeo options.
        VideoOption videoOption = new VideoOption();
        videoOption.selected = videoList.size() == 0;
        videoOption.url = url;
        videoOption.fileName = url.substring(url.lastIndexOf('/') + 1);
        videoOption.size = size;
        videoList.add(videoOption);
    }

    // 0 opens the item in a new tab, 1 removes it from history, 2 bookmarks it, 3 removes the bookmark
    public void handleItemAction(BookmarkEntity bookmarkEntity, int itemAdapterPosition, int id) {
        // Cases 1 and 3 reload the stored list, drop every entry whose URL equals the item's, save
        // the list again and refresh the view; the loop runs backwards so that each removal leaves
        // the indices still to be visited in place.
        switch (id){
            case 0:
                BookmarkRecord tabRecord = new BookmarkRecord();
                tabRecord.url = bookmarkEntity.url;
                tabRecord.title = bookmarkEntity.title;
                // Case 0 stores a new tab for the item and then loads its URL in the WebView;
                // onPageStarted later rewrites the tab at tabIndex with this URL.
                insertTab(tabRecord);
                showWebView();
                webView.loadUrl(bookmarkEntity.url);
                break;
            case 1:
                SharedPreferences historyPreferences = getActivity().getSharedPreferences("historyListXml", Context.MODE_PRIVATE);
                String jsonHistory = historyPreferences.getString("historyList", "");
                Gson historyGson = new Gson();
                ArrayList<BookmarkEntity> historyList = historyGson.fromJson(jsonHistory, new TypeToken<ArrayList<BookmarkEntity>>() {
                }.getType());
                for(int i = historyList.size()-1; i >= 0; i--){
                    if(((historyList.get(i).url).equals(bookmarkEntity.url))){
                        historyList.remove(i);
                    }
                }
                // Save the new list to the shared preferences
                SharedPreferences.Editor historyEditor = historyPreferences.edit();
                historyEditor.putString("historyList", historyGson.toJson(historyList));
                historyEditor.apply();
                loadHistory();
                break;
            case 2:
                addBookmark(bookmarkEntity);
                break;
            case 3:
                SharedPreferences bookmarkPreferences = getActivity().getSharedPreferences("bookmarkListXml", Context.MODE_PRIVATE);
                String jsonBookmarks = bookmarkPreferences.getString("bookmarkList", "");
                Gson bookmarkGson = new Gson();
                ArrayList<BookmarkEntity> bookmarkList = bookmarkGson.fromJson(jsonBookmarks, new TypeToken<ArrayList<BookmarkEntity>>() {
                }.getType());
                for(int i = bookmarkList.size()-1; i >= 0; i--){
                    if(((bookmarkList.get(i).url).equals(bookmarkEntity.url))){
                        bookmarkList.remove(i);
                    }
                }
                SharedPreferences.Editor bookmarkEditor = bookmarkPreferences.edit();
                bookmarkEditor.putString("bookmarkList", bookmarkGson.toJson(bookmarkList));
                bookmarkEditor.apply();
                loadBookmarks();
                break;
        }
    }

    /**
     * Builds a fresh RequestQueue on each call, caching in the "volley" folder under the app's
     * cache directory, fetches the URL, and turns the response into video options through
     * addVideoOption.
     */
    public void sendRequest(String videoUrl) {

        Context context = getActivity();

        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack());
        File rootCache = new File(context.getCacheDir(), "volley");
        RequestQueue requestQueue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(rootCache), network);

        // Stops any running dispatchers and starts new ones
        com.android.volley.CacheDispatcher cacheDispatcher = requestQueue.mCacheDispatcher;
        // These steps start the queue by hand; without started dispatchers, the request added at
        // the end would never be sent.
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (com.android.volley.NetworkDispatcher networkDispatcher : requestQueue.mDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.mQuit = true;
                networkDispatcher.interrupt();
            }
        }
        requestQueue.mCacheDispatcher = new com.android.volley.CacheDispatcher(requestQueue.mCacheQueue, requestQueue.mNetworkQueue, requestQueue.mCache, requestQueue.mDelivery);
        requestQueue.mCacheDispatcher.start();
        for (int index = 0; index < requestQueue.mDispatchers.length; index++) {
            com.android.volley.NetworkDispatcher networkDispatcher = new com.android.volley.NetworkDispatcher(requestQueue.mNetworkQueue, requestQueue.mNetwork, requestQueue.mCache, requestQueue.mDelivery);
            requestQueue.mDispatchers[index] = networkDispatcher;
            networkDispatcher.start();
        }

        // The list is cleared and a video marked found before the request is even sent; the
        // response fills the list (the error handler only logs).
        videoList.clear();
        if(downloadButton != null) {
            downloadButton.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.download_icon));
        }
        videoFound = true;

        StringRequest getRequest = new StringRequest(0, videoUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // A reddit post (a JSON array) names one fallback MP4; a vimeo config
                        // lists its progressive files with their quality.
                        try {
                            // For the array form the path is [0].data.children[0].data, then
                            // secure_media, or media when secure_media is null, then
                            // reddit_video.fallback_url, which gives one option.
                            if (response.trim().startsWith("[")) {
                                JSONObject post = new JSONArray(response).getJSONObject(0).getJSONObject("data")
                                        .getJSONArray("children").getJSONObject(0).getJSONObject("data");
                                JSONObject media = post.isNull("secure_media") ? post.getJSONObject("media") : post.getJSONObject("secure_media");
                                addVideoOption(media.getJSONObject("reddit_video").getString("fallback_url"), null);
                            } else {
                                // For the object form the path is request.files.progressive, and
                                // each element adds an option with its url and its quality as the
                                // size.
                                JSONArray files = new JSONObject(response).getJSONObject("request")
                                        .getJSONObject("files").getJSONArray("progressive");
                                for (int f = 0; f < files.length(); f++) {
                                    addVideoOption(files.getJSONObject(f).getString("url"), files.getJSONObject(f).getString("quality"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // A failed request is only logged, which leaves the download button active
                        // with an empty list.
                        Log.i("", "");
                    }
                }
        );

        // Queues the request
        requestQueue.add(getRequest);
    }

    //Load Tabs from the database
    public void loadTabs() {
         // The database read runs off the main thread, and onPostExecute applies the result on the
         // main thread.
         AsyncTask<Void, Void, List<BookmarkRecord>> loadTask = new AsyncTask<Void, Void, List<BookmarkRecord>>() {
            @Override
            protected List<BookmarkRecord> doInBackground(Void... params) {
                if(getActivity() != null) {
                    return AppDatabase.getInstance(getActivity().getApplicationContext()).database.tabDao().getAll();
                }else{
                    return null;
                }
            }


            @Override
            protected void onPostExecute(List<BookmarkRecord> tabs) {
                super.onPostExecute(tabs);
                // A null result means getActivity() was null in the background; nothing is changed then.
                if(tabs != null){
                    // A filled table replaces the drawer adapter, the tab count and tabList, but
                    // only while the recycler view is still bound.
                    if(tabs.size() > 0){
                        if(getActivity() != null) {
                            DrawerTabsAdapter tabsAdapter = new DrawerTabsAdapter(tabs, BrowseFragApp.this);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            if(recyclerViewTabs != null) {
                                recyclerViewTabs.setLayoutManager(layoutManager);
                                recyclerViewTabs.setAdapter(tabsAdapter);
                                textViewTabCount.setText(String.valueOf(tabs.size()));
                                tabList = tabs;
                            }
                        }

                    }else{
                        // An empty table gets a home tab; insertTab then calls loadTabs again, so
                        // on a first launch the second pass finds one row and the counter shows
                        // "1".
                        BookmarkRecord tab = new BookmarkRecord();
                        tab.title = getString(R.string.HOME_SCREEN);
                        tab.url = "";
                        insertTab(tab);
                    }
                }

            }
        };
        loadTask.execute();
    }


    /**
     * Stores the record in the background, then reloads the tab list from the database, so the
     * drawer shows rows as stored; loadTabs still runs when getActivity() was null and nothing was
     * inserted.
     */
    public void insertTab(BookmarkRecord tabRecord) {
        AsyncTask<Void, Void, Void> insertTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                if(getActivity() != null) {
                    // Inserts the tab inside a database transaction
                    TabDaoImpl tabDao = AppDatabase.getInstance(getActivity().getApplicationContext()).database.tabDao();
                    // setTransactionSuccessful() only follows a successful insertion call;
                    // endTransaction() runs in finally either way, also after an exception.
                    tabDao.__db.assertNotMainThread();
                    tabDao.__db.beginTransaction();
                    try {
                        tabDao.__insertionAdapterOfTabModel.insert(tabRecord);
                        tabDao.__db.setTransactionSuccessful();
                    } finally {
                        tabDao.__db.endTransaction();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                loadTabs();
            }
        };

        insertTask.execute();
    }

    /**
     * Same pattern as insertTab but it updates the matching row; onPageStarted calls it on every
     * page start, so the drawer reloads on each navigation.
     */
    public void updateTab(BookmarkRecord tabRecord){
        AsyncTask<Void, Void, Void> updateTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                if(getActivity() != null) {
                    // Updates the tab inside a database transaction
                    TabDaoImpl tabDao = AppDatabase.getInstance(getActivity().getApplicationContext()).database.tabDao();
                    // Same order as in insertTab: setTransactionSuccessful() only after the
                    // update call returns, endTransaction() always.
                    tabDao.__db.assertNotMainThread();
                    tabDao.__db.beginTransaction();
                    try {
                        tabDao.__updateAdapterOfTabModel.handle(tabRecord);
                        tabDao.__db.setTransactionSuccessful();
                    } finally {
                        tabDao.__db.endTransaction();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                loadTabs();
            }
        };

        updateTask.execute();
    }

    /**
     * Deletion is handed to ClearBookmarksTask along with this fragment and the record;
     * tabArrayPosition is not passed on.
     */
    public void onTabDelete(BookmarkRecord tabRecord, int tabArrayPosition){

        new ClearBookmarksTask(this, tabRecord).execute();
    }



    // Add clicked site to bookmark using sharedPreferences
    public void addBookmark(BookmarkEntity bookmarkEntity){


        // Bookmarks are compared by title, so two pages that share a title keep only the first; a
        // new bookmark is added at the end, which loadBookmarks shows at the top.
        final Gson gson = new Gson();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("bookmarkListXml", Context.MODE_PRIVATE);
        final String jsonList = sharedPreferences.getString("bookmarkList", "");
        ArrayList<BookmarkEntity> bookmarkList = gson.fromJson(jsonList, new TypeToken<ArrayList<BookmarkEntity>>() {
        }.getType());

        if(bookmarkList != null) {
            boolean bookmarkExists = false;
            for (int i = 0; i < bookmarkList.size(); i++) {
                if (bookmarkList.get(i).title.equals(bookmarkEntity.title)) {
                    bookmarkExists = true;
                    break;
                }
            }
            if (!bookmarkExists) {
                BookmarkEntity item = new BookmarkEntity();
                item.url = bookmarkEntity.url;
                item.title = bookmarkEntity.title;
                bookmarkList.add(item);
                String json = gson.toJson(bookmarkList);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bookmarkList", json);
                editor.apply();

            }
        }else{
            // With no stored list yet, the bookmark starts a new one-entry list.
            BookmarkEntity item = new BookmarkEntity();
            item.title = bookmarkEntity.title;
            item.url = bookmarkEntity.url;
            ArrayList<BookmarkEntity> list = new ArrayList<BookmarkEntity>();
            list.add(item);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("bookmarkList", gson.toJson(list));
            editor.apply();
        }

        loadBookmarks();
    }


    /**
     * Only Enter on key down is consumed; every other key returns false and goes on to the
     * EditText's normal handling.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

            // Hide recycler views for history and bookmarks
            showWebView();

            // Here we get the text from our edit text and pass to website
            String input = editTextSearch.getText().toString();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settingsXml", Context.MODE_PRIVATE);
            String desktopSite = sharedPreferences.getString("desktopSite","");
            // Only the exact string "true" under "desktopSite" switches to the desktop agent,
            // built the same way as in setDesktopMode.
            if(desktopSite.equals("true")) {
                // The agent is rebuilt from the current one on each Enter; once it is already
                // desktop, the parenthesised part is "(X11; Linux x86_64)" and is replaced by the
                // same text.
                String newUserAgent = webView.getSettings().getUserAgentString();
                String ua = webView.getSettings().getUserAgentString();

                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
                webView.getSettings().setUserAgentString(newUserAgent);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
            }else{
                // Any other stored value, including the empty default, brings back the WebView's
                // default agent.
                String newUserAgent = null;
                webView.getSettings().setUserAgentString(newUserAgent);
                webView.getSettings().setUseWideViewPort(false);
                webView.getSettings().setLoadWithOverviewMode(false);
            }

            // Load the text directly if it looks like a url
            if (input.startsWith("http") || URLUtil.isValidUrl(input)) {

                webView.loadUrl(input);
            } else {

                // Use the correct search engine defined by the user
                String searchEngine = sharedPreferences.getString("searchEngine","");
                String searchURL;
                if(searchEngine.equals("Google")){
                    searchURL = "https://www.google.com/search?q=";
                }else if(searchEngine.equals("Ask")){
                    searchURL = "https://www.ask.com/web?q=";
                }else if(searchEngine.equals("Bing")){
                    searchURL = "https://www.bing.com/search?q=";
                }else if(searchEngine.equals("Yahoo")){
                    searchURL = "https://www.yahoo.com/search?p=";
                }else if(searchEngine.equals("StartPage")){
                    searchURL = "https://www.startpage.com/do/search?query=";
                }else if(searchEngine.equals(getString(R.string.STARTPAGE_MOBILE))){
                    searchURL = "https://www.startpage.com/do/m/mobilesearch?query=";
                }else if(searchEngine.equals(getString(R.string.DUCKDUCKGO_PRIVACY))){
                    searchURL = "https://duckduckgo.com/?q=";
                }else if(searchEngine.equals(getString(R.string.DUCKDUCKGO_PRIVACY_LITE))){
                    searchURL = "https://duckduckgo.com/lite/?q=";
                }else if(searchEngine.equals(getString(R.string.BAIDU_CHINESE))){
                    searchURL = "https://www.baidu.com/s?wd=";
                }else{
                    searchURL = "https://yandex.ru/touchsearch?text=";
                }
                // Uri.encode escapes the query, so "a b" is sent as "a%20b".
                webView.loadUrl(searchURL + Uri.encode(input));

            }
            return true;
        }
        return false;
    }

    /**
     * Shows only the web content, hides the tab bar and the history and bookmark panels, and asks
     * the activity to hide its bottom navigation.
     */
    @SuppressLint("WrongConstant")
    public void showWebView(){
        relativeLayoutHistory.setVisibility(View.GONE);
        relativeLayoutBookmark.setVisibility(View.GONE);
        relativeLayoutTabContent.setVisibility(View.GONE);
        relativeLayoutWebviewContent.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        ((MainActivity)getContext()).showBottomNavigation(false);
    }

    /**
     * The reverse of showWebView: it selects the history tab, shows the bottom navigation and
     * stores "" as lastPage, so the next onCreateView does not reload a page.
     */
    @SuppressLint("WrongConstant")
    public void showHistory(){
        relativeLayoutHistory.setVisibility(View.VISIBLE);
        relativeLayoutBookmark.setVisibility(View.GONE);
        relativeLayoutTabContent.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.getTabAt(0).select();
        relativeLayoutWebviewContent.setVisibility(View.GONE);
        ((MainActivity)getContext()).showBottomNavigation(true);
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("settingsXml", Context.MODE_PRIVATE).edit();
        editor.putString("lastPage", "");
        editor.apply();
    }



    /**
     * After unbind the bound views can no longer be used, which is why the WebView callbacks check
     * for null or catch NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The item at index 6 is checked whenever desktopSite holds any non-empty value; its click
     * handler reads that check state to decide which way to switch.
     */
    public void showOverflowMenu(){
        PopupMenu popup = new PopupMenu(getActivity(), menuButton);

        popup.getMenuInflater().inflate(R.menu.main_activity, popup.getMenu());
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settingsXml", Context.MODE_PRIVATE);
        if(sharedPreferences.getString("desktopSite","").equals("")){
            popup.getMenu().getItem(6).setChecked(false);
        }else{
            popup.getMenu().getItem(6).setChecked(true);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onMenuItemClick(MenuItem item) {
                Toast toast = null;
                switch (item.getItemId()) {
                    // Returns before the toast step, as do most cases; only copy URL and a
                    // successful add bookmark set a toast and break to reach toast.show.
                    case R.id.action_new_tab:
                        BookmarkRecord tab = new BookmarkRecord();
                        tab.url = "";
                        tab.title = getString(R.string.HOME_SCREEN);
                        insertTab(tab);
                        return true;

                    case R.id.action_bookmarks:
                        // Same steps as showHistory but with the bookmark tab selected; lastPage
                        // is also cleared, so a restart shows the lists.
                        relativeLayoutHistory.setVisibility(View.GONE);
                        relativeLayoutBookmark.setVisibility(View.VISIBLE);
                        relativeLayoutTabContent.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        tabLayout.getTabAt(1).select();
                        relativeLayoutWebviewContent.setVisibility(View.GONE);
                        ((MainActivity)getContext()).showBottomNavigation(true);
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("settingsXml", Context.MODE_PRIVATE).edit();
                        editor.putString("lastPage", "");
                        editor.apply();
                        return true;


                    case R.id.action_history:
                        showHistory();
                        return true;

                    case R.id.action_desktop_site:
                        SharedPreferences.Editor desktopSiteEditor = sharedPreferences.edit();
                        // The menu does not toggle the check mark itself; an unchecked item turns
                        // desktop mode on, a checked one turns it off, and the choice is saved
                        // before setDesktopMode reloads the page.
                        if(!item.isChecked()){
                            desktopSiteEditor.putString("desktopSite","true");
                            desktopSiteEditor.apply();
                            setDesktopMode(webView, true);
                        }else{
                            desktopSiteEditor.putString("desktopSite","");
                            desktopSiteEditor.apply();
                            setDesktopMode(webView, false);
                        }
                        return true;


                    case R.id.action_copy_url:
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("url", webView.getUrl());
                        clipboard.setPrimaryClip(clip);

                        toast = Toast.makeText(getActivity(), getString(R.string.COPIED), Toast.LENGTH_SHORT);


                        break;
                    case R.id.action_share:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                        return true;
                    case R.id.action_add_bookmark:
                        // With no page loaded, getUrl() is null and the menu closes without a
                        // toast; otherwise addBookmark drops a bookmark whose title already
                        // exists, yet the "added" toast still appears.
                        if(webView.getUrl() != null) {
                            BookmarkEntity bookmark = new BookmarkEntity();
                            bookmark.title = webView.getTitle();
                            bookmark.url = webView.getUrl();
                            addBookmark(bookmark);
                            toast = Toast.makeText(getActivity(), R.string.ADDED, Toast.LENGTH_LONG);
                        }else{
                            return true;
                        }
                        break;
                    default:
                        return true;
                }
                toast.show();
                return true;
            }
        });
        popup.show();
    }
}
