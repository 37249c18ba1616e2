// Stand-in for Mp4Composer's GlWatermarkFilter(Bitmap, Position) under its shortened name; holds its fields.
package f.f.b.f;

import android.graphics.Bitmap;

public class p_2 extends c_2 {
    public final Bitmap bitmap;
    public final a position;

    /**
     * Only stores its arguments; Mp4Composer's filter draws the bitmap on each frame.
     */
    public p_2(Bitmap bitmap, a position) {
        this.bitmap = bitmap;
        this.position = position;
    }

    public enum a {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }
}
