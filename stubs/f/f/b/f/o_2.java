// Stand-in for an Mp4Composer GL filter (FilterType.VIGNETTE); draws nothing.
package f.f.b.f;

public class o_2 extends c_2 {
}
