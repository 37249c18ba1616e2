/*
 * Back button for the comments screen: a tap calls navigateUp on the fragment's host activity,
 * which must be a MainActivity or the cast throws.
 */
package app.ui.listeners2;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentsBackClickListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    public CommentsBackClickListener(CommentsFragment owner) {
        this.fragment = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateUp();
    }
}
