/*
 * Gives subclasses Parcelable support by writing the whole object as one Gson JSON string and
 * parsing it back into the class it was given. Each subclass exposes a CREATOR built by creator
 * with its own class, because Android looks that field up by name.
 */
package ltd.starthub.muly.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

public abstract class JsonParcelable implements Parcelable {
    public static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Reflection builds an array of the real element class, so the unchecked cast to
                // T[] holds at runtime.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
