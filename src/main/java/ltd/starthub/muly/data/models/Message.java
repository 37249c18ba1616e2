package ltd.starthub.muly.data.models;

import java.util.Date;

/** A message of a conversation, as the server sends it. */
public class Message {
    public int id;
    public String body;
    /** sent by the signed-in user */
    public boolean mine;
    public Date createdAt;

    /** shown in a conversation's list */
    @Override
    public String toString() {
        return body;
    }
}
