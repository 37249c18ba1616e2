// Stand-in for androidx.core.content.FileProvider: serves the files under the files-path roots that its
// "android.support.FILE_PROVIDER_PATHS" resource names; a(context, authority).b(file) gives a file's Uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FileProvider extends ContentProvider {
    private final Map<String, File> roots = new HashMap<>();
    private String authority;

    public static FileProvider a(Context context, String authority) {
        FileProvider paths = new FileProvider();
        paths.authority = authority;
        PackageManager pm = context.getPackageManager();
        try (XmlResourceParser xml = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                // Only files-path entries are read. androidx also maps cache-path, external-path
                // and the other root kinds.
                if (xml.getEventType() == XmlPullParser.START_TAG && "files-path".equals(xml.getName())) {
                    paths.roots.put(xml.getAttributeValue(null, "name"), new File(context.getFilesDir(), xml.getAttributeValue(null, "path")));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS", e);
        }
        return paths;
    }

    public Uri b(File file) {
        for (String name : roots.keySet()) {
            String dir = roots.get(name).getAbsolutePath() + "/";
            if (file.getAbsolutePath().startsWith(dir)) {
                return Uri.parse("content://" + authority + "/" + name + "/" + Uri.encode(file.getAbsolutePath().substring(dir.length()), "/"));
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name = uri.getPathSegments().get(0);
        File root = a(getContext(), uri.getAuthority()).roots.get(name);
        // The file always opens read-only and mode is ignored, where androidx honours the
        // requested mode.
        return ParcelFileDescriptor.open(new File(root, uri.getPath().substring(name.length() + 2)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // This gives null, where androidx gives the MIME type from the file extension.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // This gives null, where androidx returns a cursor with the file's display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
