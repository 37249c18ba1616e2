/*
 * Deletes a comment when its confirmation dialog is accepted. It sends the API call and lets
 * CommentLoadCallback handle the reply for the fragment.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CommentsFragment fragment;
    public final int commentId;

    public CommentDeleteConfirmListener(CommentsFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any button this listener is attached to sends the delete.
        MainApplication.retrofit.create(ApiService.class).deleteComment(commentId).enqueue(new CommentLoadCallback(fragment));
    }
}
