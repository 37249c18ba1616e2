// Stand-in for RxBinding4's InitialValueObservable: skipInitialValue() gives the later values only.
package com.jakewharton.rxbinding4;

import io.reactivex.rxjava3.core.Observable;

public final class InitialValueObservable<T> {
    private final Observable<T> changes;

    public InitialValueObservable(Observable<T> changes) {
        this.changes = changes;
    }

    /**
     * The wrapped stream never sends an initial value, so there is nothing to drop and it is
     * returned as is.
     */
    public Observable<T> skipInitialValue() {
        return changes;
    }
}
