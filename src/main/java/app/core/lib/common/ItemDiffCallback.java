package app.core.lib.common;

import java.util.Comparator;

import app.common.ClipItemCallback;

/** Discover's diff callback: app.common.ClipItemCallback under this name. */
public class ItemDiffCallback<T> extends ClipItemCallback<T> {
    public ItemDiffCallback(Comparator<T> comparator) {
        super(comparator);
    }
}
