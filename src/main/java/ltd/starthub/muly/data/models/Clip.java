package ltd.starthub.muly.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A clip as the server sends it; parcelled as its JSON. */
public class Clip implements Parcelable {
    public int id;
    public String video;
    public String screenshot;
    public String preview;
    public String description;
    public int likesCount;
    public int commentsCount;
    public boolean liked;
    public boolean saved;
    public boolean ad;
    public User user;
    /** ms since the epoch */
    public long createdAt;

    public static final Creator<Clip> CREATOR = new Creator<Clip>() {
        @Override
        public Clip createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Clip.class);
        }

        @Override
        public Clip[] newArray(int size) {
            return new Clip[size];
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
