/*
 * Tests of two supporting parts. One writes fields with ids into an Android Parcel through
 * ParcelImpl, including a nested subset, and reads them back. The other pages a tutorial ViewPager
 * through SimplePagerAdapter.
 */
package ixtetor.ixtetor.ixtetor;

import android.net.Uri;
import android.os.Parcel;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pager.adapter.SimplePagerAdapter;
import app.parcel.ParcelImpl;
import app.parcel.VersionedParcel;
import common.data.prefs.store.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void versionedParcelReadsFieldsByIdWithDefaultsAndSubsets() {
        Uri site = Uri.parse("http://127.0.0.1/video");
        Parcel parcel = Parcel.obtain();
        ParcelImpl out = new ParcelImpl(parcel, 0, 0, "");
        // writeInt takes the value first and then the field id, so this stores 7 under id 1.
        // readInt mirrors that order, taking the default and then the id.
        out.writeInt(7, 1);
        out.startField(2);
        // startField(2) marks the field, and the Uri is then written straight into the Parcel;
        // readParcelable(…, 2) finds it by that id.
        parcel.writeParcelable(site, 0);
        out.startField(3);
        VersionedParcel nested = out.createSubset();
        nested.writeInt(42, 1);
        // The nested block holds only field 1 = 42 and is closed before field 4 is written to the
        // outer parcel.
        nested.finishWriteBlock();
        out.writeInt(9, 4);
        out.finishWriteBlock();

        ParcelImpl in = new ParcelImpl(parcel, 0, parcel.dataSize(), "");
        assertEquals(7, in.readInt(-1, 1));
        assertEquals(site, in.readParcelable(null, 2));
        assertTrue(in.seekToField(3));
        VersionedParcel block = in.createSubset();
        assertEquals(42, block.readInt(-1, 1));
        // A subset sees only its own fields, so field 4 read inside the block gives the default
        // -1, even though the outer parcel has 9 under that id.
        assertEquals(-1, block.readInt(-1, 4));
        assertEquals(9, in.readInt(-1, 4));
        // Field 8 was never written, so the default -5 comes back.
        assertEquals(-5, in.readInt(-5, 8));
        // A fresh reader asked for the missing field 6 returns the default passed in, here the
        // same Uri.
        assertEquals(site, new ParcelImpl(parcel, 0, parcel.dataSize(), "").readParcelable(site, 6));
        parcel.recycle();
    }

    @Test
    public void tutorialPagerPagesThroughSimplePagerAdapter() {
        // The prefs store is initialised before TutorialPage is built on its own here.
        PrefsManager.init(RuntimeEnvironment.getApplication());
        TutorialPage tutorial = Robolectric.buildActivity(TutorialPage.class).setup().get();
        SimplePagerAdapter adapter = tutorial.viewPager.adapter;
        assertEquals(4, adapter.getCount());
        assertEquals("", adapter.getPageTitle(3));
        for (int page = 0; page < 4; page++) {
            tutorial.viewPager.setCurrentItem(page);
            // Whichever page is current, the pager holds exactly one child view, and its image
            // must come from the PICTURES entry at the same index.
            assertEquals(1, tutorial.viewPager.getChildCount());
            ImageView picture = tutorial.viewPager.findViewById(R.id.imageViewTutorialPage);
            assertEquals(TutorialPage.TutorialPageItem.PICTURES[page], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }
}
