// Stand-in for in.srain.cube.views.ptr.PtrHandler (ultra-pull-to-refresh, load-more fork; not
// served by any registry).
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
    /** Whether a pull down may start a refresh now (typically: content is scrolled to its top). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh starts; the handler calls frame.refreshComplete() when its data is in. */
    void onRefreshBegin(PtrFrameLayout frame);
}
