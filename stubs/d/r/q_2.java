// Stand-in for androidx.lifecycle.MutableLiveData under its shortened name: i posts, k sets.
package d.r;

import androidx.lifecycle.MutableLiveData;

public class q_2<T> extends MutableLiveData<T> {
    public q_2() {
    }

    public q_2(T initial) {
        super(initial);
    }

    public void i(T value) {
        postValue(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
