/*
 * Cancels a download when its progress row is tapped. It reads the item id at the bound position
 * from the ProgressAdapter and treats the host as a ProgressFragApp. It then asks MainActivity to
 * cancelDownload with that id.
 */
package app.progress;

import android.view.View;

import app.listeners.ProgressHost;

import ixtetor.ixtetor.ixtetor.MainActivity;
import ixtetor.ixtetor.ixtetor.ProgressFragApp;

public class ProgressClickListener implements View.OnClickListener {

    public final ProgressAdapter adapter;
    public final int position;

    public ProgressClickListener(ProgressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        ProgressHost host = adapter.host;
        // Only the id is passed on, so the cancel targets that download rather than a list
        // position.
        int id = adapter.items.get(position).id;
        androidx.fragment.app.Fragment fragment = (ProgressFragApp) host;
        // When getActivity() returns null the tap is ignored. Otherwise getContext() must be a MainActivity.
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getContext()).cancelDownload(id);
        }
    }
}
