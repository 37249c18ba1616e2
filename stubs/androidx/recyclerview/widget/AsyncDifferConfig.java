// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig: carries the item callback a differ compares lists with.
package androidx.recyclerview.widget;

/**
 * Holds only the item callback, while the real config also carries main and background executors.
 */
public final class AsyncDifferConfig<T> {
    private final DiffUtil.ItemCallback<T> diffCallback;

    AsyncDifferConfig(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public DiffUtil.ItemCallback<T> getDiffCallback() {
        return diffCallback;
    }

    public static final class Builder<T> {
        private final DiffUtil.ItemCallback<T> diffCallback;

        public Builder(DiffUtil.ItemCallback<T> diffCallback) {
            this.diffCallback = diffCallback;
        }

        public AsyncDifferConfig<T> build() {
            return new AsyncDifferConfig<>(diffCallback);
        }
    }
}
