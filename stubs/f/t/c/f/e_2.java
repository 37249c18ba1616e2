// Stand-in for the Transcoder's TrackType under its shortened name.
package f.t.c.f;

public enum e_2 {
    AUDIO, VIDEO
}
