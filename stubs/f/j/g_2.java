// Stand-in for Facebook's FacebookCallback under its shortened name: the end of a login.
package f.j;

public interface g_2<T> {
    void onSuccess(T result);

    /**
     * Empty defaults here; Facebook's FacebookCallback declares onCancel and onError abstract.
     */
    default void onCancel() {
    }

    default void onError(i_2 error) {
    }
}
