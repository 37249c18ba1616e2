/*
 * A clip as the server returns it: media paths, caption, counters, viewer flags, author and
 * creation time. It is parcelled as Gson JSON through JsonParcelable.
 */
package ltd.starthub.muly.data.models;

public class Clip extends JsonParcelable {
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
    public long createdAt;

    public static final Creator<Clip> CREATOR = creator(Clip.class);
}
