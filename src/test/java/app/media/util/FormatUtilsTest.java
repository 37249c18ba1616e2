/*
 * Pins the exact text FormatUtils gives for counts and for millisecond durations.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void formatCountKeepsSmallCountsAndScalesLargeOnes() {
        // The default locale is forced to US so that the expected "." separator holds. The finally
        // block restores the old locale so this test does not change the locale for other tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("999", FormatUtils.formatCount(999));
            assertEquals("1.5 k", FormatUtils.formatCount(1500));
            assertEquals("1.5 M", FormatUtils.formatCount(1_500_000));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void formatDurationDropsTheHours() {
        assertEquals("00:59", FormatUtils.formatDuration(59_000));
        // 3,725,000 ms is 1 h 2 min 5 s. Only minutes and seconds are kept, which gives 02:05
        // rather than 62:05.
        assertEquals("02:05", FormatUtils.formatDuration(3_725_000));
    }
}
