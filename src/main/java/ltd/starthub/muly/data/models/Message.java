/*
 * Chat message record. toString returns the body, so an ArrayAdapter row shows only the text.
 */
package ltd.starthub.muly.data.models;

import java.util.Date;

public class Message {
    public int id;
    public String body;
    public boolean mine;
    public Date createdAt;

    @Override
    public String toString() {
        return body;
    }
}
