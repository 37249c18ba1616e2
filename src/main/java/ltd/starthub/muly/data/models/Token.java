/*
 * Holds the token string that a login call returns.
 */
package ltd.starthub.muly.data.models;

public class Token {
    public String token;
}
