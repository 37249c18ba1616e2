/*
 * Horizontal progress bar that shows the playback position and the trim end, and turns a touch
 * into a new trim range reported to the listener. Its own start and end change only when update is
 * called again.
 */
package app.core.base.views;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import app.core.base.views.trim.OnTrimChangeListener;

public class TrimmerView extends ProgressBar {
    private final OnTrimChangeListener listener;
    private int start, end;

    public TrimmerView(Context context, OnTrimChangeListener listener) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        this.listener = listener;
    }

    public void update(int position, int duration, int start, int end) {
        this.start = start;
        this.end = end;
        setMax(duration);
        setSecondaryProgress(end);
        setProgress(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales the touch x from view width to 0..max and clamps it; for example, max 60000,
        // width 600 and x 150 give 15000.
        int at = Math.max(0, Math.min(getMax(), (int) (event.getX() * getMax() / getWidth())));
        // Moves whichever bound is nearer the touch: with start 0 and end 60000, a touch at 15000
        // is nearer start, so the reported range is 15000..60000; a tie moves the end.
        if (at - start < end - at) {
            listener.onTrimChange(at, end);
        } else {
            listener.onTrimChange(start, at);
        }
        return true;
    }
}
