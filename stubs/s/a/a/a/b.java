// Stand-in for commons-io's FilenameUtils under its shortened name: a is the system's name
// separator, b the other one, a() isSystemWindows (commons-io keeps these private).
package s.a.a.a;

import java.io.File;

public class b {
    public static final char a = File.separatorChar;
    public static final char b = a == '\\' ? '/' : '\\';

    public static boolean a() {
        return a == '\\';
    }
}
