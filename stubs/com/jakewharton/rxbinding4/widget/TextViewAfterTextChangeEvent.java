// Stand-in for RxBinding4's TextViewAfterTextChangeEvent: the editable after a change.
package com.jakewharton.rxbinding4.widget;

import android.text.Editable;

public final class TextViewAfterTextChangeEvent {
    private final Editable editable;

    /**
     * The real event also carries the view; only the editable is kept here.
     */
    public TextViewAfterTextChangeEvent(Editable editable) {
        this.editable = editable;
    }

    public Editable getEditable() {
        return editable;
    }
}
