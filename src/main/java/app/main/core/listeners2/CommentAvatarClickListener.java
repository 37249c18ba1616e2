/*
 * Opens the profile of a comment's author when the avatar is tapped, going through the adapter's
 * fragment to reach MainActivity. The class is not final, so the username listener reuses the same
 * click path.
 */
package app.main.core.listeners2;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.fragments.CommentsFragment;

public class CommentAvatarClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentAvatarClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).navigateToProfile(comment.user.id);
    }
}
