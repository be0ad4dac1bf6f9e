/*
 * Ad callback whose load-failure handler is empty, so failed loads are ignored. Other callbacks
 * keep AdListener's behavior.
 */
package app.clip.listeners;

import ixtetor.ixtetor.ixtetor.App_Settings;

import com.google.android.gms.ads.AdListener;

public class SettingsAdListener extends AdListener {
    public SettingsAdListener(App_Settings settings) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
    }
}
