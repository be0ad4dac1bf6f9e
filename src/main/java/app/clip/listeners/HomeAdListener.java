package app.clip.listeners;

import ixtetor.ixtetor.ixtetor.MainActivity;

import d.f.b.a.a.b_2;

public class HomeAdListener extends b_2 {
    public HomeAdListener(MainActivity activity_Home) {
    }

    @Override // d.f.b.a.a.b_2
    public void a(int errorCode) {
    }
}
