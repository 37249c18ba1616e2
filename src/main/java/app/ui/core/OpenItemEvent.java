/*
 * Navigation directions for the show-comments action, carrying a clip id as the "clip" argument.
 */
package app.ui.core;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.usg.gmate.R;

public final class OpenItemEvent implements NavDirections {
    public final int clip;

    /**
     * The second argument is accepted but not kept.
     */
    public OpenItemEvent(int clip, Object unused) {
        this.clip = clip;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_comments;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putInt("clip", clip);
        return args;
    }
}
