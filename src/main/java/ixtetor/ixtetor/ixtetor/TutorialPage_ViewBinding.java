/*
 * Fills TutorialPage's bottom layout, button label and pager fields from the layout by id, and
 * clears them on unbind. A second unbind finds target null and throws IllegalStateException.
 */
package ixtetor.ixtetor.ixtetor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class TutorialPage_ViewBinding implements Unbinder {
    public TutorialPage target;

    public TutorialPage_ViewBinding(TutorialPage target, View source) {
        this.target = target;
        target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottom, "field 'linearLayoutBottom'", LinearLayout.class);
        // textView is the button label that onPageSelected switches between NEXT and GO_IT.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textViewTutorialNext, "field 'textView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerTutorial, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TutorialPage target = this.target;
        if (target != null) {
            // Clearing target first is what makes a later unbind throw.
            this.target = null;
            target.linearLayoutBottom = null;
            target.textView = null;
            target.viewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
