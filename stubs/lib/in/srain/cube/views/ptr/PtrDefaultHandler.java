// Stand-in for in.srain.cube.views.ptr.PtrDefaultHandler (ultra-pull-to-refresh, load-more fork;
// not served by any registry): the usual "content is at its top" check.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    /** True when the content can still scroll towards its top. */
    private static boolean canChildScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    /** A pull down may refresh when the content cannot scroll further up. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
