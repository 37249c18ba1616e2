/*
 * Handles the comment box submit. It rejects users who are not logged in with a toast, then trims
 * the text. Non-blank comments are posted for the fragment's clip, and CommentLoadCallback handles
 * the reply.
 */
package app.main.core.listeners2;

import android.widget.Toast;

import com.stfalcon.chatkit.messages.MessageInput;
import com.usg.gmate.R;

import app.ui.listeners2.CommentLoadCallback;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentsInputListener implements MessageInput.InputListener {
    public final CommentsFragment fragment;

    public CommentsInputListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        if (!fragment.mainViewModel.loggedIn) {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
            // A guest's submit is reported as not accepted, and no request is made.
            return false;
        }
        String text = input.toString().trim();
        if (!text.isEmpty()) {
            MainApplication.retrofit.create(ApiService.class).postComment(fragment.clipId, text).enqueue(new CommentLoadCallback(fragment));
        }
        // Whitespace-only input such as "  " trims to empty, sends nothing and returns false.
        return !text.isEmpty();
    }
}
