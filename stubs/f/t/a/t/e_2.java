// CameraView stand-in: Facing.
package f.t.a.t;

public enum e_2 {
    BACK, FRONT
}
