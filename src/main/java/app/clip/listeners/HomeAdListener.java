/*
 * Ad callback whose load-failure handler is empty, so failed loads are ignored. Other callbacks
 * keep AdListener's behavior.
 */
package app.clip.listeners;

import ixtetor.ixtetor.ixtetor.MainActivity;

import com.google.android.gms.ads.AdListener;

public class HomeAdListener extends AdListener {
    public HomeAdListener(MainActivity activity) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
    }
}
