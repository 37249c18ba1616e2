/*
 * Challenge with id, name and description, parcelled as Gson JSON.
 */
package ltd.starthub.muly.data.models;

public class Challenge extends JsonParcelable {
    public int id;
    public String name;
    public String description;

    public static final Creator<Challenge> CREATOR = creator(Challenge.class);
}
