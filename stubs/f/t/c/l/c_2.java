// Stand-in for the Transcoder's PassThroughTrackStrategy under its shortened name: the track is copied as it is.
package f.t.c.l;

public class c_2 {
}
