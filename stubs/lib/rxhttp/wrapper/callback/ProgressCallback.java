// Stand-in for rxhttp.wrapper.callback.ProgressCallback (RxHttp, not served by any registry).
package rxhttp.wrapper.callback;

public interface ProgressCallback {
    /** progress in percent; totalSize is -1 when the length is unknown. */
    void onProgress(int progress, long currentSize, long totalSize);
}
