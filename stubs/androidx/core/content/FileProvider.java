// Stand-in for androidx.core.content.FileProvider: a(context, authority).b(file) gives the file's
// content:// Uri under that authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public final String authority;
    public final File root;

    private FileProvider(String authority, File root) {
        this.authority = authority;
        this.root = root;
    }

    public static FileProvider a(Context context, String authority) {
        return new FileProvider(authority, context.getFilesDir().getParentFile());
    }

    public Uri b(File file) {
        String path = root.toURI().relativize(file.getAbsoluteFile().toURI()).getPath();
        return new Uri.Builder().scheme("content").authority(authority).encodedPath("/" + path).build();
    }
}
