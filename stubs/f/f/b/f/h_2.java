// Stand-in for an Mp4Composer GL filter (FilterType.MONOCHROME); draws nothing.
package f.f.b.f;

public class h_2 extends c_2 {
}
