/*
 * Plays a video from the "url" intent extra in a VideoView and keeps a set of custom controls in
 * step with it. onCreate sets the path, registers the activity as the prepared, completion, error
 * and seek bar listener, and starts an OtherVideosLoader. onPrepared sizes the seek bar in
 * milliseconds, shows the end time, attaches the hidden system controller and starts playback, and
 * progressUpdater then refreshes the bar while the video plays. Clicks reach onViewClickedx, which
 * moves currentIndex over videoItems, toggles pause and mute, opens the share menu or asks for
 * landscape. onConfigurationChanged and onBackPressed switch between the full-screen landscape
 * layout and the portrait layout.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.clip.listeners.OtherVideosLoader;
import app.listeners.VideoItemClickListener;
import app.models.entities.AppFinishedModel;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ShowVideoPlayerPage extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, SeekBar.OnSeekBarChangeListener, VideoItemClickListener {
    // Keeps the seek bar and elapsed time in sync while the video plays.
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Positions are in milliseconds, the same unit as the seek bar max set in onPrepared;
            // at 83,000 ms the start label reads 01:23.
            if (seekBar != null) {
                seekBar.setProgress(videoPlayer.getCurrentPosition());
                textViewVideoStartTime.setText(formatTime(videoPlayer.getCurrentPosition()));
            }
            // The loop posts itself again only while the player reports playing, so it ends on
            // pause or completion, and only onPrepared posts it anew.
            if (videoPlayer.isPlaying()) {
                // View.postDelayed runs the next tick on the UI thread, where the seek bar and
                // label may be updated.
                seekBar.postDelayed(progressUpdater, 100);
            }
        }
    };
    public ImageView imageViewBack;
    public ImageView imageViewOptions;
    public ImageView imageViewVideoNextTrack;
    public ImageView imageViewVideoPausePlay;
    public ImageView imageViewVideoPreviousTrack;
    public ImageView imageViewVideoReload;
    public ImageView imageViewVideoSound;
    public LinearLayout linearLayout;
    public LinearLayout linearLayoutVideoOtherVideos;
    /**
     * Index in videoItems of the item now playing; the next and previous buttons keep it within 0
     * to size - 1.
     */
    public int currentIndex = 0;
    /**
     * Length in milliseconds as reported by onPrepared; it stays 0 until the first prepare.
     */
    public int duration = 0;
    public MediaController mediaController;
    public RecyclerView recyclerView;
    public SeekBar seekBar;
    public TextView textViewTitle;
    public TextView textViewVideoEndTime;
    public TextView textViewVideoStartTime;
    public Toolbar toolbar;
    public VideoView videoPlayer;
    /**
     * Starts empty, and while it is empty the next and previous buttons return at once.
     */
    public List<AppFinishedModel> videoItems = new ArrayList();
    /**
     * The path given to the player, which is also the text sent by the share menu item.
     */
    public String videoUrl = "";
    /**
     * Mirrors the pause/play icon; it starts true because onPrepared begins playback on its own.
     */
    public boolean playing = true;
    /**
     * Mirrors the sound icon and the mute state that muteAudio and unmuteAudio apply.
     */
    public boolean soundOn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.page_video_player);
        // Binding has to come before any view field is used below, because
        // ShowVideoPlayerPage_ViewBinding is what fills those fields.
        ButterKnife.bind(this);
        // getStringExtra returns null when the intent has no "url" extra, so videoUrl can be null
        // here.
        this.videoUrl = getIntent().getStringExtra("url");
        this.videoPlayer.setVideoPath(this.videoUrl);
        this.videoPlayer.setOnCompletionListener(this);
        this.videoPlayer.setOnPreparedListener(this);
        this.videoPlayer.setOnErrorListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.mediaController = new MediaController(this);
        // The system controller stays hidden in portrait and is shown only in landscape, by
        // onConfigurationChanged.
        this.mediaController.setVisibility(View.GONE);
        new OtherVideosLoader(this).execute();
    }

    /**
     * Starts playback without changing the pause/play icon or the playing flag, unlike playVideo.
     */
    public void startVideo() {
        this.videoPlayer.start();
    }

    /**
     * Shows the pause icon because the video is now playing; the caller keeps the playing flag in
     * step.
     */
    public void playVideo() {
        this.imageViewVideoPausePlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pause_video));
        this.videoPlayer.start();
    }

    public void pauseVideo() {
        this.imageViewVideoPausePlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_video));
        this.videoPlayer.pause();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.duration = mp.getDuration();
        mp.setVolume(60.0f, 60.0f);
        // Using the duration as the max lets progress values go straight into seekTo with no
        // scaling.
        this.seekBar.setMax(mp.getDuration());
        // The first refresh comes after one second, and later ones every 100 ms.
        this.seekBar.postDelayed(this.progressUpdater, 1000);
        this.textViewVideoEndTime.setText(formatTime(this.duration));
        this.mediaController.setAnchorView(this.videoPlayer);
        this.videoPlayer.setMediaController(this.mediaController);
        // The controller is attached but hidden at once; landscape makes it visible.
        this.mediaController.hide();
        startVideo();
    }

    @Override
    public void onProgressChanged(SeekBar changedSeekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, so the updater's own setProgress calls, which pass fromUser
        // as false, never loop back into seekTo.
        if (fromUser) {
            this.videoPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar touchedSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar touchedSeekBar) {
    }

    /**
     * Restarting here loops the same video and leaves the playing flag and icon as they were.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        startVideo();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public void onViewClickedx(View view) {
        // The click is dispatched by view id, and any id not listed falls to the default case and
        // is ignored.
        switch (view.getId()) {
            case R.id.imageViewVideoNextTrack:
                // Next from the last item wraps to 0. With an empty videoItems it does nothing.
                if (this.videoItems.isEmpty()) {
                    return;
                }
                // With 5 items, next from index 4 goes back to 0.
                if (this.currentIndex == this.videoItems.size() - 1) {
                    this.currentIndex = 0;
                    playVideoItem(this.videoItems.get(this.currentIndex), this.currentIndex);
                    return;
                }
                this.currentIndex++;
                playVideoItem(this.videoItems.get(this.currentIndex), this.currentIndex);
                return;
            case R.id.imageViewVideoPausePlay:
                // The flag is flipped after the call, so the icon and the player state change
                // together.
                if (this.playing) {
                    pauseVideo();
                    this.playing = false;
                    return;
                }
                playVideo();
                this.playing = true;
                return;
            case R.id.imageViewVideoPlayerBack:
                finish();
                return;
            case R.id.imageViewVideoPlayerOptions:
                showOptionsMenu();
                return;
            case R.id.imageViewVideoPreviousTrack:
                int index = this.currentIndex;
                // Previous from 0 wraps to the last item; with 5 items it goes to index 4. With an
                // empty list it does nothing.
                if (this.videoItems.isEmpty()) {
                    return;
                }
                if (index == 0) {
                    this.currentIndex = this.videoItems.size() - 1;
                    playVideoItem(this.videoItems.get(this.currentIndex), this.currentIndex);
                    return;
                }
                this.currentIndex = index - 1;
                playVideoItem(this.videoItems.get(this.currentIndex), this.currentIndex);
                return;
            case R.id.imageViewVideoReload:
                // The landscape layout is applied only when the change reaches
                // onConfigurationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            case R.id.imageViewVideoSound:
                // Both the flag and the icon are updated along with the stream mute.
                if (this.soundOn) {
                    this.soundOn = false;
                    muteAudio();
                    this.imageViewVideoSound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound_off));
                    return;
                }
                this.soundOn = true;
                unmuteAudio();
                this.imageViewVideoSound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound_on));
                return;
            default:
                return;
        }
    }

    /**
     * Gives minutes:seconds and drops whole hours: 3,723,000 ms leaves 123,000 ms within the hour,
     * which gives 02:03, so a video of 1 h 2 min 3 s shows as 02:03.
     */
    public String formatTime(long millis) {
        long millisInHour = millis % 3600000;
        long seconds = (millisInHour % 60000) / 1000;
        return String.format("%02d", (int) (millisInHour / 60000)) + ":" + String.format("%02d", (int) seconds);
    }

    /**
     * Muting STREAM_MUSIC silences all media on the device, not only this player.
     */
    public void muteAudio() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Clears the mute that muteAudio set on the same device-wide music stream.
     */
    public void unmuteAudio() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    public void showOptionsMenu() {
        // The popup is anchored to the options icon.
        PopupMenu popup = new PopupMenu(this, this.imageViewOptions);
        popup.getMenuInflater().inflate(R.menu.video_player, popup.getMenu());
        popup.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the share item does anything, sending the current videoUrl as plain text
                // through an ACTION_SEND intent.
                if (item.getItemId() == R.id.action_share_video) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.TEXT", ShowVideoPlayerPage.this.videoUrl);
                    sendIntent.setType("text/plain");
                    ShowVideoPlayerPage.this.startActivity(sendIntent);
                }
                // Returning true marks every item as handled, including ids other than share.
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void playVideoItem(AppFinishedModel video, int position) {
        // A new path leads to a fresh onPrepared, which resets the seek bar max and the end time
        // and starts playback. The played item becomes the current one for next and previous.
        this.currentIndex = position;
        this.videoUrl = video.url;
        // onPrepared also calls startVideo once the new path is ready.
        this.videoPlayer.setVideoPath(this.videoUrl);
        playVideo();
        // Keeps the flag in step with the pause icon that playVideo has just set.
        this.playing = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen, hides the toolbar and bottom bar and shows the controller;
        // portrait reverses all three.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.toolbar.setVisibility(View.GONE);
            this.linearLayout.setVisibility(View.GONE);
            this.mediaController.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.toolbar.setVisibility(View.VISIBLE);
            this.linearLayout.setVisibility(View.VISIBLE);
            this.mediaController.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only returns to portrait, and a second press in
        // portrait closes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }
}
