package app.events;

/**
 * Posted to make the clip feed reload from its start.
 */
public final class ResetEvent {
}
