/*
 * When the dialog's confirm button is pressed, empties the saved bookmark list and then asks the
 * fragment to reload its bookmarks.
 */
package app.clip.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

import app.models.entities.BookmarkEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BookmarkClearListener implements DialogInterface.OnClickListener {

    public final BrowseFragApp app;

    public BookmarkClearListener(BrowseFragApp app) {
        this.app = app;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The list is stored as a JSON string under the key "bookmarkList" in the private
        // "bookmarkListXml" preferences file.
        SharedPreferences sharedPreferences = this.app.getActivity().getSharedPreferences("bookmarkListXml", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("bookmarkList", "");
        Gson gson = new Gson();
        ArrayList<BookmarkEntity> bookmarks = gson.fromJson(json, new TypeToken<ArrayList<BookmarkEntity>>() {
        }.getType());
        // Parsing and then clearing means the list is written back as an empty JSON array.
        bookmarks.clear();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("bookmarkList", gson.toJson(bookmarks));
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // loadBookmarks already reads the emptied list.
        editor.apply();
        this.app.loadBookmarks();
    }
}
