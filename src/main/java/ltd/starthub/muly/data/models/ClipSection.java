package ltd.starthub.muly.data.models;

/** A discover section: a named group of clips. */
public class ClipSection {
    public int id;
    public String name;
}
