/*
 * Holds the token sync interval: one day, 86,400,000 milliseconds.
 */
package app.ui.main;

import java.util.concurrent.TimeUnit;

public final class AppConstants {
    public static final long TOKEN_SYNC_INTERVAL = TimeUnit.DAYS.toMillis(1);
}
