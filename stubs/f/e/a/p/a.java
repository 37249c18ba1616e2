// Stand-in for Glide's BaseRequestOptions under its shortened name: m(res) is placeholder, u(CENTER_OUTSIDE, CenterCrop) is centerCrop.
package f.e.a.p;

public class a {
    public int placeholder;
    public boolean crop;

    public a m(int resId) {
        placeholder = resId;
        return this;
    }

    /**
     * Both arguments are ignored; any call just turns on center cropping.
     */
    public a u(f.e.a.l.w.c.m_2 strategy, f.e.a.l.w.c.i_2 transformation) {
        crop = true;
        return this;
    }
}
