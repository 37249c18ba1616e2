// Stand-in for an Mp4Composer GL filter (FilterType.SEPIA); draws nothing.
package f.f.b.f;

public class m_2 extends c_2 {
    public float l;
}
