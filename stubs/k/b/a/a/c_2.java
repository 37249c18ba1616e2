// Stand-in for another recyclerview-animators animation adapter: the same pass-through wrapper as k.b.a.a.b.
package k.b.a.a;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends b {
    public c_2(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
