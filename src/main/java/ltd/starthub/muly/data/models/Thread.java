/*
 * Conversation with one user: latest message and full message list.
 */
package ltd.starthub.muly.data.models;

import java.util.List;

public class Thread {
    public int id;
    public User user;
    public Message latest;
    public List<Message> messages;
}
