// ExoPlayer stand-in: DataSourceFactory.
package f.n.b.b.k1;

import android.content.Context;

public class q_2 {
    /**
     * Both arguments are ignored, unlike ExoPlayer's factory.
     */
    public q_2(Context context, String userAgent) {
    }
}
