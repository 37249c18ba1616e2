package ltd.starthub.muly.data.models;

import java.util.Date;

/** A comment on a clip as the server sends it. */
public class Comment {
    public int id;
    public User user;
    public String text;
    public Date createdAt;
}
