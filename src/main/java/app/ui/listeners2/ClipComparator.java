/*
 * Orders clips by ascending id; Integer.compare avoids the overflow that subtracting ids could
 * cause.
 */
package app.ui.listeners2;

import java.util.Comparator;

import ltd.starthub.muly.data.models.Clip;

public final class ClipComparator implements Comparator<Clip> {
    public static final ClipComparator INSTANCE = new ClipComparator();

    @Override
    public final int compare(Clip a, Clip b) {
        return Integer.compare(a.id, b.id);
    }
}
