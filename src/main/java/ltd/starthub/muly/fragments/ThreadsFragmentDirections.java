/*
 * Builds the navigation action to the messages screen. It packs the "user" id that
 * MessagesFragment reads, plus a list "position", into the arguments bundle.
 */
package ltd.starthub.muly.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.usg.gmate.R;

import app.ui.main.ItemDirections;

public final class ThreadsFragmentDirections {
    public static NavDirections actionMessages(int user, int position) {
        Bundle args = new Bundle();
        args.putInt("user", user);
        args.putInt("position", position);
        return new ItemDirections(R.id.action_show_messages, args, null);
    }
}
