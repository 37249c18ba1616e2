/*
 * Back button handler for the clip grid: it navigates up through the hosting MainActivity, so the
 * fragment must be attached to that activity when clicked.
 */
package app.main.core.listeners2;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.ClipGridFragment;

public final class ClipGridBackClickListener implements View.OnClickListener {
    public final ClipGridFragment fragment;

    public ClipGridBackClickListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateUp();
    }
}
