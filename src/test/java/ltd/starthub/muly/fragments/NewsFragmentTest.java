/*
 * Opens the news tab and checks that its button takes the active tint, the header reads News, and
 * the articles loaded from the test server appear. Tapping the first article must start the in-app
 * web view activity. That intent carries a serialized builder whose m field must equal the
 * article's URL on the stub server.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.usg.gmate.R;

import org.junit.Test;

import app.AppTest;
import ltd.starthub.muly.activities.MainActivity;

public class NewsFragmentTest extends AppTest {
    @Test
    public void newsListsTheServersArticlesAndOpensOneInTheApp() {
        MainActivity main = start();
        main.findViewById(R.id.news).performClick();
        assertEquals(R.id.news_fragment, main.getNavController().getCurrentDestination().getId());
        int active = main.getColor(R.color.colorNavigationActive);
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP),
                ((ImageButton) main.findViewById(R.id.news)).getColorFilter());
        assertEquals("News", ((TextView) main.findViewById(R.id.header_title)).getText().toString());
        waitFor(() -> texts(main.findViewById(R.id.articles)).contains("Duets are here"));
        ((ViewGroup) main.findViewById(R.id.articles)).getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the application shadow.
        Intent page = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected value is the stub server's base URL followed by the path for article 1.
        assertEquals(server.url() + "articles/1", ((f.x.b.a) page.getSerializableExtra("builder")).m);
    }
}
