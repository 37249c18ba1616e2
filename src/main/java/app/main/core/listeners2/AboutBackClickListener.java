/*
 * Back handler for the about screen; all of its behavior comes from HeaderBackListener, given the
 * fragment.
 */
package app.main.core.listeners2;

import app.ui.listeners2.HeaderBackListener;
import ltd.starthub.muly.fragments.AboutFragment;

public final class AboutBackClickListener extends HeaderBackListener {
    public AboutBackClickListener(AboutFragment fragment) {
        super(fragment);
    }
}
