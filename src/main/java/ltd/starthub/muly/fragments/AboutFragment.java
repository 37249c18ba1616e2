/*
 * Shows the about layout and wires its shared header: the back control gets a click listener, the
 * title is set to the about label, and the more control is hidden.
 */
package ltd.starthub.muly.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.main.core.listeners2.AboutBackClickListener;

import com.usg.gmate.R;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // header
        View header_back = view.findViewById(R.id.header_back);
        header_back.setOnClickListener(new AboutBackClickListener(this));
        TextView header_title = view.findViewById(R.id.header_title);
        header_title.setText(R.string.about_label);
        View header_more = view.findViewById(R.id.header_more);
        header_more.setVisibility(View.GONE);
    }
}
