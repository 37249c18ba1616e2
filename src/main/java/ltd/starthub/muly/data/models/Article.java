/*
 * Plain news article record: title, snippet and the link to open.
 */
package ltd.starthub.muly.data.models;

public class Article {
    public String title;
    public String snippet;
    public String link;
}
