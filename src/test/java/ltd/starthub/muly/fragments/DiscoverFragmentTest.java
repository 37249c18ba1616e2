/*
 * Drives the discover screen end to end through the shared AppTest helpers: start() launches the
 * main activity, texts() collects the visible strings under a view, and waitFor() polls until
 * asynchronous loads land. The single test clicks the discover navigation button and then checks,
 * in order, the tinted icon, the section rows, section rebinding, the challenges list, user search
 * and the see-all link.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.usg.gmate.R;

import java.util.List;

import org.junit.Test;

import app.AppTest;
import ltd.starthub.muly.activities.MainActivity;

public class DiscoverFragmentTest extends AppTest {
    @Test
    public void discoverShowsSectionsChallengesAndUserSuggestions() {
        MainActivity main = start();
        main.findViewById(R.id.discover).performClick();
        assertEquals(R.id.discover_fragment, main.getNavController().getCurrentDestination().getId());
        int active = main.getColor(R.color.colorNavigationActive);
        // The active tab is recognised by an SRC_ATOP filter in the active navigation colour; the
        // filters are compared by value, not identity.
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP),
                ((ImageButton) main.findViewById(R.id.discover)).getColorFilter());
        ViewGroup sections = main.findViewById(R.id.sections);
        waitFor(() -> texts(sections).contains("Food") && texts(sections).contains("30"));
        // The first section row must list its title, its link label and four counts in exactly
        // this order.
        waitFor(() -> texts(sections.getChildAt(0)).equals(List.of("Trending", "See all", "21", "54", "7", "12")));
        RecyclerView.Adapter adapter = ((RecyclerView) sections).getAdapter();
        // Binds a fresh holder to position 0 and then rebinds the same holder to position 1, as
        // recycling does. The clips LiveData from the first bind must have no observers left, or a
        // reused row would keep receiving the previous section's clips.
        DiscoverFragment.SectionViewHolder holder = (DiscoverFragment.SectionViewHolder) adapter.onCreateViewHolder(sections, 0);
        adapter.onBindViewHolder(holder, 0);
        LiveData<?> old = holder.clipsLiveData;
        adapter.onBindViewHolder(holder, 1);
        assertFalse(old.hasActiveObservers());
        waitFor(() -> texts(main.findViewById(R.id.challenges)).contains("#dance\nPost your best moves before August."));
        ViewGroup search = main.findViewById(R.id.search);
        ((EditText) search.getChildAt(0)).setText("ali");
        waitFor(() -> texts(search).contains("@alice"));
        // Once the user list is filtered, the search view holds only the typed text and the one
        // matching handle.
        assertEquals(List.of("ali", "@alice"), texts(search));
        sections.getChildAt(0).findViewById(R.id.all).performClick();
        assertEquals(R.id.clip_grid_fragment, main.getNavController().getCurrentDestination().getId());
    }
}
