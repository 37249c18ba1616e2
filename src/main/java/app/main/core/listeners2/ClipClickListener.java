/*
 * Opens the player slider when a clip cell is tapped. The navigation arguments carry the query
 * parameters of the list the clip came from, plus the tapped clip's id under "first".
 */
package app.main.core.listeners2;

import android.os.Bundle;
import android.view.View;

import androidx.paging.PagedListAdapter;

import com.usg.gmate.R;

import app.data.ClipDataSource;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Clip;

public final class ClipClickListener implements View.OnClickListener {
    public final PagedListAdapter<?, ?> adapter;
    public final Clip clip;

    public ClipClickListener(PagedListAdapter<?, ?> adapter, Clip clip) {
        this.adapter = adapter;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        // Copies the current data source's params into a new Bundle so the arguments do not share
        // it; the adapter must have a current list backed by a ClipDataSource, or this line
        // throws.
        args.putBundle("params", new Bundle(((ClipDataSource) adapter.getCurrentList().getDataSource()).params));
        args.putInt("first", clip.id);
        ((MainActivity) view.getContext()).navigateToDestination(R.id.player_slider_fragment, args);
    }
}
