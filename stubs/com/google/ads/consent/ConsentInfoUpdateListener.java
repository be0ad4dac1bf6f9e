// Stand-in for the consent SDK's update listener.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The consent information was updated; status is the user's current choice. */
    void a(ConsentStatus status);

    /** The update failed. */
    void a(String reason);
}
