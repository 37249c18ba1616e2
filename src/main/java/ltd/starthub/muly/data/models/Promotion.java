package ltd.starthub.muly.data.models;

/** A promotion shown once after start. */
public class Promotion {
    public int id;
    public String title;
    public String description;
    public String image;
    public String link;
    /** ms since the epoch */
    public long createdAt;
}
