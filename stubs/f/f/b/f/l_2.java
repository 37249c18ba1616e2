// Stand-in for an Mp4Composer GL filter (FilterType.SATURATION); draws nothing.
package f.f.b.f;

public class l_2 extends c_2 {
}
