/*
 * Shows one Challenge, read from the fragment arguments under "challenge", as a padded TextView
 * with its name on the first line and its description on the next.
 */
package app.core.lib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ltd.starthub.muly.data.models.Challenge;

public class ChallengeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments.
        Challenge challenge = requireArguments().getParcelable("challenge");
        TextView text = new TextView(requireContext());
        text.setPadding(32, 16, 32, 16);
        text.setText(challenge.name + "\n" + challenge.description);
        return text;
    }
}
