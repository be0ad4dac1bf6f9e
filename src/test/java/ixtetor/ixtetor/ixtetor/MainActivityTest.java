/*
 * Tests of MainActivity's page switching through the bottom navigation bar, the one-time tutorial
 * launch, and keeping the chosen page across recreation. start builds and sets up the activity and
 * idles the main looper, and the other test classes use it too. markedItem checks that the bar's
 * checked menu item and its selected child view agree.
 */
package ixtetor.ixtetor.ixtetor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.clip.listeners.data.db.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Before
    public void resetDatabase() {
        // Clears the database singleton so each test starts with a fresh database.
        AppDatabase.instance = null;
    }

    static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling after setup lets the fragment transactions posted during start-up finish before
        // any test reads page visibility.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    // The one item checked on the bar, whose label alone is marked selected.
    static int markedItem(MainActivity activity) {
        int marked = -1;
        // Loops over four items, the bar's menu size checked in the first test. It fails if more
        // than one is checked and returns -1 when none is.
        for (int i = 0; i < 4; i++) {
            boolean checked = activity.bottomNavigationView.getMenu().getItem(i).isChecked();
            assertEquals(checked, activity.bottomNavigationView.getChildAt(i).isSelected());
            if (checked) {
                assertEquals(-1, marked);
                marked = i;
            }
        }
        return marked;
    }

    @Test
    public void launcherShowsBrowserWithNavigationAndTutorialOnce() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
        assertEquals(4, activity.bottomNavigationView.getMenu().size());
        assertTrue(activity.browseFragApp.isVisible());
        assertTrue(activity.progressFragApp.isHidden());
        assertTrue(activity.finishedFragApp.isHidden());
        assertNotNull(activity.browseFragApp.webView);
        // The first launch starts the tutorial. The second launch in the same test starts nothing,
        // since the first launch has already shown it.
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialPage.class.getName(), tutorial.getComponent().getClassName());

        MainActivity again = start();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void navigationSwitchesPagesAndHidesTheBar() {
        MainActivity activity = start();
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_progress);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.progressFragApp.isVisible());
        assertTrue(activity.browseFragApp.isHidden());

        assertEquals(1, markedItem(activity));

        activity.selectPage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.finishedFragApp.isVisible());
        assertTrue(activity.progressFragApp.isHidden());
        assertEquals(2, markedItem(activity));

        activity.openBrowseTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.browseFragApp.isVisible());
        assertEquals(0, markedItem(activity));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectPage(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity keeps page 2 (Finished) both visible and checked on the bar.
        controller.recreate();
        assertTrue(controller.get().finishedFragApp.isVisible());
        assertEquals(2, markedItem(controller.get()));

        activity.showBottomNavigation(false);
        assertEquals(View.GONE, activity.bottomNavigationView.getVisibility());
        activity.showBottomNavigation(true);
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());

        // Drains the tutorial intent, so the next read returns the one started by the settings
        // item.
        shadowOf(activity).getNextStartedActivity();
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_settings);
        assertEquals(App_Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Settings opens as a separate activity, and the browser page stays visible underneath.
        assertFalse(activity.browseFragApp.isHidden());
    }
}
