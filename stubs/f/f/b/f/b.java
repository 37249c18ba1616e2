// Stand-in for an Mp4Composer GL filter (FilterType.EXPOSURE); draws nothing.
package f.f.b.f;

public class b extends c_2 {
}
