// Stand-in for in.srain.cube.views.ptr.PtrHandler2 (ultra-pull-to-refresh, load-more fork; not
// served by any registry): adds pull-up load-more to PtrHandler.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    /** Whether a pull up may start loading more (typically: content is scrolled to its end). */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    /** Loading more starts; the handler calls frame.refreshComplete() when its data is in. */
    void onLoadMoreBegin(PtrFrameLayout frame);
}
