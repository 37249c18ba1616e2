package app.core.common.events;

/** A push told of a new message in a conversation. */
public class NewMessageEvent {
    public final int thread;

    public NewMessageEvent(int thread) {
        this.thread = thread;
    }
}
