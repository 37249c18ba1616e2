// Stand-in for Mp4Composer's GlFilter (base of the video filters) under its shortened name; draws nothing.
package f.f.b.f;

/**
 * Empty here, while Mp4Composer's GlFilter compiles shaders and draws each frame.
 */
public class c_2 {
}
