/*
 * Back button of the verification request screen: it navigates up through MainActivity, so the
 * fragment must be attached to that activity when clicked.
 */
package app.shared.core.ui;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.RequestVerificationFragment;

public final class VerificationBackClickListener implements View.OnClickListener {
    public final RequestVerificationFragment fragment;

    public VerificationBackClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateUp();
    }
}
