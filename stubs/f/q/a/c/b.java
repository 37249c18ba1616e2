// Stand-in for RxBinding4's after-text-change observable under its shortened name, on RxJava 3:
// a_2 is its skipInitialValue() form, whose a subscribes.
package f.q.a.c;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class b {
    final TextView view;

    public b(TextView view) {
        this.view = view;
    }

    public class a_2 {
        public i.b.a.c.b a(i.b.a.e.b consumer) {
            Disposable subscription = Observable.<a>create(emitter -> {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        emitter.onNext(new a(s));
                    }
                };
                view.addTextChangedListener(watcher);
                emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            }).subscribe(consumer::a);
            return subscription::dispose;
        }
    }
}
