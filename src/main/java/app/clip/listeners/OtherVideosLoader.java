/*
 * Builds the player's list of the other finished videos. doInBackground reads every
 * AppFinishedModel row off the main thread and keeps only those whose url differs from the
 * activity's videoUrl. onPostExecute runs on the main thread, where it can touch views: it stores
 * the result in videoItems and binds a horizontal OtherVideosAdapter to the activity's
 * recyclerView.
 */
package app.clip.listeners;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.clip.listeners.data.db.AppDatabase;
import app.models.entities.AppFinishedModel;
import app.progress.OtherVideosAdapter;

import ixtetor.ixtetor.ixtetor.ShowVideoPlayerPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the finished videos other than the one playing into the player's strip and its
 * videoItems, which next and previous step through.
 */
public class OtherVideosLoader extends AsyncTask<Void, Void, List<AppFinishedModel>> {

    public final ShowVideoPlayerPage activity;

    public OtherVideosLoader(ShowVideoPlayerPage activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public List<AppFinishedModel> doInBackground(Void[] params) {
        List<AppFinishedModel> others = new ArrayList<>();
        for (AppFinishedModel item : AppDatabase.getInstance(this.activity.getApplicationContext()).database.appFinishedDao().getAll()) {
            // Rows are matched by url alone, so every stored copy of the playing video's url is
            // left out, not just one.
            if (!item.url.equals(this.activity.videoUrl)) {
                others.add(item);
            }
        }
        return others;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(List<AppFinishedModel> others) {
        this.activity.videoItems = others;
        this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.activity.recyclerView.setAdapter(new OtherVideosAdapter(others, this.activity, this.activity));
    }
}
