/*
 * Base for the per-field editor watchers. It adapts RxBinding after-text-change events into a
 * plain string consumer, so each subclass only names the view model field to write. A null
 * Editable is passed on as null.
 */
package app.shared.core.ui;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import java.util.function.Consumer;

public abstract class ProfileEditorWatcher implements io.reactivex.rxjava3.functions.Consumer<TextViewAfterTextChangeEvent> {
    final Consumer<String> store;

    ProfileEditorWatcher(Consumer<String> store) {
        this.store = store;
    }

    @Override
    public final void accept(TextViewAfterTextChangeEvent event) {
        Editable editable = event.getEditable();
        store.accept(editable != null ? editable.toString() : null);
    }
}
