/*
 * Holds a clip's upload fields as a locally stored draft, and passes through a Parcel as one Gson
 * JSON string by way of the inherited creator.
 */
package ltd.starthub.muly.data.entities;

import ltd.starthub.muly.data.models.JsonParcelable;

public class Draft extends JsonParcelable {
    public int id;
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
