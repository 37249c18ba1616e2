/*
 * Immutable event holding a single int field, thread.
 */
package app.core.common.events;

public class NewMessageEvent {
    public final int thread;

    public NewMessageEvent(int thread) {
        this.thread = thread;
    }
}
