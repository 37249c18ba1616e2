/*
 * Goes back one step in MainActivity's navigation when clicked; the fragment's host must be a
 * MainActivity or the cast fails.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import ltd.starthub.muly.activities.MainActivity;

public class HeaderBackListener implements View.OnClickListener {
    public final Fragment fragment;

    public HeaderBackListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateUp();
    }
}
