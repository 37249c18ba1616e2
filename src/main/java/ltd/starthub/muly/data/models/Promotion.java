/*
 * Promotion record: title, description, image, link and creation time.
 */
package ltd.starthub.muly.data.models;

public class Promotion {
    public int id;
    public String title;
    public String description;
    public String image;
    public String link;
    public long createdAt;
}
