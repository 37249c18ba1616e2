package shared.ads.util;

import ltd.starthub.muly.data.models.Advertisement;

/** Looks up the ad configured for a placement. */
public final class AdManager {
    public static Advertisement getAd(String location, String type) {
        return f.x.b.e_2.x(location, type);
    }
}
