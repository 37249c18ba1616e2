package app.shared.core.ui;

import android.text.Editable;

import java.util.function.Consumer;

public abstract class ProfileEditorWatcher implements i.b.a.e.b {
    final Consumer<String> store;

    ProfileEditorWatcher(Consumer<String> store) {
        this.store = store;
    }

    @Override
    public final void a(Object event) {
        Editable editable = ((f.q.a.c.a) event).b;
        store.accept(editable != null ? editable.toString() : null);
    }
}
