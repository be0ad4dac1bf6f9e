/*
 * Purchase handler for the main activity. On success or response code 7 it saves REMOVE_ADS as
 * true, shows a toast, and hides both the ad layout and the purchase card. Any other failure does
 * nothing.
 */
package app.clip.listeners;

import android.widget.RelativeLayout;

import app.clip.listeners.billing.BillingManager;
import app.clip.listeners.billing.IabResult;
import app.clip.listeners.billing.Purchase;

import ixtetor.ixtetor.ixtetor.MainActivity;
import ixtetor.ixtetor.ixtetor.R;

import common.data.prefs.store.PrefsManager;

public class PurchaseResultListener implements BillingManager.OnPurchaseFinishedListener {

    public final MainActivity activity;

    public PurchaseResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // app.clip.listeners.billing.BillingManager.OnPurchaseFinishedListener
    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        try {
            if (result.isSuccess()) {
                AppUtils.showToast(this.activity, "Ads removed successfully.");
                PrefsManager.getInstance().putBoolean("REMOVE_ADS", true);
                // The container is looked up again and stored on the activity before it is hidden,
                // so the field refers to the current layout.
                this.activity.adContainer = (RelativeLayout) this.activity.findViewById(R.id.ad_layout);
                // 8 is View.GONE, so the hidden views also stop taking up space.
                this.activity.adContainer.setVisibility(8);
                this.activity.purchaseCard.setVisibility(8);
                return;
            }
            // Code 7 repeats the success steps with a different toast, and every other failure
            // code ends here.
            if (result.response != 7) {
                return;
            }
            AppUtils.showToast(this.activity, "Item already purchased.");
            PrefsManager.getInstance().putBoolean("REMOVE_ADS", true);
            this.activity.adContainer = (RelativeLayout) this.activity.findViewById(R.id.ad_layout);
            this.activity.adContainer.setVisibility(8);
            this.activity.purchaseCard.setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
