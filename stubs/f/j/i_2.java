// Stand-in for Facebook's FacebookException under its shortened name: a RuntimeException with a message.
package f.j;

public class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
