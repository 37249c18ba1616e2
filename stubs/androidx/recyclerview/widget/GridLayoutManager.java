// Stand-in for androidx.recyclerview.widget.GridLayoutManager: tells its RecyclerView to put items in rows of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here, while the library throws when spanCount is below 1.
        this.spanCount = spanCount;
    }
}
