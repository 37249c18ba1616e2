// ExoPlayer stand-in: AnalyticsListener's default bodies (empty).
package f.n.b.b.z0;

public interface b {
    static void A(Object... e) {}
    static void B(Object... e) {}
    static void C(Object... e) {}
    static void D(Object... e) {}
    static void E(Object... e) {}
    static void F(Object... e) {}
    static void G(Object... e) {}
    static void a(Object... e) {}
    static void b(Object... e) {}
    static void c(Object... e) {}
    static void d(Object... e) {}
    static void e(Object... e) {}
    static void f(Object... e) {}
    static void g(Object... e) {}
    static void h(Object... e) {}
    static void i(Object... e) {}
    static void j(Object... e) {}
    static void k(Object... e) {}
    static void l(Object... e) {}
    static void m(Object... e) {}
    static void n(Object... e) {}
    static void o(Object... e) {}
    static void p(Object... e) {}
    static void q(Object... e) {}
    static void r(Object... e) {}
    static void s(Object... e) {}
    static void t(Object... e) {}
    static void u(Object... e) {}
    static void v(Object... e) {}
    static void w(Object... e) {}
    static void x(Object... e) {}
    static void y(Object... e) {}
    static void z(Object... e) {}
}
