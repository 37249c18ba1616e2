/*
 * Maps a ClipDataSource to its own state LiveData, so a caller can observe the load state of
 * whichever source is current. It is shared as a singleton.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.common.LoadState;
import app.data.ClipDataSource;

public final class LoadStateMapper implements Function<ClipDataSource, LiveData<LoadState>> {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public final LiveData<LoadState> apply(ClipDataSource source) {
        return source.state;
    }
}
