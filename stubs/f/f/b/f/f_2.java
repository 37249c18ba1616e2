// Stand-in for an Mp4Composer GL filter (FilterType.HAZE); draws nothing.
package f.f.b.f;

public class f_2 extends c_2 {
    public float k;
}
