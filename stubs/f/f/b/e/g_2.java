// Stand-in for Mp4Composer under its shortened name: b() (start) copies the input to the output on a background thread and tells listener h; no effects, no re-encoding.
package f.f.b.e;

import android.util.Size;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class g_2 {
    private final String input;
    private final String output;
    public f.f.b.f.c_2 c;
    public Size d;
    public int e;
    public boolean f_4;
    public c_2 h;
    public f.f.b.a i;
    public float j = 1f;
    public f.f.b.d_2 l;

    public g_2(String input, String output) {
        this.input = input;
        this.output = output;
    }

    public g_2 b() {
        Thread thread = new Thread(() -> {
            try {
                FileUtils.copyFile(new File(input), new File(output));
            } catch (Exception e) {
                if (h != null) {
                    h.b(e);
                }
                return;
            }
            if (h != null) {
                // Progress is reported once, straight at 1.0, instead of rising as the real
                // composer reports while it encodes.
                h.c(1.0);
                h.a();
            }
        }, "mp4composer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public interface c_2 {
        void a();

        void b(Exception e);

        void c(double progress);
    }
}
