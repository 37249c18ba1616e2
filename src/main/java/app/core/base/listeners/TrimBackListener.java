/*
 * Click listener that finishes the TrimmerActivity it was built with, whichever view was clicked.
 */
package app.core.base.listeners;

import android.view.View;

import ltd.starthub.muly.activities.TrimmerActivity;

public final class TrimBackListener implements View.OnClickListener {
    public final TrimmerActivity activity;

    public TrimBackListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
