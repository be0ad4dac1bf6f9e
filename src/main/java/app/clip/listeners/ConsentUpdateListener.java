/*
 * Handles the result of a consent-status request. For users in the EEA or of unknown location, it
 * copies the chosen status into the consent SDK and the app's preferences, then calls
 * AppUtils.finishConsent with true. Other users are only logged. A failed status fetch is also
 * only logged.
 */
package app.clip.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import common.data.prefs.store.PrefsManager;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final Context context;

    public final Activity activity;

    public ConsentUpdateListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override // com.google.ads.consent.ConsentInfoUpdateListener
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Users outside the EEA get no preference writes and no finishConsent call.
        if (ConsentInformation.getInstance(this.context).isRequestLocationInEeaOrUnknown()) {
            Log.e("TranslateClass: ", "User is from EEA!");
            // PERSONALIZED and NON_PERSONALIZED differ only in SHOW_NON_PERSONALIZE_ADS, false and
            // true respectively. Both clear REMOVE_ADS and set ADS_CONSENT_SET.
            if (consentStatus == ConsentStatus.PERSONALIZED) {
                Log.e("TranslateClass: ", "User approve PERSONALIZED Ads!");
                ConsentInformation.getInstance(this.context).setConsentStatus(ConsentStatus.PERSONALIZED);
                PrefsManager.getInstance().putBoolean("REMOVE_ADS", false);
                PrefsManager.getInstance().putBoolean("SHOW_NON_PERSONALIZE_ADS", false);
                PrefsManager.getInstance().putBoolean("ADS_CONSENT_SET", true);
            } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Log.e("TranslateClass: ", "User approve NON_PERSONALIZED Ads!");
                ConsentInformation.getInstance(this.context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                PrefsManager.getInstance().putBoolean("REMOVE_ADS", false);
                PrefsManager.getInstance().putBoolean("SHOW_NON_PERSONALIZE_ADS", true);
                PrefsManager.getInstance().putBoolean("ADS_CONSENT_SET", true);
            } else if (consentStatus == ConsentStatus.UNKNOWN) {
                // UNKNOWN writes no preferences but still reaches finishConsent below.
                Log.e("TranslateClass: ", "User has neither granted nor declined consent!");
            } else {
                // Any other status returns before finishConsent is called.
                return;
            }
            AppUtils.finishConsent(this.context, this.activity, true);
            return;
        }
        Log.e("TranslateClass: ", "User is not from EEA!");
    }

    @Override // com.google.ads.consent.ConsentInfoUpdateListener
    public void onFailedToUpdateConsentInfo(String s) {
        Log.e("TranslateClass: ", "Consent Status Failed :" + s);
    }
}
