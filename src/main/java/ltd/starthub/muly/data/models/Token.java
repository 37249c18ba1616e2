package ltd.starthub.muly.data.models;

/** A session token given by a login. */
public class Token {
    public String token;
}
