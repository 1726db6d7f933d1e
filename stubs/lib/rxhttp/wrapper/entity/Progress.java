// Stand-in for rxhttp.wrapper.entity.Progress (RxHttp, not served by any registry): one step of a
// transfer (percent, bytes done, bytes total) or, once completed, the result.
package rxhttp.wrapper.entity;

public class Progress<T> {

    private int progress;
    private long currentSize;
    private long totalSize;
    private T result;
    private boolean completed;

    /** An in-flight step; totalSize is -1 when the length is unknown. */
    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    /** The completed transfer carrying its result. */
    public Progress(T result) {
        this.progress = 100;
        this.result = result;
        this.completed = true;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public String toString() {
        return "Progress{progress=" + progress + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", completed=" + completed + ", result=" + result + '}';
    }
}
