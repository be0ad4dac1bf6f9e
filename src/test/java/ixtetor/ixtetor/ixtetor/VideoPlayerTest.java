/*
 * Robolectric tests for the video player screen. openPlayer reaches the player through the
 * finished-videos list: it taps the first row and builds ShowVideoPlayerPage from the intent that
 * tap recorded. It then waits until the strip of other videos is filled. Playback state, the
 * playing path and icons are read back through Robolectric shadows, with path and icon as helpers.
 * Before each test, resetDatabase clears the static AppDatabase.instance, so no test starts with
 * the instance an earlier test left.
 */
package ixtetor.ixtetor.ixtetor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import app.clip.listeners.data.db.AppDatabase;

import java.io.IOException;

import static ixtetor.ixtetor.ixtetor.AppTestSupport.waitFor;
import static ixtetor.ixtetor.ixtetor.FinishedPageTest.SITE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends AppTestSupport {

    @Before
    public void resetDatabase() {
        AppDatabase.instance = null;
    }

    // Taps the newest finished video (the last title) and starts the player with that intent.
    static ActivityController<ShowVideoPlayerPage> openPlayer(String... titles) throws IOException {
        FinishedFragApp page = FinishedPageTest.openFinished(titles);
        page.recyclerView.getChildAt(0).findViewById(R.id.relativeLayoutGlobalFinishedItem).performClick();
        // Robolectric does not launch the activity. The shadow only queues the started intent,
        // which is then used to build the player.
        Intent play = shadowOf(page.getActivity()).getNextStartedActivity();
        ActivityController<ShowVideoPlayerPage> controller = Robolectric.buildActivity(ShowVideoPlayerPage.class, play).setup();
        RecyclerView strip = controller.get().recyclerView;
        // The strip lists every title except the one playing. With "a", "b", "c" it waits for 2
        // rows; with a single title it waits for 0.
        waitFor(() -> strip.getAdapter() != null && strip.getChildCount() == titles.length - 1);
        return controller;
    }

    static String path(ShowVideoPlayerPage player) {
        return ((ShadowVideoView) Shadow.extract(player.videoPlayer)).getVideoPath();
    }

    /**
     * getCreatedFromResId gives the drawable resource the image was loaded from, so the tests can
     * compare it with R.drawable ids.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysPausesMutesSharesRotatesAndGoesBack() throws Exception {
        ActivityController<ShowVideoPlayerPage> controller = openPlayer("a", "b", "c");
        ShowVideoPlayerPage player = controller.get();
        ShadowVideoView video = Shadow.extract(player.videoPlayer);
        // c is the newest title, so it plays. The strip holds the rest newest first, which makes b
        // item 0.
        assertEquals(SITE + "c.mp4", video.getVideoPath());
        assertEquals(SITE + "b.mp4", player.videoItems.get(0).url);

        // Registers a 65000 ms duration for the data source "clip" so the shadow MediaPlayer can
        // prepare it. The prepared player is then passed to the page's own OnPreparedListener.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(65000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource("clip");
        media.prepare();
        video.getOnPreparedListener().onPrepared(media);
        assertEquals(65000, player.seekBar.getMax());
        // 65000 ms is 65 s, shown as 01:05 in minutes and seconds.
        assertEquals("01:05", player.textViewVideoEndTime.getText().toString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Each tap toggles playback: the first pauses and shows the play icon, the second resumes
        // and shows the pause icon again.
        player.imageViewVideoPausePlay.performClick();
        assertEquals(R.drawable.play_video, icon(player.imageViewVideoPausePlay));
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        player.imageViewVideoPausePlay.performClick();
        assertEquals(R.drawable.pause_video, icon(player.imageViewVideoPausePlay));

        // Strip row 1 is a, so tapping its thumbnail switches the VideoView to a.mp4.
        player.recyclerView.getChildAt(1).findViewById(R.id.roundedImageViewOtherVideos).performClick();
        assertEquals(SITE + "a.mp4", video.getVideoPath());

        // Mute is checked on Robolectric's AudioManager. Each tap toggles STREAM_MUSIC mute and
        // the sound icon.
        AudioManager audio = player.getSystemService(AudioManager.class);
        player.imageViewVideoSound.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_off, icon(player.imageViewVideoSound));
        player.imageViewVideoSound.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_on, icon(player.imageViewVideoSound));

        player.imageViewOptions.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the share item. The resulting share intent
        // carries the URL now playing, which is a.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_share_video));
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SITE + "a.mp4", share.getStringExtra(Intent.EXTRA_TEXT));

        // The reload button only requests landscape. The test then switches the qualifiers and
        // delivers the configuration change itself, so the page's landscape handling runs.
        player.imageViewVideoReload.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, player.toolbar.getVisibility());
        assertEquals(View.GONE, player.linearLayout.getVisibility());
        // Back pressed in landscape returns to portrait instead of finishing the activity.
        player.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, player.toolbar.getVisibility());

        // Tapping imageViewBack, unlike back pressed in landscape, finishes the activity.
        player.imageViewBack.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void nextAndPreviousWrapAtBothEndsOfTheOtherVideos() throws Exception {
        ShowVideoPlayerPage player = openPlayer("a", "b", "c").get();
        // videoItems are b, a (newest first, without the playing c); the index starts at 0.
        player.imageViewVideoPreviousTrack.performClick();
        // Previous from index 0 wraps to the last index, 1 (a). Next from 1 wraps to 0 (b), next
        // again goes to 1 (a), and previous goes back to 0 (b).
        assertEquals(1, player.currentIndex);
        assertEquals(SITE + "a.mp4", path(player));
        player.imageViewVideoNextTrack.performClick();
        assertEquals(0, player.currentIndex);
        assertEquals(SITE + "b.mp4", path(player));
        player.imageViewVideoNextTrack.performClick();
        assertEquals(SITE + "a.mp4", path(player));
        player.imageViewVideoPreviousTrack.performClick();
        assertEquals(SITE + "b.mp4", path(player));

        // A strip tap makes that video the current one: next steps on from it.
        player.recyclerView.getChildAt(1).findViewById(R.id.roundedImageViewOtherVideos).performClick();
        // Row 1 is a, so currentIndex becomes 1, and next then wraps to 0, which is b.
        assertEquals(1, player.currentIndex);
        player.imageViewVideoNextTrack.performClick();
        assertEquals(SITE + "b.mp4", path(player));
    }

    @Test
    public void nextAndPreviousDoNothingWithoutOtherVideos() throws Exception {
        // With one title the strip is empty. Both buttons must leave the only video playing and
        // the page open.
        ShowVideoPlayerPage player = openPlayer("only").get();
        player.imageViewVideoNextTrack.performClick();
        player.imageViewVideoPreviousTrack.performClick();
        assertEquals(SITE + "only.mp4", path(player));
        assertFalse(player.isFinishing());
    }

    @Test
    public void formatTimeShowsMinutesAndSecondsWithinTheHour() {
        // Built without setup(), so no lifecycle runs and formatTime is called as a plain method.
        ShowVideoPlayerPage player = Robolectric.buildActivity(ShowVideoPlayerPage.class).get();
        assertEquals("00:00", player.formatTime(0));
        // Milliseconds are cut to whole seconds, so 59999 shows 00:59. Hours are dropped: 3725000
        // ms is 1 h 2 min 5 s, shown as 02:05.
        assertEquals("00:59", player.formatTime(59999));
        assertEquals("59:59", player.formatTime(3599999));
        assertEquals("02:05", player.formatTime(3725000));
    }
}
