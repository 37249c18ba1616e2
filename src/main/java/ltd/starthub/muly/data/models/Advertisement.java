package ltd.starthub.muly.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** An ad placement from the server: where (location, e.g. "player"), what (type, e.g. "banner"), whose (network, unit). */
public class Advertisement implements Parcelable {
    public String location;
    public String type;
    public String network;
    public String unit;
    /** for native ads in lists: one ad every this many items */
    public int interval;

    public int getInterval() {
        return interval;
    }

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Advertisement.class);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
