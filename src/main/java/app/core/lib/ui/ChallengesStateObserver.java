/*
 * Observer of load states that ignores every value; callers share the one INSTANCE.
 */
package app.core.lib.ui;

import androidx.lifecycle.Observer;

import app.common.LoadState;

public final class ChallengesStateObserver implements Observer<LoadState> {
    public static final ChallengesStateObserver INSTANCE = new ChallengesStateObserver();

    @Override
    public void onChanged(LoadState state) {
    }
}
