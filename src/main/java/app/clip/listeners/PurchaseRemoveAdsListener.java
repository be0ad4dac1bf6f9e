/*
 * Records a remove-ads purchase result. Success, or response code 7, sets REMOVE_ADS to true with
 * a matching toast; any other failure leaves preferences unchanged.
 */
package app.clip.listeners;

import android.content.Context;

import app.clip.listeners.billing.BillingManager;
import app.clip.listeners.billing.IabResult;
import app.clip.listeners.billing.Purchase;

import common.data.prefs.store.PrefsManager;

public final class PurchaseRemoveAdsListener implements BillingManager.OnPurchaseFinishedListener {

    public final Context context;

    public PurchaseRemoveAdsListener(Context context) {
        this.context = context;
    }

    @Override // app.clip.listeners.billing.BillingManager.OnPurchaseFinishedListener
    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        PrefsManager prefs;
        try {
            if (result.isSuccess()) {
                AppUtils.showToast(this.context, "Ads removed successfully!");
                prefs = PrefsManager.getInstance();
            } else {
                // Only code 7, which the toast below treats as already purchased, gets the same
                // flag as a success. Any other code, for example 1, returns here.
                if (result.response != 7) {
                    return;
                }
                AppUtils.showToast(this.context, "Item already purchased.");
                prefs = PrefsManager.getInstance();
            }
            prefs.putBoolean("REMOVE_ADS", true);
        } catch (Exception e) {
            // Exceptions from the toast or the preferences are printed, not rethrown.
            e.printStackTrace();
        }
    }
}
