/*
 * Comment record: author, text and creation time as a Date.
 */
package ltd.starthub.muly.data.models;

import java.util.Date;

public class Comment {
    public int id;
    public User user;
    public String text;
    public Date createdAt;
}
