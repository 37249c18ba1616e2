// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: tells its RecyclerView to stack items vertically or horizontally, optionally in reverse.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final int orientation;
    private final boolean reverse;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    /**
     * Empty here, unlike the library, which makes items fill from the end of the list.
     */
    public void setStackFromEnd(boolean stackFromEnd) {
    }

    public int w1() {
        return owner == null || owner.holders.isEmpty() ? RecyclerView.NO_POSITION : 0;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean getReverseLayout() {
        return reverse;
    }
}
