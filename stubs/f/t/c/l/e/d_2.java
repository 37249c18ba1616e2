// Stand-in for the Transcoder's PassThroughResizer under its shortened name: the size stays.
package f.t.c.l.e;

public class d_2 {
}
