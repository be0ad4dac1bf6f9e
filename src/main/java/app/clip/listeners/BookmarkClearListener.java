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
        SharedPreferences sharedPreferences = this.app.getActivity().getSharedPreferences("bookmarkListXml", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("bookmarkList", "");
        Gson gson = new Gson();
        ArrayList<BookmarkEntity> arrayList = gson.fromJson(string, new TypeToken<ArrayList<BookmarkEntity>>() {
        }.getType());
        arrayList.clear();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("bookmarkList", gson.toJson(arrayList));
        edit.apply();
        this.app.loadBookmarks();
    }
}
