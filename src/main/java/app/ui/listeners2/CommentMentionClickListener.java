/*
 * Handles a tap on a comment's mention control. For a logged-in user it replaces the text of the
 * fragment's MessageInput field with "@username ", puts the cursor at the end, focuses the field
 * and asks the input method to show the keyboard. A logged-out user gets the login-required toast.
 * The fragment's view must exist, because the input is looked up by R.id.input under getView().
 */
package app.ui.listeners2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.stfalcon.chatkit.messages.MessageInput;
import com.usg.gmate.R;

import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentMentionClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter holder;
    public final Comment comment;

    public CommentMentionClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment2) {
        this.holder = adapter;
        this.comment = comment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.holder;
        Comment comment2 = this.comment;
        CommentsFragment fragment = adapter.fragment;
        if (fragment.mainViewModel.loggedIn) {
            // Example: username "ann" gives "@ann " with a trailing space, so typing continues
            // after the mention; any text already in the field is replaced.
            String mention = "@" + comment2.user.username + " ";
            EditText editText = ((MessageInput) fragment.getView().findViewById(R.id.input)).getInputEditText();
            editText.setText(mention);
            // The selection goes to the end of the mention, index 5 for "@ann ".
            editText.setSelection(mention.length());
            // Focus is requested before showSoftInput, because the input method acts on the
            // focused view.
            editText.requestFocus();
            Context context = fragment.requireContext();
            int sdk = Build.VERSION.SDK_INT;
            Object systemService;
            // From API 23 the InputMethodManager is fetched by class; below that, its service name
            // is looked up from a class-to-name map and then resolved by name.
            if (sdk >= 23) {
                systemService = context.getSystemService(InputMethodManager.class);
            } else {
                String serviceName;
                if (sdk >= 23) {
                    serviceName = context.getSystemServiceName(InputMethodManager.class);
                } else {
                    serviceName = d.j.c.a.a_2.a.get(InputMethodManager.class);
                }
                systemService = serviceName != null ? context.getSystemService(serviceName) : null;
            }
            ((InputMethodManager) systemService).showSoftInput(editText, 1);
            return;
        }
        Toast.makeText(fragment.requireContext(), R.string.login_required_message, 0).show();
    }
}
