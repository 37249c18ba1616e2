/*
 * Turns millisecond durations into minutes:seconds text and large counts into short text with a
 * unit suffix.
 */
package app.media.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class FormatUtils {
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public static String formatDuration(long millis) {
        // Minutes within the hour only, because whole hours are subtracted: 3,725,000 ms (1 h 2
        // min 5 s) gives 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "02:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));

        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @SuppressLint("DefaultLocale")
    public static String formatCount(long count) {
        if (count < 1000) {
            return "" + count;
        }
        // exp is the largest power of 1000 not above count: 1,500,000 gives log ratio 2.06, so exp
        // 2, value 1.5 and suffix 'M', giving "1.5 M".
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }
}
