/*
 * Robolectric tests that drive the browser's video sheet, the download rows on the Progress page
 * and the Finished list, each against local HTTP servers started inside the test. startApp must
 * run first: it launches MainActivity and loads a page from a server, and video() adds clips whose
 * metadata and frame are registered for the sheet to read. openSheet reports those clips to the
 * WebView client and opens the sheet, and downloadRow goes on to the Progress page. Finished
 * results are checked on the screen and in the database, and every server started is recorded in
 * servers so the teardown can stop it.
 */
package ixtetor.ixtetor.ixtetor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clip.listeners.data.db.AppDatabase;
import app.models.entities.AppFinishedModel;
import app.progress.ProgressAdapter;

import static ixtetor.ixtetor.ixtetor.AppTestSupport.serve;
import static ixtetor.ixtetor.ixtetor.AppTestSupport.url;
import static ixtetor.ixtetor.ixtetor.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTestSupport {

    /**
     * Every server started through server() is added here, so stopServers can shut all of them
     * down after each test.
     */
    List<HttpServer> servers = new ArrayList<>();
    MainActivity activity;
    String page;
    byte[] body;

    @Before
    public void resetDatabase() {
        // Clears the database singleton so each test opens its own database instead of reusing one
        // bound to the previous test's application.
        AppDatabase.instance = null;
    }

    // Starts the app and types a page address into the browser's search bar.
    void startApp() throws Exception {
        activity = MainActivityTest.start();
        // The page is served with an empty body by its own server, and its address later becomes
        // the title and website stored for each download.
        page = url(server(new byte[0], 0), "/page.html");
        BrowseFragApp browser = activity.browseFragApp;
        browser.editTextSearch.setText(page);
        browser.editTextSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @After
    public void stopServers() {
        // stop(0) shuts each server at once, with no grace period for open exchanges.
        servers.forEach(s -> s.stop(0));
    }

    HttpServer server(byte[] body, int delay) throws Exception {
        // Every path under "/" returns the same body as video/mp4, so any name given to url()
        // fetches this clip.
        HttpServer server = serve("/", body, "video/mp4", delay);
        servers.add(server);
        return server;
    }

    // A video resource on a local server, with the length and frame the sheet reads from it.
    String video(String name, int length, int delay) throws Exception {
        body = new byte[length];
        // The bytes vary with position, so a resumed download that skipped or repeated a range
        // fails the later byte-for-byte comparison with body.
        for (int i = 0; i < length; i++) body[i] = (byte) (i * 31 + i / 7);
        String url = url(server(body, delay), "/" + name);
        // Registers a duration of 65000 ms under metadata key 9 for this URL; the sheet then shows
        // it as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url), 9, "65000");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(url), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return url;
    }

    VideoDownloadBottomSheetFrag openSheet(String... videos) {
        BrowseFragApp browser = activity.browseFragApp;
        // Each URL is passed to onLoadResource as if the page had loaded it, and the browser
        // records it as a found video before the download button opens the sheet.
        for (String video : videos) shadowOf(browser.webView).getWebViewClient().onLoadResource(browser.webView, video);
        browser.downloadButton.performClick();
        // Idling the main looper lets the fragment transaction finish, so the lookup by tag can
        // find the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        return (VideoDownloadBottomSheetFrag) browser.getChildFragmentManager().findFragmentByTag("video_bottom_fragment");
    }

    void tap(VideoDownloadBottomSheetFrag sheet, int button) {
        sheet.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Starts a download from the sheet and shows the Progress page with its row.
    View downloadRow(String video) {
        tap(openSheet(video), R.id.buttonBottomSheetDownload);
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_progress);
        RecyclerView list = activity.progressFragApp.recyclerView;
        // Waits both for the row and for a nonzero bar, so the caller sees a download that has
        // already received data.
        waitFor(() -> list.getChildCount() == 1 && bar(list.getChildAt(0)) > 0);
        return list.getChildAt(0);
    }

    static float bar(View row) {
        return ((RoundCornerProgressBar) row.findViewById(R.id.progressBarMainProgress)).getProgress();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    File downloaded() {
        // Takes the first entry of the Download folder; tests that call this start only one
        // download, so that entry is their file.
        return new File(activity.getExternalFilesDir(null), "Download").listFiles()[0];
    }

    void awaitFinishedRows(int count) {
        waitFor(() -> activity.finishedFragApp.recyclerView.getChildCount() == count);
    }

    List<AppFinishedModel> finishedRows() throws Exception {
        List<List<AppFinishedModel>> rows = new ArrayList<>();
        // The DAO read runs on a separate thread, and join() makes sure the list has been added
        // before rows.get(0) is read.
        Thread reader = new Thread(() -> rows.add(AppDatabase.getInstance(activity).database.appFinishedDao().getAll()));
        reader.start();
        reader.join();
        return rows.get(0);
    }

    @Test
    public void sheetShowsTheVideoAndHandsTheChosenOneToMainActivity() throws Exception {
        startApp();
        // Untapped, the sheet sends and measures the option it shows ticked, the first found.
        String sd = video("clip_sd.mp4", 5242880, 0), hd = video("clip_hd.mp4", 200000, 0);
        VideoDownloadBottomSheetFrag sheet = openSheet(sd, hd);
        // With neither option tapped, the sheet takes the first clip found, sd, as its URL and
        // reads its size: 5242880 bytes is exactly 5 MB.
        assertEquals(sd, sheet.videoUrl);
        waitFor(() -> "5 MB".equals(sheet.textViewVideoSize.getText().toString()));
        assertEquals("01:05", sheet.textViewVideoLength.getText().toString());
        assertTrue(sheet.roundedImageViewVideoThumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(page, sheet.textViewVideoTitle.getText().toString());
        assertEquals(2, sheet.recyclerView.getChildCount());

        // Tapping the second card moves the selected flag from the first video to the second in
        // the browser's list.
        sheet.recyclerView.getChildAt(1).findViewById(R.id.cardViewDownloadLinkList).performClick();
        assertFalse(activity.browseFragApp.videoList.get(0).selected);
        assertTrue(activity.browseFragApp.videoList.get(1).selected);
        tap(sheet, R.id.buttonBottomSheetDownload);
        assertNull(activity.browseFragApp.getChildFragmentManager().findFragmentByTag("video_bottom_fragment"));
        assertFalse(activity.browseFragApp.bottomSheetShown);
        // No new clips are reported, so the reopened sheet lists the same two and keeps hd, the
        // last one chosen.
        VideoDownloadBottomSheetFrag again = openSheet();
        assertEquals(hd, again.videoUrl);
        again.recyclerView.getChildAt(0).findViewById(R.id.cardViewDownloadLinkList).performClick();
        tap(again, R.id.buttonBottomSheetFastDownload);
        awaitFinishedRows(2);
        Set<String> urls = new HashSet<>();
        for (AppFinishedModel row : finishedRows()) {
            urls.add(row.url);
            assertEquals(page, row.title);
            // Both stored rows carry hd as their thumbnail, including the one downloaded from sd.
            assertEquals(hd, row.thumbnail);
            assertEquals(page, row.website);
        }
        assertEquals(new HashSet<>(Arrays.asList(sd, hd)), urls);
    }

    @Test
    public void sheetSizeTextFollowsTheContentLength() throws Exception {
        startApp();
        // Traced: 512000 / 1024 = 500 KB; 1048575 bytes is 1023.999 KB, shown as 1023 KB; 1572864
        // bytes is 1.5 MB, shown as 1 MB. The sheet therefore drops the fraction instead of
        // rounding.
        int[] lengths = {512000, 1048575, 1572864};
        String[] texts = {"500 KB", "1023 KB", "1 MB"};
        BrowseFragApp browser = activity.browseFragApp;
        for (int i = 0; i < lengths.length; i++) {
            // Each clip is alone on its page, so it is the sheet's one option.
            shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, page, null);
            VideoDownloadBottomSheetFrag sheet = openSheet(video("clip" + i + ".mp4", lengths[i], 0));
            // The length text is filled in when the metadata read ends, so waiting for it means
            // the size is also ready to be checked.
            waitFor(() -> !sheet.textViewVideoLength.getText().toString().isEmpty());
            assertEquals(texts[i], sheet.textViewVideoSize.getText().toString());
            // With a single option, the sheet hides its list of choices.
            assertEquals(View.GONE, sheet.recyclerView.getVisibility());
            // Cancelling the dialog closes this sheet, so the next openSheet creates a new one.
            sheet.dialog.cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void durationShowsHoursOnlyWhenThereAreAny() {
        // 999 ms is below one second and shows as 00:00. 3725000 ms is 1 h 2 min 5 s. 90000000 ms
        // is 25 h but shows 01:00:00, so hours above 23 wrap around.
        assertEquals("00:00", VideoDownloadBottomSheetFrag.formatDuration(999));
        assertEquals("01:05", VideoDownloadBottomSheetFrag.formatDuration(65000));
        assertEquals("59:59", VideoDownloadBottomSheetFrag.formatDuration(3599000));
        assertEquals("01:02:05", VideoDownloadBottomSheetFrag.formatDuration(3725000));
        assertEquals("01:00:00", VideoDownloadBottomSheetFrag.formatDuration(90000000));
    }

    @Test
    public void sizesUseTheLargestUnitReached() {
        // Bytes below 1024 keep their unit and a grouping comma. From 1024 up, the size is divided
        // down to the largest unit it reaches, with up to two decimals: 2415919104 bytes = 2.25 ×
        // 1024³ gives 2.25 GB.
        assertEquals("1,023 Byte(s)", ProgressAdapter.formatSize(1023));
        assertEquals("1 KB", ProgressAdapter.formatSize(1024));
        assertEquals("1.5 KB", ProgressAdapter.formatSize(1536));
        assertEquals("1,023 KB", ProgressAdapter.formatSize(1047552));
        assertEquals("1 MB", ProgressAdapter.formatSize(1048576));
        assertEquals("2.25 GB", ProgressAdapter.formatSize(2415919104L));
        assertEquals("1 TB", ProgressAdapter.formatSize(1099511627776L));
    }

    @Test
    public void downloadFillsItsProgressRowAndTheFile() throws Exception {
        startApp();
        // The 40 ms delay keeps the transfer running long enough for the row to be checked before
        // it moves to the Finished page.
        String video = video("clip.mp4", 409600, 40);
        View row = downloadRow(video);
        assertEquals(page, text(row, R.id.textViewProgressTitle));
        // Only the total is fixed (409600 bytes = 400 KB); the amount received can be any KB value
        // while the transfer runs.
        assertTrue(text(row, R.id.textViewProgressSize), text(row, R.id.textViewProgressSize).matches("[\\d.]+ KB / 400 KB"));
        ImageView thumbnail = row.findViewById(R.id.roundedImageViewProgress);
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        awaitFinishedRows(1);
        assertEquals(409600, downloaded().length());
    }

    @Test
    public void progressViewMadeAgainShowsTheRunningDownloadAndNoGoneViewHearsBroadcasts() throws Exception {
        startApp();
        downloadRow(video("clip.mp4", 524288, 60));
        ProgressFragApp progress = activity.progressFragApp;
        Intent broadcast = new Intent("intent.filter.data");
        // Detaching the fragment must unregister its receiver for the progress broadcast, and
        // attaching it again must register it once more.
        activity.getFragmentManager().beginTransaction().detach(progress).commitNow();
        assertFalse(shadowOf(activity.getApplication()).getReceiversForIntent(broadcast).contains(progress.receiver));
        activity.getFragmentManager().beginTransaction().attach(progress).commitNow();
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(broadcast).contains(progress.receiver));
        // The rebuilt view still shows the download that kept running while the fragment was
        // detached, and the row goes away once the download finishes.
        assertEquals(1, progress.recyclerView.getChildCount());
        awaitFinishedRows(1);
        assertEquals(0, progress.recyclerView.getChildCount());
    }

    @Test
    public void rowButtonPausesThatDownloadAndResumesDownloads() throws Exception {
        startApp();
        String video = video("clip.mp4", 524288, 60);
        ImageView toggle = downloadRow(video).findViewById(R.id.imageViewPauseDownload);
        int id = activity.downloadItems.get(0).id;
        toggle.performClick();
        // The status must read -2 right after the pause tap, and the file length read twice 300 ms
        // apart must stay the same.
        assertEquals(-2, com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(id, null));
        assertEquals(R.drawable.play_download, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        Thread.sleep(300);
        long length = downloaded().length();
        Thread.sleep(300);
        assertEquals(length, downloaded().length());

        toggle.performClick();
        // After the second tap the status reads 3, and the finished file must match the served
        // bytes exactly.
        assertEquals(3, com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(id, null));
        awaitFinishedRows(1);
        assertArrayEquals(body, Files.readAllBytes(downloaded().toPath()));
    }

    @Test
    public void rowCancelButtonDropsThatDownloadAndItsFile() throws Exception {
        startApp();
        View row = downloadRow(video("clip.mp4", 524288, 60));
        int id = activity.downloadItems.get(0).id;
        // The partial file is taken before cancelling, because afterwards it is expected to
        // disappear and could no longer be listed.
        File partial = downloaded();
        row.findViewById(R.id.imageViewCancelDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.progressFragApp.recyclerView.getChildCount());
        // After cancelling, the library reports status 0 for this id and the row is gone from the
        // Progress list.
        assertEquals(0, com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(id, null));
        waitFor(() -> !partial.exists());
    }

    @Test
    public void finishedDownloadIsStoredAndListedOnTheFinishedPage() throws Exception {
        startApp();
        String video = video("clip.mp4", 307200, 0);
        tap(openSheet(video), R.id.buttonBottomSheetDownload);
        awaitFinishedRows(1);
        AppFinishedModel row = finishedRows().get(0);
        assertEquals(downloaded().getPath(), row.savepath);
        // 307200 bytes is exactly 300 KB, and the size is stored as that formatted text.
        assertEquals("300 KB", row.size);
        assertEquals(page, row.title);
        assertEquals(video, row.url);
        assertEquals(video, row.thumbnail);
        assertEquals(page, row.website);
        // A finished download is removed from the Progress list as well as being stored.
        assertEquals(0, activity.progressFragApp.recyclerView.getChildCount());
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_finished);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.finishedFragApp.isVisible());
        assertEquals(page, text(activity.finishedFragApp.recyclerView.getChildAt(0), R.id.textViewFinishedTitle));
    }
}
