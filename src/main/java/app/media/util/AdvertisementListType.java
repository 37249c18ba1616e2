package app.media.util;

import java.util.List;

import ltd.starthub.muly.data.models.Advertisement;

/**
 * Empty subclass that only binds the type argument List<Advertisement>.
 */
public final class AdvertisementListType extends f.k.a.b.w.b<List<Advertisement>> {
}
