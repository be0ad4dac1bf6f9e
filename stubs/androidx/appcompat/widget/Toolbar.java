// Stand-in for the AppCompat Toolbar: a plain FrameLayout holding the views laid out in it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
