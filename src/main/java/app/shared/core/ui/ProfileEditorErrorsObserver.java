/*
 * Shows server validation messages on the editor's text inputs, pairing the i-th view with the
 * i-th key; a missing key clears that field's error.
 */
package app.shared.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ProfileEditorErrorsObserver implements Observer<Map<String, String>> {
    static final String[] KEYS = {"name", "username", "email", "phone", "bio"};
    public final View[] fields;

    public ProfileEditorErrorsObserver(View... fields) {
        this.fields = fields;
    }

    @Override
    public void onChanged(Map<String, String> errors) {
        // At most five views may be passed, all of them TextInputLayouts.
        for (int i = 0; i < fields.length; i++) {
            ((TextInputLayout) fields[i]).setError(errors.get(KEYS[i]));
        }
    }
}
