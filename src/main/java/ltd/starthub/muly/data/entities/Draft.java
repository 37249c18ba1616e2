package ltd.starthub.muly.data.entities;

import ltd.starthub.muly.data.models.JsonParcelable;

/** A clip not yet uploaded: a row of the drafts table. */
public class Draft extends JsonParcelable {
    public int id;
    /** -1 or null for none */
    public Integer song;
    public String video;
    public String screenshot;
    public String preview;
    public String description;
    public String language;
    public boolean isPrivate;
    public boolean commentsEnabled;

    public static final Creator<Draft> CREATOR = creator(Draft.class);
}
