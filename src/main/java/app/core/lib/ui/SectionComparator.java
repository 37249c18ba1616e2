/*
 * Orders clip sections by ascending id; equal ids count as the same item when diffing.
 */
package app.core.lib.ui;

import java.util.Comparator;

import ltd.starthub.muly.data.models.ClipSection;

public final class SectionComparator implements Comparator<ClipSection> {
    public static final SectionComparator INSTANCE = new SectionComparator();

    @Override
    public int compare(ClipSection a, ClipSection b) {
        return Integer.compare(a.id, b.id);
    }
}
