package app.clip.listeners.billing;

import android.app.Activity;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

/**
 * In-app purchases through the app store's billing service.
 */
public class BillingManager {

    public interface InAppSetupCallback {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public final InAppBillingService service;

    /** Connects to the store and reports to the callback whether billing is supported. */
    public BillingManager(Activity activity, InAppSetupCallback callback) {
        this.service = InAppBillingService.connect(activity);
        int response = this.service.isBillingSupported(activity.getPackageName());
        callback.onIabSetupFinished(new IabResult(response, response == 0 ? "Setup successful." : "Billing unavailable."));
    }

    /**
     * Buys the SKU and reports the result: 0 with the purchase, 7 when already owned, any other
     * response (1 = cancelled) with a null purchase.
     */
    public void purchase(Activity activity, String sku, OnPurchaseFinishedListener listener) {
        Bundle answer = this.service.buy(activity.getPackageName(), sku);
        int response = answer.getInt("RESPONSE_CODE");
        if (response == 0) {
            listener.onPurchaseFinished(new IabResult(response, "Success"), new Purchase(answer.getString("PRODUCT_ID"), answer.getString("ORDER_ID")));
        } else if (response == 7) {
            listener.onPurchaseFinished(new IabResult(response, "Item already owned"), null);
        } else {
            listener.onPurchaseFinished(new IabResult(response, "Purchase cancelled"), null);
        }
    }
}
