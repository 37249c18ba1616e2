// Stand-in for an Mp4Composer GL filter (FilterType.SHARPEN); draws nothing.
package f.f.b.f;

public class n_2 extends c_2 {
}
