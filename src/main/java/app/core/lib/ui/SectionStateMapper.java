/*
 * Maps a ClipSectionDataSource to its own state LiveData, so a stream of current sources can be
 * turned into their load states; callers share one INSTANCE.
 */
package app.core.lib.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.common.LoadState;
import app.core.lib.data.ClipSectionDataSource;

public final class SectionStateMapper implements Function<ClipSectionDataSource, LiveData<LoadState>> {
    public static final SectionStateMapper INSTANCE = new SectionStateMapper();

    @Override
    public LiveData<LoadState> apply(ClipSectionDataSource source) {
        return source.state;
    }
}
