// Stand-in for Mp4Composer's VideoFormatMimeType under its shortened name.
package f.f.b;

public enum d_2 {
    AVC
}
