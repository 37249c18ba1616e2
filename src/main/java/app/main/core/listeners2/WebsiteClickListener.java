/*
 * Opens the stored url through MainActivity.openWebPage when clicked; the view's context must be
 * MainActivity, or the cast throws.
 */
package app.main.core.listeners2;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.AboutChildFragment;

public final class WebsiteClickListener implements View.OnClickListener {
    public final String url;

    public WebsiteClickListener(AboutChildFragment fragment, String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) view.getContext()).openWebPage(url, null, false);
    }
}
