// Stand-in for rxhttp.wrapper.utils.IOUtil (RxHttp, not served by any registry): quiet close.
package rxhttp.wrapper.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtil {

    private IOUtil() {
    }

    /** Closes each non-null argument; an IOException is ignored. */
    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c == null) {
                continue;
            }
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do: the stream is being dropped
            }
        }
    }
}
