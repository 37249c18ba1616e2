// ExoPlayer stand-in: ExtractorMediaSource.
package f.n.b.b.g1;

import android.net.Uri;

public class y {
    /**
     * This stub ignores every argument, unlike ExoPlayer's ExtractorMediaSource.
     */
    public y(Uri uri, Object source, Object extractors, Object drm, Object policy, String key, int interval, Object tag) {
    }
}
