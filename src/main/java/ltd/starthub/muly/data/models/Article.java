package ltd.starthub.muly.data.models;

/** A news article: its title, a short text and the page it links to. */
public class Article {
    public String title;
    public String snippet;
    public String link;
}
