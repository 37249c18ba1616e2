/*
 * Maps a FollowerDataSource to its state LiveData, so the current source's load state can be
 * followed; callers share one INSTANCE.
 */
package app.core.lib.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.common.LoadState;
import app.core.lib.data.FollowerDataSource;

public final class UserStateMapper implements Function<FollowerDataSource, LiveData<LoadState>> {
    public static final UserStateMapper INSTANCE = new UserStateMapper();

    @Override
    public LiveData<LoadState> apply(FollowerDataSource source) {
        return source.state;
    }
}
