/*
 * Looks up the Advertisement for a location and type, delegating the lookup entirely to another
 * class.
 */
package shared.ads.util;

import ltd.starthub.muly.data.models.Advertisement;

public final class AdManager {
    public static Advertisement getAd(String location, String type) {
        return f.x.b.e_2.x(location, type);
    }
}
