/*
 * Gives every item of a RecyclerView on the discover screen equal horizontal spacing: each item
 * gets spacingPx on its left and right, and its top and bottom offsets are left as they are.
 */
package app.ui.listeners2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ltd.starthub.muly.fragments.DiscoverFragment;

public class DiscoverSpacingDecoration extends RecyclerView.ItemDecoration {
    public final float spacingDp;
    public final int spacingPx;

    public DiscoverSpacingDecoration(DiscoverFragment owner, float spacing) {
        this.spacingDp = spacing;
        // No density conversion happens here, so the value is rounded as given. Example: 7.6
        // becomes 8, and two neighbouring items end up 16 apart.
        this.spacingPx = Math.round(spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.spacingPx;
        outRect.right = this.spacingPx;
    }
}
