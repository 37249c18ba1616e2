/*
 * Sign-in placeholder screen whose login button asks the hosting MainActivity to show its login
 * sheet.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;

public class SignInPromptFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in_prompt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be a MainActivity; any other activity makes the cast fail on click.
        view.findViewById(R.id.login).setOnClickListener(v -> ((MainActivity) requireActivity()).showLoginSheet());
    }
}
