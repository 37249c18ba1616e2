/*
 * Holder class that cannot be subclassed; MAX_DURATION is its only member.
 */
package app.core.base;

public final class Limits {
    public static final long MAX_DURATION = 60000;
}
