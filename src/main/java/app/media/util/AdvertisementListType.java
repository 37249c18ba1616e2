/*
 * Captures the generic type List<Advertisement> so Gson can turn a JSON array into that list.
 */
package app.media.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ltd.starthub.muly.data.models.Advertisement;

public final class AdvertisementListType extends TypeToken<List<Advertisement>> {
}
