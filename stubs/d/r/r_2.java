// Stand-in for androidx.lifecycle.Observer under its shortened name: a(value) is onChanged.
package d.r;

import androidx.lifecycle.Observer;

public interface r_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
