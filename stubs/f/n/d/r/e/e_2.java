// Stand-in for FirebaseDynamicLinksImpl under its shortened name: no Google API to call, so it is its
// own API (a) and runs each link request at once.
package f.n.d.r.e;

import f.n.b.e.m.i_2;

public class e_2 {
    public final e_2 a = this;

    public i_2 d(int method, j_2 request) {
        i_2 task = new i_2();
        try {
            task.setResult(request.a());
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
