/*
 * Shows the overflow popup for a finished download and carries out the chosen action. Every branch
 * first reads the model at the bound position from adapter.finishedVideos and treats the adapter's
 * host as a FinishedFragApp. Delete and rename open AlertDialogs whose buttons are wired to
 * listeners that receive the fragment and the model. The location dialog shows the save path with
 * a copy button, share is handed to the fragment, and going to the website stores the model in an
 * activity-scoped view model before switching tabs. Any other menu id is reported as handled and
 * does nothing.
 */
package app.progress;

import androidx.lifecycle.ViewModelProviders;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.DeleteConfirmListener;
import app.clip.listeners.CancelFinishedListener;
import app.clip.listeners.CopyUrlListener;
import app.clip.listeners.DismissFinishedListener;
import app.clip.listeners.RenameBookmarkListener;
import app.listeners.FinishedHost;
import app.models.entities.AppFinishedModel;
import app.models.viewmodels.FinishedVideoViewModel;

import ixtetor.ixtetor.ixtetor.FinishedFragApp;
import ixtetor.ixtetor.ixtetor.MainActivity;
import ixtetor.ixtetor.ixtetor.R;

public class FinishedMenuClickListener implements View.OnClickListener {

    /**
     * holder supplies the menu icon that anchors the popup, and position indexes finishedVideos
     * once an item is picked.
     */
    public final FinishedAdapter.FinishedViewHolder holder;
    public final FinishedAdapter adapter;
    public final int position;

    public FinishedMenuClickListener(FinishedAdapter adapter,
                                     FinishedAdapter.FinishedViewHolder holder,
                                     int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        //creating a popup menu
        PopupMenu popup = new PopupMenu(adapter.context, holder.menu);

        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_finished, popup.getMenu());

        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true from each case marks the menu click as consumed.
                switch (item.getItemId()) {

                    case R.id.action_delete: {

                        FinishedHost host = adapter.host;
                        AppFinishedModel finishedSelected
                                = adapter.finishedVideos.get(position);
                        FinishedFragApp app = (FinishedFragApp) host;
                        // The dialog uses the fragment's activity as its context. Nothing is
                        // removed here: the model is only handed to DeleteConfirmListener on the
                        // positive button, and Cancel gets a CancelFinishedListener.
                        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(app.getActivity()).create();
                        String message = app.getString(R.string.ALERT_DIALOG_DELETE_ONE_FINISHED);
                        dialog.d.setMessage(message);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, app.getString(R.string.OK),
                                new DeleteConfirmListener(app, finishedSelected));
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, app.getString(R.string.CANCEL),
                                new CancelFinishedListener(app));
                        dialog.show();
                        return true;
                    }
                    case R.id.action_rename: {

                        FinishedHost host = adapter.host;
                        AppFinishedModel finishedSelected
                                = adapter.finishedVideos.get(position);
                        FinishedFragApp app = (FinishedFragApp) host;
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(app.getActivity());
                        String title = app.getString(R.string.RENAME);
                        builder.P.mTitle = title;
                        EditText nameInput = new EditText(app.getActivity());
                        // setLines, setMaxLines and setSingleLine together keep the name field to
                        // one line of text.
                        nameInput.setLines(1);
                        nameInput.setMaxLines(1);
                        nameInput.setSingleLine(true);
                        // use the edit text as the dialog's content view
                        AlertController.AlertParams params = builder.P;
                        params.mView = nameInput;
                        // These three AlertParams fields are set together so that the field is the
                        // custom view, with no layout resource and no explicit spacing.
                        params.mViewLayoutResId = 0;
                        params.mViewSpacingSpecified = false;
                        // The current title is prefilled and, with select-all-on-focus, fully
                        // selected when the field takes focus, so typing replaces it.
                        nameInput.setText(finishedSelected.title);
                        nameInput.setSelectAllOnFocus(true);
                        nameInput.requestFocus();
                        // The field itself is passed, not its current text, so the text entered by
                        // then is what is available when OK is pressed.
                        builder.setPositiveButton(app.getString(R.string.OK),
                                new RenameBookmarkListener(app, finishedSelected, nameInput));
                        builder.setNegativeButton(app.getString(R.string.CANCEL), new CancelFinishedListener(app));
                        builder.show();
                        return true;
                    }
                    case R.id.action_download_location: {

                        FinishedHost host = adapter.host;
                        AppFinishedModel finishedSelected
                                = adapter.finishedVideos.get(position);
                        FinishedFragApp app = (FinishedFragApp) host;
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(app.getActivity());
                        String title = app.getString(R.string.DOWNLOAD_LOCATION);
                        builder.P.mTitle = title;
                        TextView pathView = new TextView(app.getActivity());
                        // setPadding takes pixels, not dp, so the left inset of 60 changes with
                        // screen density.
                        pathView.setPadding(60, 0, 0, 0);
                        // use the text view as the dialog's content view
                        AlertController.AlertParams params = builder.P;
                        params.mView = pathView;
                        params.mViewLayoutResId = 0;
                        params.mViewSpacingSpecified = false;
                        pathView.setText(finishedSelected.savepath);
                        builder.setPositiveButton(app.getString(R.string.OK), new DismissFinishedListener(app));
                        // The negative button is used for copying; CopyUrlListener receives the
                        // TextView showing savepath rather than the path string.
                        builder.setNegativeButton(app.getString(R.string.COPY), new CopyUrlListener(app, pathView));
                        builder.show();
                        return true;
                    }
                    case R.id.action_share: {

                        // Sharing is left entirely to the fragment, which is given the model and
                        // its position.
                        FinishedHost host = adapter.host;
                        AppFinishedModel finishedSelected
                                = adapter.finishedVideos.get(position);
                        ((FinishedFragApp) host).shareItem(finishedSelected, position);
                        return true;
                    }
                    case R.id.action_go_to_website: {

                        FinishedHost host = adapter.host;
                        AppFinishedModel finishedSelected
                                = adapter.finishedVideos.get(position);
                        // The item is stored in FinishedVideoViewModel before openBrowseTab runs,
                        // so it is already set when the browse tab opens. The fragment's getContext() must
                        // be a MainActivity.
                        androidx.fragment.app.Fragment fragment = (FinishedFragApp) host;
                        // ViewModelProviders.of on the activity scopes the view model to the
                        // activity rather than the fragment, so other fragments of that activity
                        // get the same instance.
                        ViewModelProviders.of(fragment.getActivity()).get(FinishedVideoViewModel.class)
                                .setFinishedVideo(finishedSelected);
                        ((MainActivity) fragment.getContext()).openBrowseTab();
                        return true;
                    }
                    default:
                        // Unknown ids also return true, so they are consumed without any action.
                        return true;
                }
            }
        });
        //displaying the popup
        popup.show();
    }
}
