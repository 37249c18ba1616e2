/*
 * Shows a server error under a text input. Each update first clears the error, then sets it from
 * the map's "message" entry. A null map, or a map without that key, leaves no error shown.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ReportErrorObserver implements Observer {

    public final TextInputLayout errorLayout;

    public ReportErrorObserver(TextInputLayout errorLayout) {
        this.errorLayout = errorLayout;
    }

    @Override
    public final void onChanged(Object arg) {
        TextInputLayout errorLayout = this.errorLayout;
        Map map = (Map) arg;
        errorLayout.setError(null);
        if (map != null && map.containsKey("message")) {
            errorLayout.setError((CharSequence) map.get("message"));
        }
    }

}
