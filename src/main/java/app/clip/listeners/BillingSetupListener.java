/*
 * Logs the outcome of in-app billing setup, either success or the failing result, and changes
 * nothing else.
 */
package app.clip.listeners;

import android.util.Log;

import app.clip.listeners.billing.BillingManager;
import app.clip.listeners.billing.IabResult;

public final class BillingSetupListener implements BillingManager.InAppSetupCallback {
    @Override // app.clip.listeners.billing.BillingManager.InAppSetupCallback
    public void onIabSetupFinished(IabResult result) {
        // Both outcomes are logged at error level, and a failure adds the result's string form.
        if (result.isSuccess()) {
            Log.e("TranslateClass: ", "In-app set up OK");
            return;
        }
        Log.e("TranslateClass: ", "In-app set up Failed: " + result);
    }
}
