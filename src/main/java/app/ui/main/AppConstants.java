package app.ui.main;

import java.util.concurrent.TimeUnit;

public final class AppConstants {
    /**
     * How long a synced push token stays fresh before MainActivity queues another sync.
     */
    public static final long TOKEN_SYNC_INTERVAL = TimeUnit.DAYS.toMillis(1);
}
