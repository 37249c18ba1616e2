// Stand-in for Mp4Composer's FillMode under its shortened name.
package f.f.b;

public enum a {
    PRESERVE_ASPECT_FIT
}
