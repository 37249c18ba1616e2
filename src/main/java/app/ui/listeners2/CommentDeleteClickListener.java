/*
 * Handles a tap on a comment's delete control. A logged-in user gets a confirmation dialog that
 * pairs the yes_button label with a CommentDeleteConfirmListener carrying the fragment and the
 * comment id. A logged-out user gets a short login-required toast. The adapter is kept only so its
 * fragment can be reached at click time.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.usg.gmate.R;

import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter holder;
    public final Comment comment;

    public CommentDeleteClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment2) {
        this.holder = adapter;
        this.comment = comment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.holder;
        Comment comment2 = this.comment;
        CommentsFragment fragment = adapter.fragment;
        // Login state is read from the fragment's mainViewModel on each click, so rows bound
        // before a login change still follow the current state.
        if (fragment.mainViewModel.loggedIn) {
            // Only the int id goes to CommentDeleteConfirmListener, so the dialog's listener does
            // not hold the Comment object.
            int commentId = comment2.id;
            f.n.b.f.o.b builder = new f.n.b.f.o.b(fragment.requireContext());
            builder.h(R.string.confirmation_delete_comment);
            builder.i(R.string.cancel_button, DismissDialogListener.INSTANCE);
            builder.j(R.string.yes_button, new CommentDeleteConfirmListener(fragment, commentId));
            builder.g();
            return;
        }
        Toast.makeText(fragment.requireContext(), R.string.login_required_message, 0).show();
    }
}
