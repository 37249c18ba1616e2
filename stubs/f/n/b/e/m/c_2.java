// Stand-in for Play services' OnCompleteListener under a shortened name: told when a task i_2 ends.
package f.n.b.e.m;

public interface c_2 {
    void a(i_2 task);
}
