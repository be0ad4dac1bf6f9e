// Stand-in for the consent SDK's consent information (getInstance, requestConsentInfoUpdate,
// isRequestLocationInEeaOrUnknown, setConsentStatus): no consent server is asked. It answers
// "not in the EEA" and the stored status (UNKNOWN until one is stored) unless a test's own call
// to the test-only setters says otherwise.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The user's consent state, one instance per application. The status is kept in the
 * "consent_information" preferences.
 */
public class ConsentInformation {

    private static ConsentInformation instance;

    private final Context context;

    private boolean inEea;

    private String failure;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ConsentInformation(appContext);
        }
        return instance;
    }

    /** Whether the user is in the EEA or the location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return this.inEea;
    }

    /** Stores the user's consent status. */
    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString("consent_status", status.name()).apply();
    }

    /**
     * Requests a consent update for the publishers; the listener hears the stored status, or
     * the failure a test asked for, on the main looper.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        final String failure = this.failure;
        final ConsentStatus status = ConsentStatus.valueOf(prefs().getString("consent_status", ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onFailedToUpdateConsentInfo(failure);
                } else {
                    listener.onConsentInfoUpdated(status);
                }
            }
        });
    }

    /** Test only: whether the user counts as in the EEA. */
    public void setInEea(boolean inEea) {
        this.inEea = inEea;
    }

    /** Test only: the status that the next updates answer. */
    public void setStatus(ConsentStatus status) {
        setConsentStatus(status);
    }

    /** Test only: updates fail with this reason (null: they answer again). */
    public void failUpdates(String reason) {
        this.failure = reason;
    }

    private SharedPreferences prefs() {
        return this.context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }
}
