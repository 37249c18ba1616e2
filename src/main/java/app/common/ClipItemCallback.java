/*
 * DiffUtil item callback that decides item identity with a supplied comparator and content
 * equality with equals, so subclasses only choose how items are matched.
 */
package app.common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Comparator;
import java.util.Objects;

public class ClipItemCallback<T> extends DiffUtil.ItemCallback<T> {
    public final Comparator<T> comparator;

    public ClipItemCallback(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // Only a zero result counts as the same item; the sign of any other result is ignored.
        return comparator.compare(oldItem, newItem) == 0;
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
