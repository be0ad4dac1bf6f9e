/*
 * Deletes one bookmark record from the app's Room database on a background thread, then asks the
 * fragment to reload its tabs.
 */
package app.clip.listeners;

import android.os.AsyncTask;

import app.clip.listeners.data.db.AppDatabase;
import app.database.TabDao;
import app.database.TabDaoImpl;
import app.models.entities.BookmarkRecord;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

public class ClearBookmarksTask extends AsyncTask<Void, Void, Void> {

    public final BrowseFragApp fragment;

    public final BookmarkRecord record;

    public ClearBookmarksTask(BrowseFragApp fragment, BookmarkRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override // android.os.AsyncTask
    public Void doInBackground(Void[] params) {
        // If the fragment is no longer attached to an activity, all work is skipped.
        if (this.fragment.getActivity() != null) {
            TabDao tabDao = AppDatabase.getInstance(this.fragment.getActivity().getApplicationContext()).database.tabDao();
            BookmarkRecord tab = this.record;
            // Casting to the generated implementation gives direct access to its database and its
            // deletion adapter.
            TabDaoImpl tabDaoImpl = (TabDaoImpl) tabDao;
            // Delete the record inside a database transaction
            tabDaoImpl.__db.assertNotMainThread();
            tabDaoImpl.__db.beginTransaction();
            try {
                tabDaoImpl.__deletionAdapterOfTabModel.handle(tab);
                // Marking the transaction successful before endTransaction commits the delete. If
                // handle throws, endTransaction in the finally block rolls it back.
                tabDaoImpl.__db.setTransactionSuccessful();
            } finally {
                tabDaoImpl.__db.endTransaction();
            }
            this.fragment.loadTabs();
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
