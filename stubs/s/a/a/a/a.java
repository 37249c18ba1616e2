// Stand-in for commons-io's FileUtils under its shortened name: c = copyFile; hands on to commons-io.
package s.a.a.a;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class a {
    public static void c(File source, File destination) throws IOException {
        FileUtils.copyFile(source, destination);
    }
}
