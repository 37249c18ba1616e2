// Stand-in for Facebook's CallbackManager under its shortened name: the type of MainActivity's field.
package f.j;

public interface e_2 {
}
