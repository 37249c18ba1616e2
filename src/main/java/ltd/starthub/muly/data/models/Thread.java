package ltd.starthub.muly.data.models;

import java.util.List;

/** A conversation with another user, as the server sends it. */
public class Thread {
    public int id;
    public User user;
    /** the newest message, or null */
    public Message latest;
    /** all its messages, oldest first (only when one conversation is asked for) */
    public List<Message> messages;
}
