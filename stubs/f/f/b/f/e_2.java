// Stand-in for an Mp4Composer GL filter (FilterType.GRAYSCALE); draws nothing.
package f.f.b.f;

public class e_2 extends c_2 {
}
