/*
 * Opens the profile overflow menu anchored on the tapped view. It inflates the profile menu
 * resource and routes item clicks to ProfileMenuItemClickListener with this fragment. A new
 * PopupMenu is built on every click.
 */
package app.shared.core.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.usg.gmate.R;

import app.ui.listeners2.ProfileMenuItemClickListener;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileMoreClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileMoreClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.inflate(R.menu.profile);
        menu.setOnMenuItemClickListener(new ProfileMenuItemClickListener(fragment));
        menu.show();
    }
}
