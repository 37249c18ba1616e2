package ltd.starthub.muly.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A challenge as the server sends it; parcelled as its JSON. */
public class Challenge implements Parcelable {
    public int id;
    public String name;
    public String description;

    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Challenge.class);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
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
