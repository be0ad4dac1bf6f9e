// Stand-in for the consent SDK's update listener: onConsentInfoUpdated, onFailedToUpdateConsentInfo.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The consent information was updated; status is the user's current choice. */
    void onConsentInfoUpdated(ConsentStatus status);

    /** The update failed. */
    void onFailedToUpdateConsentInfo(String reason);
}
