// Stand-in for an Mp4Composer GL filter (FilterType.CONTRAST); draws nothing.
package f.f.b.f;

public class d_2 extends c_2 {
    public float j;
}
