// Stand-in for androidx.paging.DataSource under its shortened name: DataSource extends it; b is invalidate.
package d.x;

public abstract class e_2 {
    public abstract void invalidate();

    public final void b() {
        invalidate();
    }
}
