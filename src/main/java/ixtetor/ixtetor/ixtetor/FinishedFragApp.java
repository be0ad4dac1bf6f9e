/*
 * Lists finished downloads and acts on them. Rename and delete each write through the
 * AppFinishedModel DAO in a background AsyncTask, then call loadFinished, which reads every row
 * again and replaces the adapter. The list is therefore always rebuilt from the database rather
 * than edited in place. Play and share only build intents from the row's url.
 */
package ixtetor.ixtetor.ixtetor;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clip.listeners.data.db.AppDatabase;
import app.database.AppFinishedDaoImpl;
import app.listeners.FinishedHost;
import app.models.entities.AppFinishedModel;
import app.progress.FinishedAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.File;
import java.util.List;

/**
 * Finished page: the downloaded videos from AppFinishedModel, newest first. A tap plays one; the
 * row menu deletes, renames, shares or opens its website.
 */
public class FinishedFragApp extends Fragment implements FinishedHost {

    public Unbinder unbinder;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_app_finished, container, false);
        // ButterKnife fills recyclerView here, so binding has to happen before setLayoutManager;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        loadFinished();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, and the null check in loadFinished relies on that to
        // skip a destroyed view.
        unbinder.unbind();
    }

    // Reads the rows in the background and shows them while the view is still bound.
    public void loadFinished() {
        // The DAO is fetched before the task starts, so the background thread never calls
        // getActivity.
        final AppFinishedDaoImpl dao = AppDatabase.getInstance(getActivity().getApplicationContext()).database.appFinishedDao();
        new AsyncTask<Void, Void, List<AppFinishedModel>>() {
            @Override
            protected List<AppFinishedModel> doInBackground(Void... params) {
                return dao.getAll();
            }

            @Override
            protected void onPostExecute(List<AppFinishedModel> finishedVideos) {
                // The view may be destroyed before the rows arrive; in that case the result is
                // dropped.
                if (recyclerView != null) {
                    recyclerView.setAdapter(new FinishedAdapter(finishedVideos, FinishedFragApp.this, getActivity()));
                }
            }
        }.execute();
    }

    public void onItemClick(AppFinishedModel item, int position) {
        Intent intent = new Intent(getActivity(), ShowVideoPlayerPage.class);
        // Only the url is sent in the extra; the player gets neither the row id nor the save path.
        intent.putExtra("url", item.url);
        startActivity(intent);
    }

    public void renameItem(final AppFinishedModel item, String title) {
        // The passed object is changed first and then written, so the update matches the row by
        // its primary key id.
        item.title = title;
        final AppFinishedDaoImpl dao = AppDatabase.getInstance(getActivity().getApplicationContext()).database.appFinishedDao();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                dao.__updateAdapterOfAppFinishedModel.handle(item);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The reload runs only after the write finishes, so the new title is read back
                // from the database.
                loadFinished();
            }
        }.execute();
    }

    // Removes the row and the downloaded file.
    public void deleteItem(final AppFinishedModel item) {
        final AppFinishedDaoImpl dao = AppDatabase.getInstance(getActivity().getApplicationContext()).database.appFinishedDao();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The row is removed before the file. If savepath names no file, File.delete just
                // returns false and the row is still gone.
                dao.__deletionAdapterOfAppFinishedModel.handle(item);
                new File(item.savepath).delete();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                loadFinished();
            }
        }.execute();
    }

    public void shareItem(AppFinishedModel item, int position) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares the source url as plain text, not the saved file.
        sendIntent.putExtra(Intent.EXTRA_TEXT, item.url);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
