/*
 * Opens ReportActivity for a comment when a logged-in user taps its report control. The Intent
 * carries "comment" as subject_type and the comment id as subject_id. A logged-out user gets the
 * login-required toast instead.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.activities.ReportActivity;
import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentReportClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter holder;
    public final Comment comment;

    public CommentReportClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment2) {
        this.holder = adapter;
        this.comment = comment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.holder;
        Comment comment2 = this.comment;
        CommentsFragment fragment = adapter.fragment;
        if (fragment.mainViewModel.loggedIn) {
            // The id is stored as an int extra, so the receiving side has to read it back with an
            // int getter.
            int commentId = comment2.id;
            // requireActivity throws if the fragment is detached, and the cast throws
            // ClassCastException if the host is not a MainActivity.
            MainActivity activity = (MainActivity) fragment.requireActivity();
            Intent intent = new Intent(activity, ReportActivity.class);
            intent.putExtra("subject_type", "comment");
            intent.putExtra("subject_id", commentId);
            activity.startActivity(intent);
            return;
        }
        Toast.makeText(fragment.requireContext(), R.string.login_required_message, 0).show();
    }
}
