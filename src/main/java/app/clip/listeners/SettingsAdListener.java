package app.clip.listeners;

import ixtetor.ixtetor.ixtetor.App_Settings;

import d.f.b.a.a.b_2;

public class SettingsAdListener extends b_2 {
    public SettingsAdListener(App_Settings settings) {
    }

    @Override // d.f.b.a.a.b_2
    public void a(int errorCode) {
    }
}
