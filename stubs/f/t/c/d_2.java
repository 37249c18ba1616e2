// Stand-in for the Transcoder's TranscoderListener under its shortened name: a = completed, b = progress, c = failed, d = cancelled.
package f.t.c;

public interface d_2 {
    void a(int successCode);

    void b(double progress);

    void c(Throwable t);

    void d();
}
