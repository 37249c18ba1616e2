// Stand-in for an Mp4Composer GL filter (FilterType.POSTERIZE); draws nothing.
package f.f.b.f;

public class k_2 extends c_2 {
}
