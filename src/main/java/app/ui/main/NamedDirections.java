/*
 * Navigation directions for the show-clips action, passing a title, a nested params Bundle and an
 * ads flag.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.usg.gmate.R;

public final class NamedDirections implements NavDirections {
    public final String title;
    public final Bundle params;
    public final boolean ads;

    public NamedDirections(String title, Bundle params, boolean ads, Object unused) {
        this.title = title;
        this.params = params;
        this.ads = ads;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_clips;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putString("title", title);
        // params is nested whole under "params" rather than merged, so the destination reads it
        // with getBundle; null is stored as null.
        args.putBundle("params", params);
        args.putBoolean("ads", ads);
        return args;
    }
}
