// Stand-in for androidx.paging.PagedList under its shortened name: PagedList implements it; b is PagedList.Config.
package d.x;

import androidx.paging.PagedList;

import java.util.List;

public interface j_2<T> extends List<T> {
    class b extends PagedList.Config {
        public b(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            super(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize);
        }
    }
}
