/*
 * A single static pool of five worker threads, shared by every class that refers to it.
 */
package app.media.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadExecutors {

    public static final ExecutorService executor = Executors.newFixedThreadPool(5);

}
