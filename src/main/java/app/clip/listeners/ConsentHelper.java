/*
 * Starts a consent-status request for one publisher id. The answer does not come back to the
 * caller; it arrives later in ConsentUpdateListener.
 */
package app.clip.listeners;

import android.app.Activity;
import android.content.Context;

import com.google.ads.consent.ConsentInformation;

public class ConsentHelper {

    /** Requests the user's consent state; ConsentUpdateListener stores the answer. */
    public static void showConsentForm(Context context, Activity activity) {
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentUpdateListener(context, activity));
    }
}
