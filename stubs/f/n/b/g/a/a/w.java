// Stand-in for Play Core's app-update component under its shortened name: its provider f_4 is the module.
package f.n.b.g.a.a;

public class w {
    public final h_2 f_4;

    public w(h_2 module) {
        f_4 = module;
    }
}
