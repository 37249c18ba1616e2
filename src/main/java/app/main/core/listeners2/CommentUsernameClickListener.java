/*
 * Username taps behave exactly like avatar taps: the inherited handler opens the comment author's
 * profile.
 */
package app.main.core.listeners2;

import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentUsernameClickListener extends CommentAvatarClickListener {
    public CommentUsernameClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment) {
        super(adapter, comment);
    }
}
