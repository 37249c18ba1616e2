// Stand-in for an Mp4Composer GL filter (FilterType.BRIGHTNESS); draws nothing.
package f.f.b.f;

public class a extends c_2 {
    public float j;
}
