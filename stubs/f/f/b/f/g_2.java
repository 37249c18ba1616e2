// Stand-in for an Mp4Composer GL filter (FilterType.INVERT); draws nothing.
package f.f.b.f;

public class g_2 extends c_2 {
}
