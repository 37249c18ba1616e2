// Stand-in for RxBinding4's RxTextView: afterTextChangeEvents reports a TextView's text changes on RxJava 3.
package com.jakewharton.rxbinding4.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding4.InitialValueObservable;

import io.reactivex.rxjava3.core.Observable;

public final class RxTextView {
    public static InitialValueObservable<TextViewAfterTextChangeEvent> afterTextChangeEvents(TextView view) {
        // Nothing is sent for the current text on subscribing and there is no main-thread check,
        // both unlike the real binding.
        return new InitialValueObservable<>(Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    emitter.onNext(new TextViewAfterTextChangeEvent(s));
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        }));
    }
}
