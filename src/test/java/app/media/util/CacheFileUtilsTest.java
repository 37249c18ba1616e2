package app.media.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheFileUtilsTest {

    @Test
    public void copyUriToCacheCopiesTheBytesIntoANewCacheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getFilesDir(), "document.pdf");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(source.toPath(), bytes);

        File copy = CacheFileUtils.copyUriToCache(context, Uri.fromFile(source), ".pdf");

        assertEquals(context.getCacheDir(), copy.getParentFile());
        assertTrue(copy.getName().endsWith(".pdf"));
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}
