/*
 * On each new challenge list, puts a fresh pager adapter for those challenges on the
 * DiscoverFragment's challenges ViewPager2, and hides the pager while the list is empty.
 */
package app.core.lib.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.usg.gmate.R;

import java.util.List;

import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class ChallengesObserver implements Observer<List<Challenge>> {
    public final DiscoverFragment fragment;

    public ChallengesObserver(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Challenge> challenges) {
        ViewPager2 pager = fragment.getView().findViewById(R.id.challenges);
        // A new adapter is set every time, so the pager shows the new list from scratch instead of
        // updating the old adapter.
        pager.setAdapter(new DiscoverFragment.ChallengesPagerAdapter(fragment, challenges));
        pager.setVisibility(challenges.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
