// Stand-in for androidx.navigation.fragment.NavHostFragment: the fragment whose view holds the
// navigation graph's current screen.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    private NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        navController = new NavController(requireContext(), requireArguments().getInt("navGraph"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController.attach(getChildFragmentManager(), (ViewGroup) view);
        if (requireArguments().getBoolean("defaultNavHost")) {
            // The library hooks back presses through the activity's OnBackPressedDispatcher rather
            // than a field on the activity.
            requireActivity().backHandler = navController::popBackStack;
        }
    }

    public final NavController getNavController() {
        return navController;
    }
}
