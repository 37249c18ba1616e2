package ltd.starthub.muly.data.models;

/** A challenge as the server sends it; parcelled as its JSON. */
public class Challenge extends JsonParcelable {
    public int id;
    public String name;
    public String description;

    public static final Creator<Challenge> CREATOR = creator(Challenge.class);
}
