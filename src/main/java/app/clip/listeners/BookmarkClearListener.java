package app.clip.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import ixtetor.ixtetor.ixtetor.BrowseFragApp;

import app.models.entities.BookmarkEntity;

import d.f.c.j;
import d.f.c.d0.a_2;

import java.util.ArrayList;

public class BookmarkClearListener implements DialogInterface.OnClickListener {

    public final BrowseFragApp app;

    public BookmarkClearListener(BrowseFragApp app) {
        this.app = app;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SharedPreferences sharedPreferences = this.app.getActivity().getSharedPreferences("bookmarkListXml", 0);
        String string = sharedPreferences.getString("bookmarkList", "");
        j gson = new j();
        ArrayList<BookmarkEntity> arrayList = (ArrayList) gson.a(string, new a_2<ArrayList<BookmarkEntity>>() {
        }.b);
        arrayList.clear();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("bookmarkList", gson.a(arrayList));
        edit.apply();
        this.app.loadBookmarks();
    }
}
