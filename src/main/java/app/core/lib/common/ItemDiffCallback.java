/*
 * Thin subclass of ClipItemCallback that matches items with the given comparator.
 */
package app.core.lib.common;

import java.util.Comparator;

import app.common.ClipItemCallback;

public class ItemDiffCallback<T> extends ClipItemCallback<T> {
    public ItemDiffCallback(Comparator<T> comparator) {
        super(comparator);
    }
}
