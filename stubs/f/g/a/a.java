// Stand-in for material-about-library's fragment under its shortened name: the cards of r1(context) as plain rows, each card's title first.
package f.g.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class a extends Fragment {
    public abstract f.g.a.e.b r1(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // Unlike material-about-library, whose fragment shows the cards as card views in a
        // RecyclerView, this stub adds plain views to one vertical LinearLayout inside a
        // ScrollView.
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (f.g.a.e.a card : r1(context).a) {
            if (card.a != 0) {
                TextView title = new TextView(context);
                title.setText(card.a);
                rows.addView(title);
            }
            for (f.g.a.d.a item : card.b) {
                rows.addView(item.view(context));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        return scroll;
    }
}
