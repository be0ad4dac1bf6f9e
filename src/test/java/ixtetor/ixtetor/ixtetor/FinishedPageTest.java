/*
 * Tests for the Finished page: rows stored straight into the database after the page's first load,
 * their order and thumbnails, tapping a row to play it, and every action in a row's pop-up menu.
 * openFinished launches the app, waits until the list has its adapter, inserts the rows and then
 * switches to the page. pick opens a row's menu and runs one item, and press taps a dialog button;
 * both idle the main looper so the result is on screen before the asserts.
 */
package ixtetor.ixtetor.ixtetor;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.clip.listeners.data.db.AppDatabase;
import app.clip.listeners.model.entities.LinkItem;
import app.models.entities.AppFinishedModel;
import app.models.viewmodels.FinishedVideoViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static ixtetor.ixtetor.ixtetor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinishedPageTest extends AppTestSupport {

    /**
     * The titles are added to this base to form each row's video URL (title.mp4) and its website.
     */
    static final String SITE = "http://127.0.0.1/";

    @Before
    public void resetDatabase() {
        // Clears the database singleton so rows stored in one test never show up in another.
        AppDatabase.instance = null;
    }

    // A finished row whose file is real (a small PNG, so its thumbnail decodes) in the files dir.
    static void store(Context context, String title) throws IOException {
        File file = new File(context.getFilesDir(), title + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are a PNG written under an .mp4 name, so the thumbnail loader gets a
            // picture it can decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppFinishedModel item = new AppFinishedModel();
        item.savepath = file.getPath();
        item.title = title;
        item.url = SITE + title + ".mp4";
        item.website = SITE + title;
        // The row is written through the DAO's insertion adapter on the calling thread.
        AppDatabase.getInstance(context).database.appFinishedDao().__insertionAdapterOfAppFinishedModel.insert(item);
    }

    // Starts the app, stores the rows after the Finished page's first load, then shows that page.
    static FinishedFragApp openFinished(String... titles) throws IOException {
        MainActivity activity = MainActivityTest.start();
        FinishedFragApp page = activity.finishedFragApp;
        // A non-null adapter marks the end of the first load; rows inserted after it must reach
        // the list through its later updates.
        waitFor(() -> page.recyclerView.getAdapter() != null);
        for (String title : titles) {
            store(activity, title);
        }
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_finished);
        waitFor(() -> page.recyclerView.getChildCount() == titles.length);
        // Discards the tutorial launch from start-up, so each later getNextStartedActivity returns
        // only what the test itself started.
        shadowOf(activity).clearNextStartedActivities();
        return page;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.textViewFinishedTitle)).getText().toString();
    }

    static void pick(View row, int itemId) {
        row.findViewById(R.id.imageViewFinishedMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the item through the popup's click listener and then idles the looper, so dialogs,
        // toasts and intents exist when pick returns.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void finishedPageListsNewestFirstWithThumbnailsAndTapPlays() throws IOException {
        FinishedFragApp page = openFinished("first", "second");
        assertTrue(page.isVisible());
        View top = page.recyclerView.getChildAt(0);
        // "second" was stored last and is listed first, so the newest row is at the top.
        assertEquals("second", title(top));
        assertEquals("first", title(page.recyclerView.getChildAt(1)));
        ImageView thumbnail = top.findViewById(R.id.roundedImageViewFinished);
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

        top.findViewById(R.id.relativeLayoutGlobalFinishedItem).performClick();
        Intent play = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ShowVideoPlayerPage.class.getName(), play.getComponent().getClassName());
        // Tapping the row opens the player with the stored video URL, not the local file path.
        assertEquals(SITE + "second.mp4", play.getStringExtra("url"));
    }

    @Test
    public void rowMenuDeletesRenamesCopiesSharesAndGoesToWebsite() throws IOException {
        FinishedFragApp page = openFinished("keep", "clip");
        MainActivity activity = (MainActivity) page.getActivity();
        File file = new File(activity.getFilesDir(), "clip.mp4");

        pick(page.recyclerView.getChildAt(0), R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ALERT_DIALOG_DELETE_ONE_FINISHED), shadowOf(dialog).getMessage().toString());
        // Cancelling the delete closes the dialog and leaves the file in place.
        press(dialog, BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        pick(page.recyclerView.getChildAt(0), R.id.action_rename);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's view is the EditText, prefilled with the current title.
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("clip", name.getText().toString());
        name.setText("renamed");
        press(dialog, BUTTON_POSITIVE);
        waitFor(() -> "renamed".equals(title(page.recyclerView.getChildAt(0))));

        pick(page.recyclerView.getChildAt(0), R.id.action_download_location);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The location still ends in clip.mp4 after the rename, so renaming changes only the title
        // and not the file.
        assertEquals(file.getPath(), ((TextView) shadowOf(dialog).getView()).getText().toString());
        press(dialog, BUTTON_NEGATIVE);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The negative button of the location dialog copies the path to the clipboard and shows
        // the COPIED toast.
        assertEquals(file.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.COPIED), ShadowToast.getTextOfLatestToast());

        pick(page.recyclerView.getChildAt(0), R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SITE + "clip.mp4", share.getStringExtra(Intent.EXTRA_TEXT));

        pick(page.recyclerView.getChildAt(0), R.id.action_delete);
        press(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_POSITIVE);
        // Confirming the delete removes both the row and the file, which leaves "keep" as the only
        // row.
        waitFor(() -> page.recyclerView.getChildCount() == 1);
        assertEquals("keep", title(page.recyclerView.getChildAt(0)));
        assertFalse(file.exists());

        Object[] link = new Object[1];
        // The observer uses the page as its lifecycle owner and keeps the last LinkItem emitted,
        // so the website action can be checked by its value.
        androidx.lifecycle.ViewModelProviders.of(activity).get(FinishedVideoViewModel.class).getLinkEvent().observe(page, value -> link[0] = value);
        pick(page.recyclerView.getChildAt(0), R.id.action_go_to_website);
        assertEquals(SITE + "keep", ((LinkItem) link[0]).url);
        assertTrue(activity.browseFragApp.isVisible());
        // Going to the website shows the browser and hides the Finished page.
        assertTrue(page.isHidden());
    }
}
