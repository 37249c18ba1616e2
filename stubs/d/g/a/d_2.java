// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver under its shortened name: a(completer) starts the job that completes the future.
package d.g.a;

public interface d_2 {
    Object a(b completer) throws Exception;
}
