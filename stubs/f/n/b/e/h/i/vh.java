// Stand-in for Play services' Tasks.forResult / forException under a shortened name: already-ended tasks.
package f.n.b.e.h.i;

import f.n.b.e.m.i_2;

public class vh {
    public static i_2 e(Object result) {
        i_2 task = new i_2();
        task.setResult(result);
        return task;
    }

    public static i_2 d(Exception e) {
        i_2 task = new i_2();
        task.setException(e);
        return task;
    }
}
