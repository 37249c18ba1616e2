/*
 * Forwards a tap on its view to the player fragment's reload method; the fragment is bound at
 * construction.
 */
package app.ui.listeners2;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public ReloadClickListener(PlayerFragment owner) {
        this.fragment = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.reload();
    }
}
