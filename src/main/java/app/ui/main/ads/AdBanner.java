/*
 * Wraps one Advertisement and turns it into a view when asked: createView passes the ad's network
 * and unit, with the given context, to PlaceholderAds.creative and returns the result.
 */
package app.ui.main.ads;

import android.content.Context;
import android.view.View;

import ads.PlaceholderAds;
import ltd.starthub.muly.data.models.Advertisement;

public final class AdBanner {
    public final Advertisement advertisement;

    public AdBanner(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public View createView(Context context) {
        return PlaceholderAds.creative(context, advertisement.network, advertisement.unit);
    }
}
