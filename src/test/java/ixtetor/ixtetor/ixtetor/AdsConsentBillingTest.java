/*
 * Drives the home screen and the settings screen under Robolectric to check how banner ads, the
 * EEA consent prompt and the remove-ads purchase work together. Each test starts MainActivity
 * through MainActivityTest.start and steers the test billing and consent objects with
 * payNextPurchase, setStatus and failUpdates. It then reads the flags stored through PrefsManager
 * and counts the children of the bannerAds container. Preferences written on one start stay in
 * place for the next start within the same test, and the second starts rely on that.
 */
package ixtetor.ixtetor.ixtetor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.clip.listeners.data.db.AppDatabase;
import common.data.prefs.store.PrefsManager;
import com.google.android.gms.ads.AdView;

import static ixtetor.ixtetor.ixtetor.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentBillingTest extends AppTestSupport {

    /**
     * The Robolectric application, so preference and consent changes made here are seen by
     * activities started later in the same test.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetDatabase() {
        // Dropping the static database instance makes each test begin without the singleton a
        // previous test left behind.
        AppDatabase.instance = null;
    }

    /**
     * Counts the views added to bannerAds: 0 means that start placed no banner, and 1 means it
     * placed one.
     */
    static int banners(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.bannerAds)).getChildCount();
    }

    @Test
    public void homeShowsAdsUntilTheRemoveAdsCardIsPaid() {
        MainActivity activity = start();
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerAds)).getChildAt(0) instanceof AdView);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.linearAds)).getChildCount());

        // With no payment queued, the click changes nothing: the ad layout and the card both stay
        // visible.
        activity.purchaseCard.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.purchaseCard.getVisibility());

        // Makes the next "remove_ads" purchase through the test billing service succeed, so the
        // following click takes the paid path.
        InAppBillingService.connect(activity).payNextPurchase("remove_ads");
        activity.purchaseCard.performClick();
        assertEquals("Ads removed successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, activity.purchaseCard.getVisibility());

        // A fresh start shows whether the purchase was kept: the card and ad layout stay hidden
        // and no banner is added.
        MainActivity again = start();
        assertEquals(View.GONE, again.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, again.purchaseCard.getVisibility());
        assertEquals(0, banners(again));
    }

    // An EEA user without consent is asked first; the answer, not the ads, follows on that start.
    PrefsManager askConsent(ConsentStatus status, String failure) {
        // Wiping app_prefs and re-initialising PrefsManager makes every call look like a first
        // start, so the calls in consentAnswersAreStored do not see each other's stored answers.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        PrefsManager.init(app);
        PrefsManager.getInstance().putBoolean("EEA_USER", true);
        ConsentInformation consent = ConsentInformation.getInstance(app);
        consent.setInEea(true);
        consent.setStatus(status);
        // A null failure leaves consent updates working, while a message makes the update fail
        // with that text.
        consent.failUpdates(failure);
        assertEquals(0, banners(start()));
        // Returned after the start so the caller reads what that start stored.
        return PrefsManager.getInstance();
    }

    @Test
    public void consentAnswersAreStored() {
        PrefsManager prefs = askConsent(ConsentStatus.PERSONALIZED, null);
        // A personalized answer is stored as set, with the non-personalized flag false, and the
        // following start then shows exactly one banner.
        assertTrue(prefs.getBoolean("ADS_CONSENT_SET"));
        assertFalse(prefs.getBoolean("SHOW_NON_PERSONALIZE_ADS"));
        assertEquals(1, banners(start()));

        prefs = askConsent(ConsentStatus.NON_PERSONALIZED, null);
        assertTrue(prefs.getBoolean("ADS_CONSENT_SET"));
        assertTrue(prefs.getBoolean("SHOW_NON_PERSONALIZE_ADS"));

        // UNKNOWN is not stored as an answer, so the next start asks again and still adds no
        // banner.
        prefs = askConsent(ConsentStatus.UNKNOWN, null);
        assertFalse(prefs.getBoolean("ADS_CONSENT_SET"));
        assertEquals(0, banners(start()));

        // When the consent update fails, nothing is stored, even though the status would be
        // PERSONALIZED.
        prefs = askConsent(ConsentStatus.PERSONALIZED, "network down");
        assertFalse(prefs.getBoolean("ADS_CONSENT_SET"));
    }

    @Test
    public void firstStartRequestsConsentAndStoresTheEeaAnswer() {
        // Nothing is stored in prefs beforehand, so the first start itself is expected to record
        // the EEA flag from ConsentInformation.
        ConsentInformation consent = ConsentInformation.getInstance(app);
        consent.setInEea(true);
        consent.setStatus(ConsentStatus.PERSONALIZED);
        assertEquals(1, banners(start()));
        assertTrue(PrefsManager.getInstance().getBoolean("EEA_USER"));
        assertTrue(PrefsManager.getInstance().getBoolean("ADS_CONSENT_SET"));

        // A stored EEA user without consent is asked again and gets no ads.
        PrefsManager.getInstance().putBoolean("ADS_CONSENT_SET", false);
        consent.setStatus(ConsentStatus.UNKNOWN);
        assertEquals(0, banners(start()));
        assertFalse(PrefsManager.getInstance().getBoolean("ADS_CONSENT_SET"));
    }

    @Test
    public void purchaseResultsUnpaidPaidAndAlreadyOwned() {
        MainActivity home = start();
        // The settings screen is built from the home activity's intent and shares the same billing
        // service and preferences.
        App_Settings settings = Robolectric.buildActivity(App_Settings.class, new Intent(home, App_Settings.class)).setup().get();
        View removeAds = settings.findViewById(R.id.relativeLayoutRemoveAds);
        // An unpaid click shows no toast and leaves REMOVE_ADS false.
        removeAds.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsManager.getInstance().getBoolean("REMOVE_ADS"));

        InAppBillingService.connect(settings).payNextPurchase("remove_ads");
        removeAds.performClick();
        // The settings toast ends with "!", while the home card's success toast ends with ".".
        assertEquals("Ads removed successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsManager.getInstance().getBoolean("REMOVE_ADS"));

        // Buying an owned item again gives the "already purchased" toast on both screens, and the
        // home screen still hides its ad layout and card.
        removeAds.performClick();
        assertEquals("Item already purchased.", ShadowToast.getTextOfLatestToast());
        home.purchaseCard.performClick();
        assertEquals("Item already purchased.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, home.purchaseCard.getVisibility());
    }
}
