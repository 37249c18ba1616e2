/*
 * On tap, navigates the host MainActivity's NavController with an OpenItemEvent built from the
 * player fragment's video id and a null second argument. The id is read at click time, so a
 * changed video opens the current one.
 */
package app.ui.listeners2;

import android.view.View;

import app.ui.core.OpenItemEvent;
import ltd.starthub.muly.activities.MainActivity;

public final class ItemOpenClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public ItemOpenClickListener(PlayerFragment owner) {
        this.fragment = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment fragment2 = this.fragment;
        MainActivity activity = (MainActivity) fragment2.requireActivity();
        int videoId = fragment2.video.id;
        OpenItemEvent event = new OpenItemEvent(videoId, null);
        activity.getNavController().navigate(event);
    }
}
