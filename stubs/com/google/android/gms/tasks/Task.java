// Stand-in for Play services' Task under its real name: the shortened f.n.b.e.m.i_2 with addOnCompleteListener(listener).
package com.google.android.gms.tasks;

import f.n.b.e.m.c_2;
import f.n.b.e.m.i_2;

public class Task extends i_2 {
    public Task addOnCompleteListener(c_2 listener) {
        b(null, listener);
        return this;
    }
}
