/*
 * Exercises the in-app browser fragment inside MainActivity: search-bar URL building, history and
 * bookmarks kept as JSON strings in SharedPreferences, the tabs drawer, the overflow menu, and
 * detection of video resources. The WebView is a Robolectric shadow, so the tests fire page events
 * by calling its client's onPageStarted, onPageFinished and onLoadResource directly. They read the
 * results from getLastLoadedUrl, the fragment's fields and the prefs files. Tab storage and video
 * lookups finish on other threads, so checks on tabList and videoList go through waitFor. The
 * Vimeo and Reddit tests serve JSON from a local HttpServer and count how many requests reach it.
 */
package ixtetor.ixtetor.ixtetor;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.ViewModelProviders;
import app.clip.listeners.data.db.AppDatabase;
import app.models.entities.AppFinishedModel;
import app.models.viewmodels.FinishedVideoViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseFragAppTest extends AppTestSupport {

    MainActivity activity;
    BrowseFragApp browser;

    @Before
    public void startBrowser() {
        // Clears the database singleton before the activity starts, so loadTabs finds an empty tab
        // table and creates the single home tab waited for below.
        AppDatabase.instance = null;
        activity = MainActivityTest.start();
        browser = activity.browseFragApp;
        // The tab table starts empty: loadTabs stores one home tab.
        AppTestSupport.waitFor(() -> browser.tabList.size() == 1);
    }

    /**
     * Opens one of the named preference files the browser writes, such as settingsXml,
     * historyListXml or bookmarkListXml.
     */
    SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void search(String text) {
        // The ENTER key-down event is what submits the search bar; setting the text alone loads
        // nothing.
        browser.editTextSearch.setText(text);
        browser.editTextSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    String lastUrl() {
        // Reads the URL last handed to loadUrl on the shadow WebView, which may differ from what
        // the client callbacks later reported.
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    WebViewClient client() {
        return shadowOf(browser.webView).getWebViewClient();
    }

    // The page as the WebView would load it: the URL, then the client's page start.
    void open(String url) {
        browser.webView.loadUrl(url);
        client().onPageStarted(browser.webView, url, null);
        // A condition that is already true makes waitFor idle the main looper once and return, so
        // work posted by the page start runs before the test checks.
        AppTestSupport.waitFor(() -> true);
    }

    /**
     * Returns the attached child at that index, so position 0 is the topmost shown row.
     */
    static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    static String rowText(RecyclerView list, int position, int textId) {
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    static void pickMenuItem(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's registered item listener with the chosen item, which takes the same
        // path as tapping that menu entry.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    static void confirmLatestDialog() {
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> true);
    }

    @Test
    public void searchBarLoadsUrlOrQueryInChosenEngine() {
        search("https://example.org/page");
        assertEquals("https://example.org/page", lastUrl());
        assertEquals(View.VISIBLE, browser.relativeLayoutWebviewContent.getVisibility());

        // A plain word is not treated as a URL, so it becomes a query in the default engine when
        // searchEngine is unset.
        search("cats");
        assertEquals("https://yandex.ru/touchsearch?text=cats", lastUrl());
        prefs("settingsXml").edit().putString("searchEngine", "Bing").commit();
        search("cats");
        assertEquals("https://www.bing.com/search?q=cats", lastUrl());
        // The query is percent-encoded with %20 for spaces, so "cats & dogs #1" becomes
        // cats%20%26%20dogs%20%231 rather than using '+' for spaces.
        search("cats & dogs #1");
        assertEquals("https://www.bing.com/search?q=cats%20%26%20dogs%20%231", lastUrl());
        // The DuckDuckGo choice is stored as the string resource's value, so the test reads it
        // from resources rather than writing a literal.
        prefs("settingsXml").edit().putString("searchEngine", activity.getString(R.string.DUCKDUCKGO_PRIVACY)).commit();
        search("cats");
        assertEquals("https://duckduckgo.com/?q=cats", lastUrl());

        // An Android user agent is set first, so the check below shows desktopSite replacing it
        // with the X11 Linux agent on the next search.
        browser.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36");
        prefs("settingsXml").edit().putString("desktopSite", "true").commit();
        search("dogs");
        assertEquals("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36", browser.webView.getSettings().getUserAgentString());
    }

    @Test
    public void pageStartRecordsHistoryTabAndLastPage() {
        // A single page start writes the history entry, lastPage and the current tab's URL; the
        // tab write finishes later, hence the wait.
        open("https://example.org/a");
        String history = prefs("historyListXml").getString("historyList", "");
        assertTrue(history.contains("https://example.org/a"));
        assertEquals("https://example.org/a", prefs("settingsXml").getString("lastPage", ""));
        AppTestSupport.waitFor(() -> "https://example.org/a".equals(browser.tabList.get(0).url));

        // A fresh start reopens lastPage in its WebView.
        MainActivity again = MainActivityTest.start();
        assertEquals("https://example.org/a", shadowOf(again.browseFragApp.webView).getLastLoadedUrl());

        // A link followed inside the page: the WebView still holds page a's title and URL.
        client().onPageStarted(browser.webView, "https://example.org/b", null);
        // The tab and the history entry take b's URL from the callback and use it as the title
        // too.
        AppTestSupport.waitFor(() -> "https://example.org/b".equals(browser.tabList.get(0).title));
        assertTrue(prefs("historyListXml").getString("historyList", "").contains("{\"title\":\"https://example.org/b\",\"url\":\"https://example.org/b\"}"));
    }

    @Test
    public void historyKeepsTwentyDistinctTitlesAndSkipsGoogle() {
        // Google search pages are not recorded, so historyList stays empty.
        open("https://www.google.com/search?q=x");
        assertEquals("", prefs("historyListXml").getString("historyList", ""));
        // Opens pages 0 to 21, 22 distinct URLs, against a limit of 20, so the two oldest, 0 and
        // 1, are expected to drop out. Reopening 5 then must not add a second entry.
        for (int i = 0; i < 22; i++) {
            open("https://example.org/" + i);
        }
        open("https://example.org/5");
        String history = prefs("historyListXml").getString("historyList", "");
        // Splitting on the "url" key yields one more piece than there are entries: 20 entries give
        // 21 pieces, and the check subtracts 1.
        assertEquals(20, history.split("\"url\"").length - 1);
        assertFalse(history.contains("https://example.org/1\""));
        assertTrue(history.contains("https://example.org/21"));
        // Equal first and last positions mean /5 appears exactly once after being revisited.
        assertEquals(history.indexOf("\"url\":\"https://example.org/5\""), history.lastIndexOf("\"url\":\"https://example.org/5\""));
    }

    @Test
    public void historyListOpensDeletesBookmarksAndClears() {
        open("https://example.org/a");
        open("https://example.org/b");
        // The newest entry comes first, so b is row 0 and a is row 1.
        RecyclerView list = browser.recyclerViewHistoryItems;
        assertEquals("https://example.org/b", rowText(list, 0, R.id.textViewHistoryBookmarkUrl));
        row(list, 0).findViewById(R.id.relativeLayoutAdapterHistoryBookmark).performClick();
        assertEquals("https://example.org/b", lastUrl());

        row(list, 1).findViewById(R.id.imageViewHistoryBookmarkMenuIcon).performClick();
        pickMenuItem(R.id.action_add_bookmark);
        assertTrue(prefs("bookmarkListXml").getString("bookmarkList", "").contains("https://example.org/a"));
        row(list, 1).findViewById(R.id.imageViewHistoryBookmarkMenuIcon).performClick();
        // Opening in a new tab loads the URL and adds a second tab on another thread.
        pickMenuItem(R.id.action_open_in_new_tab);
        assertEquals("https://example.org/a", lastUrl());
        AppTestSupport.waitFor(() -> browser.tabList.size() == 2);
        row(list, 1).findViewById(R.id.imageViewHistoryBookmarkMenuIcon).performClick();
        // Deleting removes the entry from the stored string and from the list, leaving only b.
        pickMenuItem(R.id.action_delete);
        assertFalse(prefs("historyListXml").getString("historyList", "").contains("https://example.org/a"));
        assertEquals(1, browser.recyclerViewHistoryItems.getChildCount());

        // Clearing all history needs the dialog's confirmation; afterwards the list is empty and
        // the clear button is hidden.
        browser.deleteAllHistoryButton.performClick();
        confirmLatestDialog();
        assertEquals(0, browser.recyclerViewHistoryItems.getChildCount());
        assertEquals(View.GONE, browser.deleteAllHistoryButton.getVisibility());
    }

    @Test
    public void bookmarksAddListOpenDeleteAndClear() {
        open("https://example.org/a");
        browser.menuButton.performClick();
        pickMenuItem(R.id.action_add_bookmark);
        assertEquals(activity.getString(R.string.ADDED), ShadowToast.getTextOfLatestToast());
        open("https://example.org/b");
        browser.menuButton.performClick();
        pickMenuItem(R.id.action_add_bookmark);
        RecyclerView list = browser.recyclerViewBookmarkItems;
        // Bookmarks also list newest first: b at row 0 and a at row 1.
        assertEquals("https://example.org/b", rowText(list, 0, R.id.textViewHistoryBookmarkUrl));
        row(list, 1).findViewById(R.id.relativeLayoutAdapterHistoryBookmark).performClick();
        assertEquals("https://example.org/a", lastUrl());

        row(list, 0).findViewById(R.id.imageViewHistoryBookmarkMenuIcon).performClick();
        pickMenuItem(R.id.action_open_in_new_tab);
        assertEquals("https://example.org/b", lastUrl());
        row(list, 0).findViewById(R.id.imageViewHistoryBookmarkMenuIcon).performClick();
        // Deleting one bookmark leaves the other in the list.
        pickMenuItem(R.id.action_delete_bookmark);
        assertEquals(1, browser.recyclerViewBookmarkItems.getChildCount());

        browser.deleteAllBookmarksButton.performClick();
        confirmLatestDialog();
        assertEquals(0, browser.recyclerViewBookmarkItems.getChildCount());
    }

    @Test
    public void tabsDrawerAddsOpensAndDeletesTabs() {
        // The single starting tab carries the HOME_SCREEN title, and the counter shows "1";
        // tapping the counter toggles the drawer.
        assertEquals(activity.getString(R.string.HOME_SCREEN), browser.tabList.get(0).title);
        assertEquals("1", browser.textViewTabCount.getText().toString());
        browser.textViewTabCount.performClick();
        assertTrue(browser.drawerLayout.isDrawerOpen(Gravity.START));
        browser.textViewTabCount.performClick();
        assertFalse(browser.drawerLayout.isDrawerOpen(Gravity.START));

        // The plus button adds a tab asynchronously, and the counter follows the tab list.
        activity.findViewById(R.id.imageViewDrawerPlusButton).performClick();
        AppTestSupport.waitFor(() -> browser.tabList.size() == 2);
        assertEquals("2", browser.textViewTabCount.getText().toString());

        // Tab 0 now holds the opened page, while the other tab has an empty URL. Choosing that one
        // closes the drawer and shows the history screen, and choosing tab 0 shows the web
        // content.
        open("https://example.org/t");
        AppTestSupport.waitFor(() -> "https://example.org/t".equals(browser.tabList.get(0).url));
        browser.drawerLayout.openDrawer(Gravity.START);
        row(browser.recyclerViewTabs, 1).findViewById(R.id.relativeLayoutTabsInDrawer).performClick();
        assertFalse(browser.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, browser.relativeLayoutHistory.getVisibility());
        row(browser.recyclerViewTabs, 0).findViewById(R.id.relativeLayoutTabsInDrawer).performClick();
        assertEquals(View.VISIBLE, browser.relativeLayoutWebviewContent.getVisibility());

        // Deleting tab 0 leaves only the tab with an empty URL.
        row(browser.recyclerViewTabs, 0).findViewById(R.id.imageViewDeleteTabFromDrawer).performClick();
        AppTestSupport.waitFor(() -> browser.tabList.size() == 1);
        assertEquals("", browser.tabList.get(0).url);

        activity.findViewById(R.id.imageViewDrawerHomeButton).performClick();
        assertEquals(View.VISIBLE, browser.relativeLayoutHistory.getVisibility());
    }

    @Test
    public void overflowMenuAndReloadButton() {
        open("https://example.org/m");
        browser.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36");
        browser.menuButton.performClick();
        // Turning desktop site on stores "true", swaps in the desktop agent and reloads once.
        pickMenuItem(R.id.action_desktop_site);
        assertEquals("true", prefs("settingsXml").getString("desktopSite", ""));
        assertEquals("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36", browser.webView.getSettings().getUserAgentString());
        assertEquals(1, shadowOf(browser.webView).getReloadInvocations());
        browser.menuButton.performClick();
        // The seventh menu entry, desktop site, is shown checked while the setting is on.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(6).isChecked());
        pickMenuItem(R.id.action_desktop_site);
        // Turning it off stores an empty string, which the "x" default tells apart from a missing
        // key.
        assertEquals("", prefs("settingsXml").getString("desktopSite", "x"));

        browser.menuButton.performClick();
        pickMenuItem(R.id.action_copy_url);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/m", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.COPIED), ShadowToast.getTextOfLatestToast());
        browser.menuButton.performClick();
        pickMenuItem(R.id.action_share);
        // Share starts an activity whose EXTRA_TEXT is the current URL.
        assertEquals("https://example.org/m", shadowOf(activity).getNextStartedActivity().getStringExtra("android.intent.extra.TEXT"));

        browser.menuButton.performClick();
        pickMenuItem(R.id.action_bookmarks);
        assertEquals(View.VISIBLE, browser.relativeLayoutBookmark.getVisibility());
        browser.menuButton.performClick();
        pickMenuItem(R.id.action_history);
        assertEquals(View.VISIBLE, browser.relativeLayoutHistory.getVisibility());
        browser.menuButton.performClick();
        pickMenuItem(R.id.action_new_tab);
        AppTestSupport.waitFor(() -> browser.tabList.size() == 2);

        // After page finish the button is in reload mode, and a click reloads and switches to
        // "stop". The count is 3 because each of the two desktop toggles reloaded once before it.
        client().onPageFinished(browser.webView, "https://example.org/m");
        browser.reloadButton.performClick();
        assertEquals("stop", browser.reloadState);
        assertEquals(3, shadowOf(browser.webView).getReloadInvocations());
        browser.reloadButton.performClick();
        assertEquals("reload", browser.reloadState);
    }

    @Test
    public void videoResourcesAreFilteredAndDeduplicated() {
        open("https://example.org/v");
        // The last one is dropped by the ad blacklist shipped and stored at start.
        String[] ignored = {"https://cdn.example/list.m3u8?f=a.mp4", "https://adx.adform.net/a.mp4", "https://cdn.example/a.gif.mp4",
                "https://cdn.example/seg.ts.mp4", "https://cdn.example/page.html", "https://s0.2mdn.net/videoplayback/ad.mp4"};
        for (String url : ignored) {
            client().onLoadResource(browser.webView, url);
        }
        assertFalse(browser.videoFound);
        // Two qualities of the same clip path give one entry, so three accepted resources make a
        // list of two. The first entry stays selected, and videoUrl follows the latest accepted
        // resource, other.mov.
        client().onLoadResource(browser.webView, "https://cdn.example/clip.mp4?quality=hd");
        client().onLoadResource(browser.webView, "https://cdn.example/clip.mp4?quality=sd");
        client().onLoadResource(browser.webView, "https://cdn.example/other.mov");
        assertTrue(browser.videoFound);
        assertEquals(2, browser.videoList.size());
        assertTrue(browser.videoList.get(0).selected);
        assertFalse(browser.videoList.get(1).selected);
        assertEquals("https://cdn.example/other.mov", browser.videoUrl);

        // A new page start clears the found flag and the list.
        open("https://example.org/next");
        assertFalse(browser.videoFound);
        assertEquals(0, browser.videoList.size());
    }

    // Serves body at path on 127.0.0.1, counting the requests.
    HttpServer serveJson(String path, String body, AtomicInteger requests) throws Exception {
        HttpServer server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            requests.incrementAndGet();
            // body.length() counts chars, which equals the byte count for the ASCII bodies used
            // here.
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void vimeoConfigGivesItsFilesAndTheSheetOpensOnce() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        String files = "[{\"quality\":\"720p\",\"url\":\"https://cdn.example/v/hd.mp4\"},{\"quality\":\"360p\",\"url\":\"https://cdn.example/v/sd.mp4\"}]";
        // The context path contains player.vimeo.com/video/, so the resource URL built from it
        // carries that text and is answered by this server.
        HttpServer server = serveJson("/https://player.vimeo.com/video/", "{\"request\":{\"files\":{\"progressive\":" + files + "}}}", requests);
        try {
            open("https://example.org/v");
            String vimeo = AppTestSupport.url(server, "/https://player.vimeo.com/video/1/config");
            client().onLoadResource(browser.webView, vimeo);
            // The config is fetched once off the main thread. Each progressive file becomes an
            // entry, with fileName taken from its last path segment and size holding the quality
            // label.
            AppTestSupport.waitFor(() -> browser.videoList.size() == 2);
            assertEquals(1, requests.get());
            assertTrue(browser.videoFound);
            assertEquals(vimeo, browser.videoUrl);
            assertEquals("https://cdn.example/v/hd.mp4", browser.videoList.get(0).url);
            assertEquals("hd.mp4", browser.videoList.get(0).fileName);
            assertEquals("360p", browser.videoList.get(1).size);
            assertTrue(browser.videoList.get(0).selected);
            assertFalse(browser.videoList.get(1).selected);
        } finally {
            server.stop(0);
        }
        // The sheet is opened after the server stops, so it works from the list already built; the
        // double click must still produce only one sheet fragment.
        browser.downloadButton.performClick();
        browser.downloadButton.performClick();
        AppTestSupport.waitFor(() -> browser.h().manager.findFragmentByTag("video_bottom_fragment") != null);
        assertTrue(browser.bottomSheetShown);
        assertEquals(1, browser.getChildFragmentManager().getFragments().size());
        VideoDownloadBottomSheetFrag sheet = (VideoDownloadBottomSheetFrag) browser.getChildFragmentManager().getFragments().get(0);
        assertEquals(2, sheet.recyclerView.getChildCount());
        assertEquals("https://cdn.example/v/hd.mp4", sheet.videoUrl);
        // The sheet uses the selected first file for both its video and thumbnail URLs.
        assertEquals("https://cdn.example/v/hd.mp4", sheet.thumbnailUrl);
    }

    @Test
    public void redditPostGivesItsFallbackVideoOncePerPage() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        String post = "[{\"data\":{\"children\":[{\"data\":{\"secure_media\":null,\"media\":{\"reddit_video\":"
                + "{\"fallback_url\":\"https://v.redd.it/abc/DASH_720.mp4?source=fallback\"}}}}]}},{\"data\":{}}]";
        // Only the post URL with .json appended is served; one request shows that both DASH
        // resources on the page led to a single fetch.
        HttpServer server = serveJson("/r/videos/comments/abc/clip/.json", post, requests);
        try {
            open(AppTestSupport.url(server, "/r/videos/comments/abc/clip/"));
            client().onLoadResource(browser.webView, "https://v.redd.it/abc/DASH_720.mp4");
            client().onLoadResource(browser.webView, "https://v.redd.it/abc/DASH_audio.mp4");
            AppTestSupport.waitFor(() -> browser.videoList.size() == 1);
            assertEquals(1, requests.get());
            assertTrue(browser.videoFound);
            // The fallback_url from media.reddit_video is expected as the one entry, and the audio
            // track adds nothing.
            assertEquals("https://v.redd.it/abc/DASH_720.mp4?source=fallback", browser.videoList.get(0).url);
            assertTrue(browser.videoList.get(0).selected);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backKeyWalksWebViewHistoryThenShowsHistoryList() {
        open("https://example.org/1");
        open("https://example.org/2");
        // A found video is set up first so the back step can be seen clearing it.
        client().onLoadResource(browser.webView, "https://cdn.example/clip.mp4");
        shadowOf(browser.webView).setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // WebView hands keys to its engine; the key listener is what the view calls first.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(browser.webView, "mListenerInfo"), "mOnKeyListener");
        // While the WebView can go back, the listener consumes BACK and clears the found video.
        assertTrue(keys.onKey(browser.webView, KeyEvent.KEYCODE_BACK, back));
        assertFalse(browser.videoFound);
        shadowOf(browser.webView).setCanGoBack(false);
        // With no WebView history left, BACK shows the history screen and stores an empty
        // lastPage.
        assertTrue(keys.onKey(browser.webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(View.VISIBLE, browser.relativeLayoutHistory.getVisibility());
        assertEquals("", prefs("settingsXml").getString("lastPage", "x"));
    }

    @Test
    public void topSitesShowAndOpen() {
        // The top-sites strip is built from the bookmarks string in bookmarkXml, one icon per
        // stored "url" key.
        String stored = prefs("bookmarkXml").getString("bookmarks", "");
        RecyclerView strip = browser.recyclerViewStaticPages;
        assertEquals(stored.split("\"url\"").length - 1, strip.getChildCount());
        strip.getChildAt(0).findViewById(R.id.roundedImageViewWebBrowserIcon).performClick();
        // Tapping the first icon loads one of the stored URLs and shows the web content.
        assertTrue(stored.contains("\"" + lastUrl() + "\""));
        assertEquals(View.VISIBLE, browser.relativeLayoutWebviewContent.getVisibility());
    }

    @Test
    public void finishedVideoWebsiteOpensInBrowser() {
        // Switching to page 2 hides the browser. Posting a finished video with a website then
        // brings it back and loads that site.
        activity.selectPage(2);
        AppTestSupport.waitFor(() -> browser.isHidden());
        AppFinishedModel video = new AppFinishedModel();
        video.website = "https://example.org/watch";
        ViewModelProviders.of(activity).get(FinishedVideoViewModel.class).setFinishedVideo(video);
        AppTestSupport.waitFor(() -> browser.isVisible());
        assertEquals("https://example.org/watch", lastUrl());
    }
}
