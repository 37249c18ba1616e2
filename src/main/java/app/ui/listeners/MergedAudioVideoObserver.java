/*
 * Same observer as MergedVideosObserver, taking its dialog from the RecorderActivity, with nothing
 * added.
 */
package app.ui.listeners;

import java.io.File;

import ltd.starthub.muly.activities.RecorderActivity;

public final class MergedAudioVideoObserver extends MergedVideosObserver {
    public MergedAudioVideoObserver(RecorderActivity activity, File file) {
        super(activity, file);
    }
}
