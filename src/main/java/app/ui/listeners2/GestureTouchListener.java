/*
 * Forwards every touch on the view to the wrapped GestureDetector and returns the detector's
 * result, so a touch counts as consumed only when the detector reports that it handled it.
 */
package app.ui.listeners2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
