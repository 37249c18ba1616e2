// Stand-in for androidx.paging.DataSource under its shortened name: DataSource implements it; b is invalidate.
package d.x;

public interface e_2 {
    void b();
}
