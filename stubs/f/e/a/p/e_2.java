// Stand-in for Glide's RequestOptions under its shortened name: the options of f.e.a.p.a on their own.
package f.e.a.p;

public class e_2 extends a {
}
