/*
 * Opens the system content picker for any file type when the verification browse control is
 * clicked.
 */
package app.shared.core.ui;

import android.content.Intent;
import android.view.View;

import ltd.starthub.muly.fragments.RequestVerificationFragment;

public final class VerificationBrowseClickListener implements View.OnClickListener {
    public final RequestVerificationFragment fragment;

    public VerificationBrowseClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The chosen file comes back to the fragment's onActivityResult under request code 60603,
        // so that handler must check the same number.
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 60603);
    }
}
