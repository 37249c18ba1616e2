package app.events;

/**
 * Posted when a feed page is done (its clip ended, or an ad was shown long enough); the slider
 * moves on to the next page. id is the clip's, or -1 for an ad.
 */
public final class SignalEvent {
    public final int id;

    public SignalEvent(int id) {
        this.id = id;
    }
}
