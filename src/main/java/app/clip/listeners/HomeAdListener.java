package app.clip.listeners;

import ixtetor.ixtetor.ixtetor.Activity_Home;

import d.f.b.a.a.b_2;

public class HomeAdListener extends b_2 {
    public HomeAdListener(Activity_Home activity_Home) {
    }

    @Override // d.f.b.a.a.b_2
    public void a(int errorCode) {
    }
}
