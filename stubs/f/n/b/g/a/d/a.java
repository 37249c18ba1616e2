// Stand-in for Play Core's InstallStateUpdatedListener under a shortened name: told the install status
// (the install state reduced to it; 11 = DOWNLOADED).
package f.n.b.g.a.d;

public interface a {
    void a(int installStatus);
}
