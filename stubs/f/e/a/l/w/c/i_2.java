// Stand-in for Glide's CenterCrop under its shortened name: a marker; u(..) with it makes the image fill its view, cropped.
package f.e.a.l.w.c;

public final class i_2 {
}
