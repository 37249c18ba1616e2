// Stand-in for Facebook's LoginResult under its shortened name: the access token.
package f.j.r0;

public class o_2 {
    public final String token;

    public o_2(String token) {
        this.token = token;
    }
}
