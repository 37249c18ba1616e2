package app.core.lib.ui;

import androidx.lifecycle.Observer;

import app.common.LoadState;

/** Follows the challenges request; the pager shows the result, so no state is drawn. */
public final class ChallengesStateObserver implements Observer<LoadState> {
    public static final ChallengesStateObserver INSTANCE = new ChallengesStateObserver();

    @Override
    public void onChanged(LoadState state) {
    }
}
