/*
 * Ties PagedListObserver to the comments adapter; all behavior comes from the base class.
 */
package app.main.core.listeners2;

import app.common.PagedListObserver;
import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentsObserver extends PagedListObserver<Comment> {
    public CommentsObserver(CommentsFragment.CommentsAdapter adapter) {
        super(adapter);
    }
}
