// Stand-in for the RoundCornerProgressBar library's view: a FrameLayout around a horizontal
// android.widget.ProgressBar (max 100) that keeps the progress as a float. It wraps the bar
// rather than extending ProgressBar because ProgressBar's int getProgress() would clash.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class RoundCornerProgressBar extends FrameLayout {

    public final ProgressBar bar;
    public float progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the progress in percent, held between 0 and 100 (NaN counts as 0). */
    public void setProgress(float progress) {
        this.progress = progress > 0f ? Math.min(progress, 100f) : 0f;
        bar.setProgress(Math.round(this.progress));
    }

    public float getProgress() {
        return progress;
    }
}
