/*
 * Reports a tap on a finished download row to the host, which must be a FinishedFragApp. It passes
 * the AppFinishedModel at the bound position, and that position, to onItemClick.
 */
package app.progress;

import android.view.View;

import app.listeners.FinishedHost;
import app.models.entities.AppFinishedModel;

import ixtetor.ixtetor.ixtetor.FinishedFragApp;

public class FinishedClickListener implements View.OnClickListener {

    public final FinishedAdapter adapter;
    public final int position;

    public FinishedClickListener(FinishedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        FinishedHost host = adapter.host;
        AppFinishedModel finishedSelected
                = adapter.finishedVideos.get(position);
        ((FinishedFragApp) host).onItemClick(finishedSelected, position);
    }
}
