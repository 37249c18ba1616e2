// Stand-in for an Mp4Composer GL filter (FilterType.PIXELATE); draws nothing.
package f.f.b.f;

public class j_2 extends c_2 {
}
