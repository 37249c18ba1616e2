/*
 * Clickable text span that opens its url through MainActivity.openWebPage, with a null title and
 * true as the third argument. The stored context must be a MainActivity, or a click throws
 * ClassCastException.
 */
package app.ui.main.listeners;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import ltd.starthub.muly.activities.MainActivity;

public final class LinkSpan extends ClickableSpan {

    public final Context context;

    public final String url;

    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        ((MainActivity) context).openWebPage(url, null, true);
    }

}
