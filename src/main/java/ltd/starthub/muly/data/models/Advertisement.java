/*
 * Describes an ad placement by location, type, network, unit and interval, and passes through a
 * Parcel as Gson JSON.
 */
package ltd.starthub.muly.data.models;

public class Advertisement extends JsonParcelable {
    public String location;
    public String type;
    public String network;
    public String unit;
    public int interval;

    public int getInterval() {
        return interval;
    }

    public static final Creator<Advertisement> CREATOR = creator(Advertisement.class);
}
