/*
 * Checks under Robolectric that CacheFileUtils.copyUriToCache returns null, not a file, when the
 * source URI names a file that was never written.
 */
package app.media.util;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheFileUtilsTest {

    @Test
    public void copyUriToCacheGivesNoFileWhenTheSourceCannotBeRead() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing ever creates missing.pdf under getFilesDir, so opening this file URI has to
        // fail.
        assertNull(CacheFileUtils.copyUriToCache(context, Uri.fromFile(new File(context.getFilesDir(), "missing.pdf")), ".pdf"));
    }
}
