/*
 * Immutable event that carries one integer id, fixed when it is constructed.
 */
package app.events;

public final class SignalEvent {
    public final int id;

    public SignalEvent(int id) {
        this.id = id;
    }
}
