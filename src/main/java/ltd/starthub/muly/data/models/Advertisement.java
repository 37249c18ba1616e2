package ltd.starthub.muly.data.models;

/** An ad placement from the server: where (location, e.g. "player"), what (type, e.g. "banner"), whose (network, unit). */
public class Advertisement extends JsonParcelable {
    public String location;
    public String type;
    public String network;
    public String unit;
    /** for native ads in lists: one ad every this many items */
    public int interval;

    public int getInterval() {
        return interval;
    }

    public static final Creator<Advertisement> CREATOR = creator(Advertisement.class);
}
