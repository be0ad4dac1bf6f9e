// Stand-in for the Material BottomSheetBehavior: keeps a sheet's state (3 expanded, 4 collapsed,
// 5 hidden) and hides the sheet's view when hidden. No dragging or animation.
// Members: from(view), setState(state), STATE_EXPANDED / STATE_COLLAPSED / STATE_HIDDEN.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public static final WeakHashMap<View, BottomSheetBehavior> behaviors = new WeakHashMap<>();

    public final WeakReference<View> view;
    public int state = STATE_COLLAPSED;

    public BottomSheetBehavior(View view) {
        this.view = new WeakReference<>(view);
    }

    /** The one behaviour of view, made on first use. */
    public static BottomSheetBehavior from(View view) {
        BottomSheetBehavior behavior = behaviors.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior(view);
            behaviors.put(view, behavior);
        }
        return behavior;
    }

    /** Sets the state; a hidden sheet's view becomes GONE, any other state shows it. */
    public void setState(int state) {
        this.state = state;
        View sheet = view.get();
        if (sheet != null) {
            sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        }
    }
}
