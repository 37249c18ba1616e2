/*
 * Empty event class with no fields, so an instance carries nothing but its type.
 */
package app.events;

public final class ResetEvent {
}
