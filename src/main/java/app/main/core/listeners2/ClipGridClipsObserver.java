/*
 * Binds PagedListObserver to the clip grid adapter; everything it does comes from the base class.
 */
package app.main.core.listeners2;

import app.common.PagedListObserver;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.ClipGridFragment;

public final class ClipGridClipsObserver extends PagedListObserver<Clip> {
    public ClipGridClipsObserver(ClipGridFragment.ClipGridAdapter adapter) {
        super(adapter);
    }
}
