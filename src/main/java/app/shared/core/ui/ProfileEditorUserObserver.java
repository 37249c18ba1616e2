/*
 * Fills the editor inputs from a loaded user, then refreshes the photo through the fragment. The
 * first five views take the plain profile fields. Any later views take social link urls, looked up
 * by the LINKS key at the same offset.
 */
package app.shared.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorUserObserver implements Observer<User> {
    static final String[] LINKS = {"facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"};
    public final ProfileEditorFragment fragment;
    public final View[] fields;

    public ProfileEditorUserObserver(ProfileEditorFragment fragment, View... fields) {
        this.fragment = fragment;
        this.fields = fields;
    }

    @Override
    public void onChanged(User user) {
        String[] values = {user.name, user.username, user.email, user.phone, user.bio};
        for (int i = 0; i < fields.length; i++) {
            // Example: with 12 views, index 7 maps to LINKS[2], "linkedin"; a missing link sets
            // null text, which clears the field.
            User.UserLink link = i < values.length ? null : ProfileEditorFragment.findLink(LINKS[i - values.length], user.links);
            ((TextInputLayout) fields[i]).getEditText().setText(i < values.length ? values[i] : link != null ? link.url : null);
        }
        fragment.updatePhoto();
    }
}
