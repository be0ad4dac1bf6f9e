/*
 * Tests of the settings screen, which covers search engine choice, the rate dialog and the ad
 * banner, and of the tutorial's Next/Back paging. openSettings selects the bar's settings item and
 * builds App_Settings from the intent it started. The engine chosen there is checked again in a
 * new settings screen and in the search address the browser then loads.
 */
package ixtetor.ixtetor.ixtetor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.clip.listeners.SettingsAdListener;
import app.clip.listeners.data.db.AppDatabase;
import com.google.android.gms.ads.AdView;

import static ixtetor.ixtetor.ixtetor.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTutorialTest extends AppTestSupport {

    @Before
    public void resetDatabase() {
        // Clears the database singleton so each test starts with a fresh database.
        AppDatabase.instance = null;
    }

    static App_Settings openSettings(MainActivity home) {
        // Clearing first means the intent read next is the one the settings item just started, not
        // the tutorial from start-up.
        shadowOf(home).clearNextStartedActivities();
        home.bottomNavigationView.setSelectedItemId(R.id.navigation_settings);
        return Robolectric.buildActivity(App_Settings.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsChooseEngineRateAppAndShowBanner() {
        MainActivity home = start();
        App_Settings settings = openSettings(home);
        assertTrue(((AdView) settings.settingsAdLayout.getChildAt(0)).adListener instanceof SettingsAdListener);
        // With nothing chosen yet, the engine shown is Yandex.
        assertEquals("Yandex", settings.textViewSearchEngine.getText().toString());

        settings.findViewById(R.id.relativeLayoutSearchEngine).performClick();
        // Picking list item 2 selects Bing; a new settings screen built afterwards shows it, and
        // so does the dialog's checked position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Bing", settings.textViewSearchEngine.getText().toString());
        App_Settings reopened = openSettings(home);
        assertEquals("Bing", reopened.textViewSearchEngine.getText().toString());
        reopened.findViewById(R.id.relativeLayoutSearchEngine).performClick();
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());

        home.browseFragApp.editTextSearch.setText("cats");
        home.browseFragApp.editTextSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The browser searches through the chosen engine, putting the typed text into that
        // engine's query address.
        assertEquals("https://www.bing.com/search?q=cats", shadowOf(home.browseFragApp.webView).getLastLoadedUrl());

        reopened.findViewById(R.id.relativeLayoutRateApp).performClick();
        // Only the positive button of the rate dialog opens the store page, as an ACTION_VIEW
        // intent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(reopened).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ixtetor.ixtetor.ixtetor", store.getDataString());
    }

    @Test
    public void tutorialPagesWithNextBackAndGotIt() {
        MainActivity home = start();
        TutorialPage tutorial = Robolectric.buildActivity(TutorialPage.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View back = tutorial.findViewById(R.id.relativeLayoutBackButton);
        View next = tutorial.findViewById(R.id.relativeLayoutNextButton);
        TextView label = tutorial.findViewById(R.id.textViewTutorialNext);
        // The tutorial's ad container stays empty.
        assertEquals(0, ((ViewGroup) tutorial.findViewById(R.id.adsss)).getChildCount());
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(1, tutorial.viewPager.getChildCount());

        next.performClick();
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(0, tutorial.viewPager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
        // On page 0, Back is hidden, and clicking it anyway leaves the pager on page 0.
        back.performClick();
        assertEquals(0, tutorial.viewPager.getCurrentItem());

        next.performClick();
        next.performClick();
        // The label reads NEXT up to page 2 and turns into the GO_IT text on page 3. A click on
        // page 3 finishes the activity.
        assertEquals("NEXT", label.getText().toString());
        next.performClick();
        assertEquals(3, tutorial.viewPager.getCurrentItem());
        assertEquals(tutorial.getString(R.string.GO_IT), label.getText().toString());
        next.performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void recreatedTutorialShowsItsPages() {
        ActivityController<TutorialPage> controller = Robolectric.buildActivity(TutorialPage.class).setup();
        controller.get().findViewById(R.id.relativeLayoutNextButton).performClick();
        controller.get().findViewById(R.id.relativeLayoutNextButton).performClick();
        controller.recreate();
        TutorialPage tutorial = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Every page view kept after recreation must have its picture loaded.
        for (int i = 0; i < tutorial.viewPager.getChildCount(); i++) {
            assertNotNull(((ImageView) tutorial.viewPager.getChildAt(i).findViewById(R.id.imageViewTutorialPage)).getDrawable());
        }
        tutorial.findViewById(R.id.relativeLayoutNextButton).performClick();
        // One Next after recreation lands on page 1, so the recreated tutorial starts again from
        // the first page.
        assertEquals(1, tutorial.viewPager.getCurrentItem());
    }
}
